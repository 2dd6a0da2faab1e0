/*
 * Shows a PDF bundled as an app asset, with page navigation and bookmarks. When online, onCreate
 * loads the banner and an interstitial ad. It then opens the document at the page from the
 * "pageNo" extra, or 0, and wires the go, back and bookmark buttons. The viewer reports page
 * changes to onPageChanged, which keeps currentPage and the page label current. The bookmark
 * dialog receives currentPage and saves on a background thread that hands back to the UI thread. A
 * loaded interstitial is shown after a go-to-page tap, a cancelled dialog or a saved bookmark.
 */
package com.belmerel.muntakhabahadees.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import b8.PdfBinding;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import c8.Bookmark;

import com.belmerel.muntakhabahadees.R;
import com.belmerel.muntakhabahadees.db.AppDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d8.BookmarkDialog;

import e8.AppHelper;
import e8.AppUi;

import f8.BookmarkCallback;

public class PdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private PdfBinding binding;
    /**
     * Null until a load succeeds and set back to null when a load fails; showInterstitialAd checks
     * it before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the raw "pageNo" extra until the viewer reports its first page change. After that it
     * holds the 1-based number of the shown page, which the bookmark dialog receives.
     */
    private Integer currentPage = 0;

    /**
     * getCurrentFocus() returns null when no view has focus; the resulting exception is caught, so
     * the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception unused) {
        }
    }

    private void loadInterstitialAd() {
        InterstitialAd.load(this, getResources().getString(R.string.adUnitId_interstital_one), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    PdfActivity.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    PdfActivity.this.interstitialAd = ad;
                }
        });
    }

    private void loadPage(int pageNo) {
        // Each call loads the whole asset again and opens it at the zero-based defaultPage. This
        // activity receives the page-change, load-complete and page-error callbacks.
        binding.pdfView.fromAsset("urdu_muntakhab_ahadees.pdf").defaultPage(pageNo).onPageChange(this).enableAnnotationRendering(true).onLoad(this).scrollHandle(new DefaultScrollHandle(this)).spacing(10).onPageError(this).load();
    }

    private void saveBookmark(final int currentPage, final String title) {
        final Bookmark bookmark = new Bookmark();

        bookmark.setPage(currentPage);
        bookmark.setTitle(title);
        // Runs on the thread started by saveBookmarkAsync, so the database insert stays off the
        // main thread. runOnUiThread is needed because onBookmarkSaved changes views and shows an
        // ad.
        AppDatabase.getInstance(this).getDatabase().bookmarkDao().insert(bookmark);

        runOnUiThread(this::onBookmarkSaved);
    }

    private void onBookmarkSaved() {
        hideKeyboard();
        showInterstitialAd();
        AppUi.showSnackbar(this, binding.getRoot(), "Bookmark saved successfully");
    }

    final void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("AdsTesting", "The interstitial ad wasn't ready yet.");
        }
    }

    final void saveBookmarkAsync(final int currentPage, final String title) {
        new Thread(() -> saveBookmark(currentPage, title)).start();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onGoToPageClicked(View view) {
        hideKeyboard();
        // The ad is shown before the input is checked, so a tap with an empty field still shows
        // it.
        showInterstitialAd();
        String pageNumber = binding.etPageNo.getText().toString();
        if (pageNumber != null && !pageNumber.equals("")) {
            hideKeyboard();
            // Pages are typed from 1 and loaded from 0: entering 5 loads 4. A number too long for
            // an int shows the same error as an empty field.
            int pgNo;
            try {
                pgNo = Integer.parseInt(binding.etPageNo.getText().toString());
            } catch (NumberFormatException e) {
                AppUi.showErrorSnackbar(this, binding.getRoot(), "Please Enter Page no to go!");
                return;
            }
            // 0 and negative entries go through unchanged, so entering 0 loads the same page as
            // entering 1.
            if (pgNo > 0) {
                pgNo--;
            }
            loadPage(pgNo);
        } else {
            AppUi.showErrorSnackbar(this, binding.getRoot(), "Please Enter Page no to go!");
        }
    }

    private void showBookmarkDialog(View view) {
        // Cancelling shows the interstitial; saving defers the ad until onBookmarkSaved runs after
        // the insert.
        new BookmarkDialog(this, new BookmarkCallback() {
                @Override
                public void onCancel() {
                    showInterstitialAd();
                }

                @Override
                public void onSave(int currentPage, String title) {
                    saveBookmarkAsync(currentPage, title);
                }
        }, currentPage).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf);

        if (AppHelper.isOnline(this)) {
            loadInterstitialAd();
            binding.adView.loadAd(new AdRequest.Builder().build());
        }

        if (getIntent().getExtras() != null) {
            currentPage = getIntent().getExtras().getInt("pageNo");
        }

        loadPage(currentPage);

        binding.btnGo.setOnClickListener(view -> onGoToPageClicked(view));
        binding.btnBack.setOnClickListener(view -> onBackClick(view));
        binding.btnBookmark.setOnClickListener(view -> showBookmarkDialog(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The viewer reports zero-based pages: page 0 of 120 gives currentPage 1 and the label
        // "Page 1 / 120". The go-to field is cleared after every change, including the one a jump
        // causes.
        currentPage = page + 1;
        binding.tvPage.setText(String.format("%s / %s", "Page " + currentPage, pageCount));
        binding.etPageNo.setText("");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("pdf", "Cannot load page " + page);
        // The snackbar shows the zero-based page number the viewer passed in.
        AppUi.showErrorSnackbar(this, binding.getRoot(),"Cannot load page " + page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Only logs the document's metadata, each field at error level under the tag "pdf".
        com.shockwave.pdfium.PdfDocument.Meta meta = binding.pdfView.getDocumentMeta();

        Log.e("pdf", "title = " + meta.getTitle());
        Log.e("pdf", "author = " + meta.getAuthor());
        Log.e("pdf", "subject = " + meta.getSubject());
        Log.e("pdf", "keywords = " + meta.getKeywords());
        Log.e("pdf", "creator = " + meta.getCreator());
        Log.e("pdf", "producer = " + meta.getProducer());
        Log.e("pdf", "creationDate = " + meta.getCreationDate());
        Log.e("pdf", "modDate = " + meta.getModDate());
    }
}
