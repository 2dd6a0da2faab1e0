/*
 * Opens the PDF screen with various intents and checks the page label, jumps to a typed page, the
 * error snackbars and Back.
 */
package com.belmerel.muntakhabahadees;

import static com.belmerel.muntakhabahadees.AppStart.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belmerel.muntakhabahadees.activities.PdfActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    private static PdfActivity open(Intent intent) {
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    /**
     * The label reads "Page n / 6": n counted from one, 6 the page count.
     */
    private static String page(PdfActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvPage)).getText().toString();
    }

    private static void goTo(PdfActivity activity, String pageNo) {
        ((EditText) activity.findViewById(R.id.etPageNo)).setText(pageNo);
        activity.findViewById(R.id.btnGo).performClick();
    }

    @Test
    public void opensTheBookAtItsFirstPageAndLogsItsTitle() {
        PdfActivity activity = open(new Intent(Intent.ACTION_MAIN));

        assertEquals("Page 1 / 6", page(activity));
        // The document's title is expected in the log under tag pdf when it loads.
        assertTrue(ShadowLog.getLogsForTag("pdf").stream().anyMatch(log -> log.msg.equals("title = Muntakhab Ahadees (placeholder)")));
    }

    @Test
    public void opensAtThePageOfTheExtra() {
        // The extra counts from zero while the label counts from one: 3 shows as page 4.
        assertEquals("Page 4 / 6", page(open(new Intent().putExtra("pageNo", 3))));
    }

    @Test
    public void goLoadsTheTypedPage() {
        PdfActivity activity = open(new Intent());

        // The typed number counts from one, unlike the extra: 5 shows as page 5.
        goTo(activity, "5");
        assertEquals("Page 5 / 6", page(activity));
        goTo(activity, "2");
        assertEquals("Page 2 / 6", page(activity));
    }

    @Test
    public void goWithAnEmptyFieldOrANumberTooLongShowsTheErrorSnackbar() throws InterruptedException {
        // 11 digits exceed the int maximum of 2147483647; a fresh screen per value keeps the page
        // at 1 for each check.
        for (String pageNo : new String[]{"", "99999999999"}) {
            PdfActivity activity = open(new Intent());

            goTo(activity, pageNo);

            assertShown(activity, "Please Enter Page no to go!");
            assertEquals("Page 1 / 6", page(activity));
        }
    }

    @Test
    public void aPageErrorShowsTheErrorSnackbar() throws InterruptedException {
        PdfActivity activity = open(new Intent());

        // Called directly, as the viewer would on a page it cannot render; the page number appears
        // in the message as passed.
        activity.onPageError(4, new IOException("unreadable page"));

        assertShown(activity, "Cannot load page 4");
    }

    @Test
    public void backClosesTheScreen() {
        PdfActivity activity = open(new Intent());

        activity.findViewById(R.id.btnBack).performClick();

        assertTrue(activity.isFinishing());
    }
}
