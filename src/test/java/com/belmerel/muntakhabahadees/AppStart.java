/*
 * Launches either screen in Robolectric and prints every text it shows once loading ends; its
 * static helpers, idleUntil, assertShown and shownTexts, are shared by the other tests to wait on
 * the main looper and read what a screen shows.
 */
package com.belmerel.muntakhabahadees;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmerel.muntakhabahadees.activities.NotificationsActivity;
import com.belmerel.muntakhabahadees.activities.PdfActivity;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sheets.SheetsServer;

/**
 * The app's start under Robolectric, its host here (not a test: surefire's default pattern skips
 * it): mvn -B test -Dtest=AppStart -Dscreen=pdf|notifications. For the notifications screen it
 * serves stubs/sheet.tsv through the stubs' Sheets server and reads stubs/remote-config.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // With no screen property, or any value but notifications, the PDF screen is launched.
        Class<? extends Activity> launcher = PdfActivity.class;
        if ("notifications".equals(System.getProperty("screen"))) {
            // Both properties are set before the activity is built, so they are in place when the
            // screen starts loading.
            SheetsServer server = new SheetsServer(Paths.get("stubs/sheet.tsv"));
            System.setProperty("sheets.baseUrl", server.baseUrl());
            System.setProperty("remoteConfig.file", "stubs/remote-config.json");
            launcher = NotificationsActivity.class;
        }
        // setup runs create, start and resume, so the screen has begun loading when it returns.
        Activity activity = Robolectric.buildActivity(launcher, new Intent(Intent.ACTION_MAIN)).setup().get();
        View shimmer = activity.findViewById(R.id.shimmer);
        // The PDF screen has no shimmer, so the condition holds at once and only the final settle
        // idle runs.
        idleUntil(() -> shimmer == null || !shimmer.isShown());
        System.out.println(launcher.getSimpleName() + " shows:");
        for (String text : shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /**
     * Runs the main looper, where other threads post their answers, until the condition holds (five
     * seconds at most), then once more for the frame that lays out what changed.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the looper by 1 ms and sleeps 10 ms so network and database threads
        // can post; 500 passes cap the wait.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles until the activity shows the text, then asserts that it does. */
    public static void assertShown(Activity activity, String text) throws InterruptedException {
        // The condition only waits; a text that never appears fails on the assertion below once
        // the cap is reached.
        idleUntil(() -> shownTexts(activity.getWindow().getDecorView()).contains(text));
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons and EditTexts are TextViews, so a shown Back button or typed field text is
        // listed too; empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked depth first, so the order follows the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
