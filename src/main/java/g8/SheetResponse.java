/*
 * Gson fills values from the JSON key of the same name; absent, it stays null.
 */
package g8;

import java.util.List;

/** The Sheets API's answer for a range: its rows of cells. */
public final class SheetResponse {
    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
