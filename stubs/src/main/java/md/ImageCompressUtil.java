// Stand-in for the maker's image utilities: shrinking images before upload.
package md;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import crypto.CryptoUtils;
import util.UrlHelper;

public class ImageCompressUtil {
    /** The longest side an upload keeps. */
    public static final int MAX_SIDE = 1920;

    /**
     * Writes a JPEG of the image at {@code srcPath} into {@code outDir} at {@code quality}; when
     * {@code maxSizeKb} is above 0 the quality steps down by 10 (not below 10) until it fits.
     * Returns the new file's path, or {@code srcPath} itself when it is not a decodable image or
     * cannot be written (the original then goes up unchanged).
     */
    public static String compress(String srcPath, String outDir, int quality, int maxSizeKb) {
        Bitmap bitmap = UrlHelper.decodeBitmap(srcPath, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) return srcPath;
        int q = Math.max(1, Math.min(100, quality));
        byte[] bytes = encode(bitmap, q);
        while (maxSizeKb > 0 && bytes.length > maxSizeKb * 1024 && q > 10) {
            q = Math.max(10, q - 10);
            bytes = encode(bitmap, q);
        }
        File dir = new File(outDir);
        if (!dir.isDirectory() && !dir.mkdirs()) return srcPath;
        File out = new File(dir, CryptoUtils.md5(srcPath + System.nanoTime()) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(bytes);
        } catch (IOException e) {
            return srcPath;
        }
        return out.getAbsolutePath();
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    /** A quality written as a fraction ("0.9") or a percentage ("90") as 0..100. */
    public static int parseQuality(String value) {
        try {
            float q = Float.parseFloat(value);
            int quality = q <= 1f ? Math.round(q * 100) : Math.round(q);
            return Math.max(1, Math.min(100, quality));
        } catch (NumberFormatException e) {
            return 90;
        }
    }
}
