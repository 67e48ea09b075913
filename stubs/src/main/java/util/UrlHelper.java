// Stand-in for the maker's image utilities: decoding local images.
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UrlHelper {

    /**
     * Decodes the file at {@code path} (a "file://" prefix is dropped), subsampled by a power of two
     * so that it is no larger than needed for {@code reqWidth} x {@code reqHeight}. Null when the
     * file is not an image.
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        if (path == null) return null;
        if (path.startsWith("file://")) path = path.substring(7);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && (o.outWidth / (sample * 2) >= reqWidth || o.outHeight / (sample * 2) >= reqHeight)) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** A file path made safe inside a URI: each path segment percent-encoded, the slashes kept. */
    public static String encodePath(String path) {
        return path == null ? "" : android.net.Uri.encode(path, "/");
    }

    /**
     * An image address as the image host serves it: a protocol-relative one ("//host/x") gets
     * "https:"; others, and empty ones, stay as they are.
     */
    public static String relpaceJING(String url) {
        if (url == null || url.isEmpty()) return url;
        if (url.startsWith("//")) return "https:" + url;
        return url;
    }

    public static String formatUrl(String url) {
        return relpaceJING(url);
    }

    /**
     * A path of the backend ("/upload/a.jpg" or "upload/a.jpg") as a full URL on the host setting;
     * full URLs, local files and empty values are returned as they are ("//" gets https).
     */
    public static String toFullUrl(String url) {
        if (url == null || url.isEmpty()) return url;
        if (url.startsWith("//")) return "https:" + url;
        if (url.contains("://") || new java.io.File(url).isAbsolute() && new java.io.File(url).exists()) return url;
        String base = host.HostAddressProvider.getBaseUrl();
        if (base == null || base.isEmpty()) return url;
        return (base.endsWith("/") ? base : base + "/") + (url.startsWith("/") ? url.substring(1) : url);
    }
}
