/*
 * Stand-in for the data binding runtime's ViewDataBinding (no version of it is served here):
 * a binding holds the root view of its layout. The bindings themselves are the app's own (b8).
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Takes only the root, unlike the library's constructor, which also takes a binding component
     * and a count of local fields.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
