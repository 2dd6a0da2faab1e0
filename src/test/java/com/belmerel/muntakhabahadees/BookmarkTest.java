/*
 * Drives PdfActivity's bookmark dialog and checks the Bookmark table directly with SQL, for both
 * Save and Cancel.
 */
package com.belmerel.muntakhabahadees;

import static com.belmerel.muntakhabahadees.AppStart.assertShown;
import static com.belmerel.muntakhabahadees.AppStart.idleUntil;
import static com.belmerel.muntakhabahadees.AppStart.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.belmerel.muntakhabahadees.activities.PdfActivity;
import com.belmerel.muntakhabahadees.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * Opens the reader at extra pageNo 2, which it shows as page 3, so bookmarks are expected with
     * page 3.
     */
    private final PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("pageNo", 2)).setup().get();

    /**
     * Counts rows through Room's open helper, bypassing the DAO; the page is fixed at 3 to match
     * the opened page.
     */
    private int rows(String title) {
        try (Cursor cursor = AppDatabase.getInstance(activity).getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM Bookmark WHERE page = ? AND title = ?", new Object[] {3, title})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private Dialog openDialog() {
        activity.findViewById(R.id.btnBookmark).performClick();
        // The bookmark button is expected to show a dialog, which Robolectric records as the
        // latest one.
        return ShadowDialog.getLatestDialog();
    }

    /** Saves a bookmark through the dialog and waits for the row that it should add. */
    private void save(String title, int rowsAfter) throws InterruptedException {
        Dialog dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText(title);
        dialog.findViewById(R.id.btnSave).performClick();
        // The dialog must close at once, while the row may arrive later, so the count is polled.
        assertFalse(dialog.isShowing());
        idleUntil(() -> rows(title) == rowsAfter);
        assertEquals(rowsAfter, rows(title));
        assertShown(activity, "Bookmark saved successfully");
    }

    @Test
    public void saveStoresTheCurrentPageWithTheTypedTitle() throws InterruptedException {
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("Page 3 / 6"));
        // Counts are taken relative to the rows already there, since the database may hold earlier
        // bookmarks.
        int before = rows("Chapter one");

        save("Chapter one", before + 1);
        // A second save with the same title adds another row, as ids are generated.
        save("Chapter one", before + 2);
    }

    @Test
    public void cancelClosesTheDialogAndStoresNothing() throws InterruptedException {
        int before = rows("Not saved");
        Dialog dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Not saved");

        dialog.findViewById(R.id.btnCancel).performClick();
        // Nothing should change, so this wait runs to its full cap, giving a stray insert time to
        // show.
        idleUntil(() -> rows("Not saved") != before);

        assertFalse(dialog.isShowing());
        assertEquals(before, rows("Not saved"));
    }
}
