/* Stand-in for the ad service's interstitial load callback: a(error) failed, b(ad) loaded. */
package x3;

import o3.k_2;

public abstract class b_2 {
    public void a(k_2 loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
