// Stand-in for the maker's utils library: date helpers.
package pd;

import java.util.Locale;

public final class DateUtil {

    /** Messages sent within this span of the previous one share its time header. */
    public static final long CLOSE_TIME_MS = 5 * 60 * 1000L;

    private DateUtil() {
    }

    /** Whether two times (milliseconds) are less than five minutes apart. */
    public static boolean isCloseTime(long time, long previousTime) {
        return Math.abs(time - previousTime) < CLOSE_TIME_MS;
    }

    /** Seconds as m:ss (or h:mm:ss). */
    public static String formatDuration(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%d:%02d", m, s);
    }
}
