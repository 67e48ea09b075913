// Stand-in for the maker's image utilities: writing bitmaps.
package image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Writes the bitmap to the file (parents created), as JPEG when {@code jpeg} is true, else PNG,
     * at the given quality. Throws when the file cannot be written.
     */
    public static void saveBitmap(Bitmap bitmap, File file, int quality, boolean jpeg) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
    }
}
