/*
 * Maps a layout resource id to a new binding over an already inflated root view, for the three
 * screens.
 */
package androidx.databinding;

import android.view.View;

import b8.NotificationDetailBinding;
import b8.NotificationsBinding;
import b8.PdfBinding;

import com.belmerel.muntakhabahadees.R;

/** What data binding generates for the app: the binding of each of its layouts. */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.activity_pdf) {
            return new PdfBinding(root);
        }
        if (layoutId == R.layout.activity_notifications) {
            return new NotificationsBinding(root);
        }
        if (layoutId == R.layout.activity_notification_detail) {
            return new NotificationDetailBinding(root);
        }
        // Any other layout id gives null, so a new layout needs its own branch here before
        // DataBindingUtil can bind it.
        return null;
    }
}
