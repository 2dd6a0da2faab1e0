/*
 * Serves a four-row sheet from a temporary folder, opens the notification list, taps a row and
 * checks the detail screen it starts: which views show for a row's type, where its link leads, and
 * how an unusable link or Back is handled.
 */
package com.belmerel.muntakhabahadees;

import static com.belmerel.muntakhabahadees.AppStart.assertShown;
import static com.belmerel.muntakhabahadees.AppStart.idleUntil;
import static com.belmerel.muntakhabahadees.AppStart.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmerel.muntakhabahadees.activities.NotificationDetailActivity;
import com.belmerel.muntakhabahadees.activities.NotificationsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sheets.SheetsServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private SheetsServer server;
    private Path config;

    /** Serves a sheet of four notifications, the first with an image file. */
    @Before
    public void serveSheet() throws Exception {
        File image = folder.newFile("offer.png");
        // A real 8 by 8 PNG, so the first row's image URL, a file URI, decodes into a drawable.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        Path sheet = folder.newFile("sheet.tsv").toPath();
        // Columns match NotificationData's constructor order; the first line is a header, outside
        // the configured range, and rows two to four hold the text null as image URL.
        Files.writeString(sheet, "id\theading\tdescription\timageUrl\ttype\tlink\tdate\n"
                + "1\tOffer\tHalf price\t" + image.toURI() + "\t6\twww.example.org\t2026-01-10\n"
                + "2\tNews\tA new chapter\tnull\t4\thttps://example.org/news\t2026-01-11\n"
                + "3\tBroken\tAn unknown link\tnull\t5\tftp:/x\t2026-01-12\n"
                + "4\tEmpty\tNo link\tnull\t5\t\t2026-01-13\n");
        config = folder.newFile("config.json").toPath();
        // The config value is itself a JSON string; its range A2:G5 takes columns A to G, the
        // seven fields, and rows 2 to 5, the four data rows.
        Files.writeString(config, "{\"app_notifications\": \"{\\\"sheetRange\\\": \\\"Sheet1!A2:G5\\\"}\"}");
        server = new SheetsServer(sheet);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the given row of the list and opens what the tap starts. */
    private NotificationDetailActivity openRow(int row) throws Exception {
        // Each call starts a fresh list screen on this server and config, waiting until its
        // shimmer is hidden.
        NotificationsActivity list = NotificationsActivityTest.open(server.baseUrl(), config.toString());

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(row).performClick();

        // The tap is expected to start the detail screen; its intent, with the row's extra, is
        // replayed into a real activity.
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationDetailActivity.class, started).setup().get();
    }

    private static boolean shown(NotificationDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Checks that the tap starts an ACTION_VIEW intent whose data is exactly the given URI.
     */
    private static void assertOpensViewerOn(NotificationDetailActivity detail, int id, String uri) {
        detail.findViewById(id).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(uri, viewer.getDataString());
    }

    private static void assertShowsErrorOn(NotificationDetailActivity detail, int id) throws InterruptedException {
        detail.findViewById(id).performClick();
        assertShown(detail, "Something went wrong");
        // An unusable link must start nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aTypeSixRowShowsStarDisclaimerButtonAndImage() throws Exception {
        NotificationDetailActivity detail = openRow(0);

        // Shown texts in layout order: the button labels count, as Buttons are TextViews.
        assertEquals(List.of("Back", "Offer", "Sponsored: the app does not vouch for this offer.", "Half price", "Click here"),
                shownTexts(detail.getWindow().getDecorView()));
        assertTrue(shown(detail, R.id.icStar));
        ImageView adImage = detail.findViewById(R.id.adImage);
        // The image may load off the main thread, so the drawable is polled for.
        idleUntil(() -> adImage.getDrawable() != null);
        assertNotNull(adImage.getDrawable());
    }

    @Test
    public void aTypeFourRowHidesStarDisclaimerButtonAndItsNullImage() throws Exception {
        NotificationDetailActivity detail = openRow(1);

        assertEquals(List.of("Back", "News", "A new chapter"), shownTexts(detail.getWindow().getDecorView()));
        // Type 4 hides the star, and the image also stays hidden when its cell holds the text
        // null.
        assertTrue(!shown(detail, R.id.icStar) && !shown(detail, R.id.adImage));
    }

    @Test
    public void aWwwLinkOpensInAViewerFromButtonAndImage() throws Exception {
        NotificationDetailActivity detail = openRow(0);

        assertOpensViewerOn(detail, R.id.btnClickHere, "http://www.example.org");
        assertOpensViewerOn(detail, R.id.adImage, "http://www.example.org");
    }

    @Test
    public void anUnknownOrEmptyLinkShowsTheErrorSnackbar() throws Exception {
        // Row 2 has an ftp link and row 3 an empty cell; both must show the error and start
        // nothing.
        assertShowsErrorOn(openRow(2), R.id.btnClickHere);
        assertShowsErrorOn(openRow(3), R.id.btnClickHere);
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        NotificationDetailActivity detail = openRow(1);

        detail.findViewById(R.id.btnBack).performClick();

        assertTrue(detail.isFinishing());
    }
}
