// Stand-in for the maker's image library: writes a bitmap to a file.
package compressor;

import android.graphics.Bitmap;

import java.io.File;

import image.BitmapUtil;

public class ImageCompressor {

    /** Writes the bitmap (JPEG when {@code jpeg}, else PNG) and returns the file, or null when it failed. */
    public static File compressToFile(Bitmap bitmap, File file, int quality, boolean jpeg) {
        if (bitmap == null) return null;
        try {
            BitmapUtil.saveBitmap(bitmap, file, quality, jpeg);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
