/*
 * Shows long Snackbars on a view, plain or, for errors, with the app's error color as background.
 */
package e8;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belmerel.muntakhabahadees.R;
import com.google.android.material.snackbar.Snackbar;

public final class AppUi {
    public static void showSnackbar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showErrorSnackbar(Activity activity, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Only the Snackbar's own view is recolored; the message text keeps its default color.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.error));
        snackbar.show();
    }
}
