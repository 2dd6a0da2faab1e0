/*
 * Static helpers for the screens: a connectivity check, a Retrofit client for the Sheets values
 * call, and a start of another screen with a serializable extra.
 */
package e8;

import a8.ApiService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppHelper {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null here, which counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The Sheets API client. Its base URL is the setting "sheets.baseUrl"; its callbacks run on the
     * main thread, as on a device.
     */
    public static ApiService getApiService() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Builds a new client on each call, reading the base URL property then; ApiService's
        // relative path resolves against it, so the base must end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("sheets.baseUrl", "https://sheets.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(ApiService.class);
    }

    public static void startActivityWithData(Context context, Activity target, Serializable data) {
        // The extra key is "notification_data"; the receiving screen must read that key.
        context.startActivity(new Intent(context, target.getClass()).putExtra("notification_data", data));
    }
}
