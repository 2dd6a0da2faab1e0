/*
 * A Room row for one saved page and its title.
 */
package c8;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Bookmark {
    /**
     * Left at 0 before insert, so Room assigns a fresh id and duplicates add new rows.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int page;
    public String title;

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
