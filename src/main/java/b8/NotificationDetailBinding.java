/*
 * Looks up each view of the detail screen once, by id, under the given root and keeps it in a
 * final field.
 */
package b8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belmerel.muntakhabahadees.R;
import com.google.android.gms.ads.AdView;

/** The binding of activity_notification_detail, as data binding generates it. */
public class NotificationDetailBinding extends ViewDataBinding {
    public final Button btnBack;
    /**
     * icStar, disclaimer, adImage and btnClickHere show for a type 6 row and are hidden for type
     * 4, as NotificationDetailTest checks; btnClickHere and adImage both open the row's link.
     */
    public final ImageView icStar;
    public final TextView heading;
    public final TextView disclaimer;
    public final TextView description;
    public final ImageView adImage;
    public final Button btnClickHere;
    public final AdView adView;

    public NotificationDetailBinding(View root) {
        super(root);
        // findViewById gives null for an id the layout lacks, so each field is only as good as the
        // layout.
        btnBack = root.findViewById(R.id.btnBack);
        icStar = root.findViewById(R.id.icStar);
        heading = root.findViewById(R.id.heading);
        disclaimer = root.findViewById(R.id.disclaimer);
        description = root.findViewById(R.id.description);
        adImage = root.findViewById(R.id.adImage);
        btnClickHere = root.findViewById(R.id.btnClickHere);
        adView = root.findViewById(R.id.adView);
    }
}
