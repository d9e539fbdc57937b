package app.data;

import java.util.Date;
import java.util.UUID;

/**
 * New note ids, and the date converters of the notes table.
 */
public class Converters {

    /**
     * A new unique id that starts with the given prefix.
     */
    public static String newId(String prefix) {
        // The random UUID gives a unique suffix, e.g. prefix "note" gives "note_" followed by the
        // UUID's 36 characters.
        return prefix + "_" + UUID.randomUUID();
    }

    /**
     * Date to epoch milliseconds; null stays null.
     */
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * Epoch milliseconds back to a Date; null stays null.
     */
    public static Date fromTimestamp(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
