/*
 * Holds a range in A1 notation, such as Sheet1!A2:G5, for ApiService's path.
 */
package g8;

/** The remote config value "app_notifications": which range of the sheet holds the notifications. */
public final class SheetConfig {
    private String sheetRange;

    public String getSheetRange() {
        return sheetRange;
    }
}
