/*
 * Receives a bookmark dialog's result: a page and title, or a cancel.
 */
package f8;

public interface BookmarkCallback {
    void onCancel();

    void onSave(int page, String title);
}
