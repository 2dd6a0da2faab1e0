/*
 * Stand-in for the cloud remote-config service. h() (fetch and activate) reads the values from
 * the JSON file named by the system property "remoteConfig.file", an object of keys to string
 * values; with no such file the task is not successful and the values stay as they were.
 * getString(key) gives an activated value, "" when there is none.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import f5.i_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

import o7.m_2;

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
    public void r(m_2 settings) {
    }

    public i_2 h() {
        String file = System.getProperty("remoteConfig.file");
        if (file == null || !Files.isRegularFile(Paths.get(file))) {
            return new i_2(false);
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
            values = new Gson().fromJson(reader, JsonObject.class);
            return new i_2(true);
        } catch (IOException e) {
            return new i_2(false);
        }
    }

    public String getString(String key) {
        return values.has(key) ? values.get(key).getAsString() : "";
    }
}
