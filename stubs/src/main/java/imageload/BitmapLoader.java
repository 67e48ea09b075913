// Stand-in for the maker's image library: loads a picture from a path or URL into a bitmap.
package imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** null when it cannot be read. */
    public static Bitmap loadBitmap(Context context, String pathOrUrl) {
        try {
            if (pathOrUrl.startsWith("http")) {
                try (InputStream in = new URL(pathOrUrl).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(pathOrUrl);
        } catch (Exception e) {
            return null;
        }
    }
}
