/*
 * Holds the views of the notifications list screen, each found once by id under the root.
 */
package b8;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerel.muntakhabahadees.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

/** The binding of activity_notifications, as data binding generates it. */
public class NotificationsBinding extends ViewDataBinding {
    public final Button btnBack;
    /**
     * Runs while the sheet loads; the tests wait until it is no longer shown before reading the
     * list.
     */
    public final ShimmerFrameLayout shimmer;
    /**
     * Its adapter stays null when the remote config cannot be read.
     */
    public final RecyclerView recyclerView;
    public final AdView adView;

    public NotificationsBinding(View root) {
        super(root);
        btnBack = root.findViewById(R.id.btnBack);
        shimmer = root.findViewById(R.id.shimmer);
        recyclerView = root.findViewById(R.id.recyclerView);
        adView = root.findViewById(R.id.adView);
    }
}
