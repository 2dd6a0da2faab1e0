/*
 * Stand-in for the ad service's interstitial ad: load(...) loads one, show(activity) shows it.
 * No ad is served here, so every load answers through the callback's onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Answers at once on the calling thread and ignores the unit id and request; the service
        // answers later, after a network request.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
