/*
 * Runs the notification list against a local sheet server and config file, and checks the listed
 * texts and the handling of a failed call, no network, a missing config and Back.
 */
package com.belmerel.muntakhabahadees;

import static com.belmerel.muntakhabahadees.AppStart.idleUntil;
import static com.belmerel.muntakhabahadees.AppStart.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmerel.muntakhabahadees.activities.NotificationsActivity;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sheets.SheetsServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    private final SheetsServer server;

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped after
     * it.
     */
    public NotificationsActivityTest() throws Exception {
        server = new SheetsServer(Paths.get("stubs/sheet.tsv"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the list on the given settings and waits until the shimmer is hidden. */
    static NotificationsActivity open(String sheetsBaseUrl, String remoteConfigFile) throws InterruptedException {
        // Set before the build, since the screen reads them when it starts loading.
        System.setProperty("sheets.baseUrl", sheetsBaseUrl);
        System.setProperty("remoteConfig.file", remoteConfigFile);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The shimmer being hidden marks the end of loading, on success or failure.
        idleUntil(() -> !activity.findViewById(R.id.shimmer).isShown());
        return activity;
    }

    @Test
    public void listsTheFullRowsOfTypesFourFiveAndSixWithinTheConfiguredRange() throws InterruptedException {
        NotificationsActivity activity = open(server.baseUrl(), "stubs/remote-config.json");

        assertEquals(View.GONE, activity.findViewById(R.id.shimmer).getVisibility());
        // Heading then description for each listed row, read only under the recycler view so the
        // screen's Back label is left out.
        assertEquals(List.of("New chapter", "A new chapter has been added.", "Ramadan offer", "A printed copy at half price.",
                "Visit our website", "Read more hadith online.", "Share the app", "Tell your friends about the book."),
                shownTexts(activity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aFailedCallHidesTheShimmerAndToasts() throws InterruptedException {
        // Stopping first leaves the base URL pointing at nothing, so the Sheets call fails.
        server.stop();
        NotificationsActivity activity = open(server.baseUrl(), "stubs/remote-config.json");

        assertEquals(View.GONE, activity.findViewById(R.id.shimmer).getVisibility());
        // The toast is read after the wait, since Robolectric records the latest toast shown.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineItToastsAndCloses() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppHelper.isOnline false.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        NotificationsActivity activity = open(server.baseUrl(), "stubs/remote-config.json");

        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        // The screen is expected to toast and finish instead of loading.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedConfigFetchHidesTheShimmerAndToasts() throws InterruptedException {
        // A missing config file makes the config fetch fail, so no adapter may be set.
        NotificationsActivity activity = open(server.baseUrl(), "stubs/no-such-config.json");

        assertEquals(View.GONE, activity.findViewById(R.id.shimmer).getVisibility());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void backClosesTheScreen() throws InterruptedException {
        NotificationsActivity activity = open(server.baseUrl(), "stubs/remote-config.json");

        activity.findViewById(R.id.btnBack).performClick();

        // Back is checked by isFinishing, since finish does not destroy the activity at once.
        assertTrue(activity.isFinishing());
    }
}
