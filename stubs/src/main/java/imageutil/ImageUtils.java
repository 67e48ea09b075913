// Stand-in for the maker's image library: decoding within a size.
package imageutil;

import android.graphics.Bitmap;

import util.UrlHelper;

public class ImageUtils {

    /** The image at the path, subsampled to about maxWidth x maxHeight; null when it is not an image. */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        return UrlHelper.decodeBitmap(path, maxWidth, maxHeight);
    }
}
