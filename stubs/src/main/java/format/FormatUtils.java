// Stand-in for the maker's utils library: human-readable numbers.
package format;

import java.util.Locale;

public class FormatUtils {

    /** Bytes as B / K / M / G with up to one decimal: 512 -> "512B", 1536 -> "1.5K", 3145728 -> "3M". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"K", "M", "G"};
        double v = bytes;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        String s = String.format(Locale.US, "%.1f", v);
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s + units[i];
    }
}
