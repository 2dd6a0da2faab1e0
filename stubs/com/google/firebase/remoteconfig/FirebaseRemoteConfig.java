/*
 * Stand-in for the cloud remote-config service. fetchAndActivate() reads the values from
 * the JSON file named by the system property "remoteConfig.file", an object of keys to string
 * values; with no such file the task is not successful and the values stay as they were.
 * getString(key) gives an activated value, "" when there is none.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private JsonObject values = new JsonObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Settings: this stand-in fetches on every call, as with a minimum fetch interval of 0. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Reads on the calling thread and hands back a task that has already finished, while the
     * service fetches over the network and completes its task later.
     */
    public Task fetchAndActivate() {
        String file = System.getProperty("remoteConfig.file");
        if (file == null || !Files.isRegularFile(Paths.get(file))) {
            return new Task(false);
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
            values = new Gson().fromJson(reader, JsonObject.class);
            return new Task(true);
        } catch (IOException e) {
            return new Task(false);
        }
    }

    public String getString(String key) {
        return values.has(key) ? values.get(key).getAsString() : "";
    }
}
