// Stand-in for the maker's time library: formats a moment in milliseconds.
package time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /** The moment formatted with the pattern, in the device's time zone. A null moment throws. */
    public static String format(Long millis, String pattern) {
        if (millis == null) throw new IllegalArgumentException("no time");
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
