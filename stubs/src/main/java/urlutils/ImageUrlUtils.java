// Stand-in for the maker's image library: image URLs as the loader wants them.
package urlutils;

public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    /** Protocol-relative URLs ("//host/x.png") get https; others are kept. */
    public static String formatUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        return u.startsWith("//") ? "https:" + u : u;
    }
}
