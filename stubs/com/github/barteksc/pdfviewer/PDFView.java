/*
 * Stand-in for the PDF viewer view (its native renderer can't load on the JVM). B(asset) gives a
 * configurator whose h() reads the asset with PDFBox: the page count and the document info are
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

import t2.c_2;
import t2.d_2;
import t2.e_2;

public class PDFView extends View {
    private PdfDocument.Meta documentMeta;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator B(String assetName) {
        return new Configurator(assetName);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private d_2 onPageChange;
        private c_2 onLoad;
        private e_2 onPageError;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator f(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator j(d_2 listener) {
            onPageChange = listener;
            return this;
        }

        /** Annotation rendering: no page is drawn here. */
        public Configurator g(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator i(c_2 listener) {
            onLoad = listener;
            return this;
        }

        /** Scroll handle: no page is drawn here. */
        public Configurator l(v2.a_2 scrollHandle) {
            return this;
        }

        /** Spacing between pages: no page is drawn here. */
        public Configurator m(int spacing) {
            return this;
        }

        public Configurator k(e_2 listener) {
            onPageError = listener;
            return this;
        }

        public void h() {
            int pageCount;
            int page;
            try (InputStream in = getContext().getAssets().open(assetName);
                    PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                page = Math.max(0, Math.min(defaultPage, pageCount - 1));
                document.getPage(page).getMediaBox();
                documentMeta = new PdfDocument.Meta(document.getDocumentInformation());
            } catch (IOException | RuntimeException e) {
                onPageError.g(defaultPage, e);
                return;
            }
            onLoad.n(pageCount);
            onPageChange.m(page, pageCount);
        }
    }
}
