/* Stand-in for the PDF viewer's default scroll handle; the stand-in viewer draws no pages to scroll. */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Not a view here, unlike the library's handle, which is a RelativeLayout.
 */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
