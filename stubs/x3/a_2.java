/*
 * Stand-in for the ad service's interstitial ad: a(...) loads one, d(activity) shows it.
 * No ad is served here, so every load answers through the callback's failure, a(k_2).
 */
package x3;

import android.app.Activity;
import android.content.Context;

import o3.f_2;
import o3.k_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        callback.a(new k_2());
    }

    public abstract void d(Activity activity);
}
