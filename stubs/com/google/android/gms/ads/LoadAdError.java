/* Stand-in for the ad service's load error: every ad load here ends in one. */
package com.google.android.gms.ads;

public class LoadAdError {
    @Override
    public String toString() {
        // A fixed text, unlike the service's error, whose text holds its code and message.
        return "No ad is served here";
    }
}
