// Stand-in for the maker's app configuration: storage paths and screen size.
package config;

import android.content.Context;
import android.util.DisplayMetrics;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;

/**
 * Directories end with a separator. They lie under the app's external files directory (its files
 * directory when there is none), read from the application context when this class is first used.
 */
public class AppConfig {
    public static final String ROOT_DIR = rootDir();
    public static final String IMAGE_DIR = ROOT_DIR + "image" + File.separator;
    public static final String TEMP_IMAGE_DIR = ROOT_DIR + "temp" + File.separator;
    public static final String COMPRESS_PATH = ROOT_DIR + "compress" + File.separator;
    public static final String QR_CODE_IMAGE_PATH = IMAGE_DIR + "qrcode" + File.separator + "qr_avatar.jpg";
    public static final String AVATAR_PATH = IMAGE_DIR + "avatar" + File.separator + "avatar.jpg";
    public static final String LIVE_COVER_PATH = IMAGE_DIR + "live" + File.separator + "live_cover.jpg";
    /** Set by each photo crop to the file it writes. */
    public static String PHOTO_PATH = IMAGE_DIR + "photo.jpg";
    /** The upload key prefix of local uploads, suffixed with a time. */
    public static final String UPLOAD_URL = "upload_";
    public static int screenWidth = screenWidth();

    private static String rootDir() {
        Context c = ActivityUtils.getContext();
        File base = null;
        if (c != null) {
            base = c.getExternalFilesDir(null);
            if (base == null) base = c.getFilesDir();
        }
        if (base == null) base = new File(System.getProperty("java.io.tmpdir"), "app");
        return base.getAbsolutePath() + File.separator;
    }

    private static int screenWidth() {
        Context c = ActivityUtils.getContext();
        if (c == null) return 0;
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
