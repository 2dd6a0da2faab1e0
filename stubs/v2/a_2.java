/* Stand-in for the PDF viewer's default scroll handle; the stand-in viewer draws no pages to scroll. */
package v2;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
