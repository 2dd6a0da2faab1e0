/*
 * Holds the views of the PDF reader screen, each found once by id under the root.
 */
package b8;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belmerel.muntakhabahadees.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

/** The binding of activity_pdf, as data binding generates it. */
public class PdfBinding extends ViewDataBinding {
    public final Button btnBack;
    /**
     * Shows "Page n / total" with n counted from one; an intent extra pageNo of 3 shows "Page 4 /
     * 6".
     */
    public final TextView tvPage;
    public final Button btnBookmark;
    /**
     * Takes a page counted from one; btnGo jumps to it, and an empty or too long number only shows
     * an error.
     */
    public final EditText etPageNo;
    public final Button btnGo;
    public final PDFView pdfView;
    public final AdView adView;

    public PdfBinding(View root) {
        super(root);
        btnBack = root.findViewById(R.id.btnBack);
        tvPage = root.findViewById(R.id.tvPage);
        btnBookmark = root.findViewById(R.id.btnBookmark);
        etPageNo = root.findViewById(R.id.etPageNo);
        btnGo = root.findViewById(R.id.btnGo);
        pdfView = root.findViewById(R.id.pdfView);
        adView = root.findViewById(R.id.adView);
    }
}
