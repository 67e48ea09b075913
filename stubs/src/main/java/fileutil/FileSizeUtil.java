// Stand-in for the maker's file library: sizes as text.
package fileutil;

import java.util.Locale;

public final class FileSizeUtil {

    private FileSizeUtil() {
    }

    /** 512 → "512B", 2048 → "2.00KB", and so on up to GB. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "%.2fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.ROOT, "%.2fMB", bytes / (1024.0 * 1024));
        return String.format(Locale.ROOT, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
