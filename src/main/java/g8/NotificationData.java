/*
 * Immutable notification record built from one sheet row; Serializable so AppHelper can pass it to
 * another screen as an intent extra.
 */
package g8;

import java.io.Serializable;

/** One notification: the seven cells of a sheet row, in column order. */
public final class NotificationData implements Serializable {
    private final String id;
    private final String heading;
    private final String description;
    private final String imageUrl;
    /**
     * Kept as the sheet's text, such as "4", "5" or "6"; the tests expect the detail screen's star
     * and image for "6" and not for "4".
     */
    private final String type;
    private final String link;
    private final String date;

    public NotificationData(String id, String heading, String description, String imageUrl, String type, String link, String date) {
        this.id = id;
        this.heading = heading;
        this.description = description;
        this.imageUrl = imageUrl;
        this.type = type;
        this.link = link;
        this.date = date;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
