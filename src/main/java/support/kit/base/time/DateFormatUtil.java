package support.kit.base.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display and for date-keyed store entries, e.g. "yyyy-MM-dd" gives "2021-03-08".
 */
public class DateFormatUtil {

    /**
     * A null date gives an empty string. A new formatter is made per call, so it is safe on any thread.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
