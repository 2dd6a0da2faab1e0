/*
 * Stand-in for the PDF viewer view (its native renderer can't load on the JVM). fromAsset(asset) gives a
 * configurator whose load() reads the asset with PDFBox: the page count and the document info are
 * real, pages are not drawn. The listeners answer as the viewer's do: load complete with the page
 * count, then page changed with the default page kept within the document; when the document or
 * that page can't be read, the page-error listener gets the page and the cause instead.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shockwave.pdfium.PdfDocument;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PDFView extends View {
    private PdfDocument.Meta documentMeta;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** Annotation rendering: no page is drawn here. */
        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** Scroll handle: no page is drawn here. */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        /** Spacing between pages: no page is drawn here. */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        /**
         * Everything runs at once on the calling thread, unlike the viewer, whose load waits for
         * the view to be laid out and then decodes on a background task before calling back.
         */
        public void load() {
            int pageCount;
            int page;
            try (InputStream in = getContext().getAssets().open(assetName);
                    PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                page = Math.max(0, Math.min(defaultPage, pageCount - 1));
                document.getPage(page).getMediaBox();
                documentMeta = new PdfDocument.Meta(document.getDocumentInformation());
            } catch (IOException | RuntimeException e) {
                onPageError.onPageError(defaultPage, e);
                return;
            }
            // The listeners are called without a null check here, so load() needs all three set;
            // the viewer skips any listener that was not set.
            onLoad.loadComplete(pageCount);
            onPageChange.onPageChanged(page, pageCount);
        }
    }
}
