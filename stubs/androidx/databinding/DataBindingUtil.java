/*
 * Stand-in for the data binding runtime's DataBindingUtil: sets the layout as the activity's
 * content and asks the app's generated mapper (DataBinderMapperImpl) for its binding.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only the first child; the library binds every added view.
        return (T) MAPPER.getDataBinder(content.getChildAt(0), layoutId);
    }
}
