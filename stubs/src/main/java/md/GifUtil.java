// Stand-in for the app's GIF helper.
package md;

public final class GifUtil {
    private GifUtil() {
    }

    /** True when the address or path names a GIF (its extension, before any query). */
    public static boolean isGif(String url) {
        if (url == null) return false;
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        return path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
    }
}
