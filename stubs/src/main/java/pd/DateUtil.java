// Stand-in for the maker's utils library: date helpers.
package pd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

    /** The date's timestamp in seconds, as text ("0" for text that is not a date). */
    public static String dateToTimestamp(String date) {
        Date d = parse(date);
        return d == null ? "0" : String.valueOf(d.getTime() / 1000);
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The star sign of a birthday ("" for text that is not a date). */
    public static String getConstellation(String date) {
        Date d = parse(date);
        if (d == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] edges = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < edges[month - 1] ? signs[month - 1] : signs[month];
    }

    private static Date parse(String date) {
        if (date == null) return null;
        String text = date.trim().replace('-', '/');
        if (text.contains("T")) text = text.substring(0, text.indexOf('T'));
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
