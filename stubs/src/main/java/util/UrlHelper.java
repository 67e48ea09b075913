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

    /** A server path made absolute against the app's host; net urls are kept as they are. */
    public static String formatUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return url;
        }
        String host = com.pelmevex.app277290.base.retrofit.HostManager.HOST;
        if (host == null) return url;
        return host.endsWith("/") || url.startsWith("/") ? host + (host.endsWith("/") && url.startsWith("/") ? url.substring(1) : url) : host + "/" + url;
    }
}
