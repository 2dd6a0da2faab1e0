/*
 * Visibility helpers; hidden views use GONE, so they also give up their layout space.
 */
package e8;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewUtils {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void showShimmer(ShimmerFrameLayout shimmer, boolean show) {
        if (show) {
            shimmer.startShimmer();
        } else {
            shimmer.stopShimmer();
        }
        // The animation is stopped when hiding, so a GONE shimmer does not keep animating.
        setVisible(shimmer, show);
    }
}
