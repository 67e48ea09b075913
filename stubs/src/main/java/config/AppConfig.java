// Stand-in for the maker's app configuration holder, filled from the app's resources at start.
package config;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;

public class AppConfig {

    public static String APP_NAME_PINYIN;
    public static String APP_NAME;
    public static String VERSION_NAME;
    public static int siteId;
    public static String VERSION_CODE;
    public static String BRANCH;
    public static String COMMIT_ID;
    public static String INNER_VERSION;
    public static String PACKAGE_NAME;
    public static String HOST;
    public static boolean HAS_FIND_PASSWORD;
    public static int IM_TYPE;
    public static String FORUM_KEY;
    public static String UPLOAD_KEY;
    public static String PRIVATE_KEY_LEFT;
    public static String PRIVATE_KEY_RIGHT;
    public static String WX_APP_ID;
    public static int APP_ICON;
    public static boolean OPEN_GDT;
    public static int style;
    public static String EXTRA_PARAM;
    public static String BASE_PARAM;
    /** "pinyin/version (Android release; model)": the app's User-Agent. */
    public static String userAgent = "";
    public static int screenWidth;
    public static int screenHeight;
    public static String CACHE_PATH;
    /** The maker's code of this app (0 here: no site-specific branches). */
    public static int appCode = 0;

    /*
     * Where pictures go. Directories end with a separator; they lie under the app's external files
     * directory (its files directory when there is none), read when this class is first used.
     */
    public static final String ROOT_DIR = rootDir();
    public static final String IMAGE_DIR = ROOT_DIR + "image" + File.separator;
    public static final String TEMP_IMAGE_DIR = ROOT_DIR + "temp" + File.separator;
    public static final String COMPRESS_PATH = ROOT_DIR + "compress" + File.separator;
    public static final String QR_CODE_IMAGE_PATH = IMAGE_DIR + "qrcode" + File.separator + "qr_avatar.jpg";
    public static final String AVATAR_PATH = IMAGE_DIR + "avatar" + File.separator + "avatar.jpg";
    public static final String LIVE_COVER_PATH = IMAGE_DIR + "live" + File.separator + "live_cover.jpg";
    /** Set by each photo crop to the file it writes. */
    public static String PHOTO_PATH = IMAGE_DIR + "photo.jpg";
    /** The name prefix of local uploads, suffixed with a time. */
    public static final String UPLOAD_URL = "upload_";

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

    public static void init(String appNamePinyin, String appName, String versionName, int siteId, String versionCode,
                            String branch, String commitId, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey, String privateKeyLeft,
                            String privateKeyRight, String wxAppId, int appIcon, boolean openGdt, int styleId,
                            String extraParam, String baseParam) {
        APP_NAME_PINYIN = appNamePinyin;
        APP_NAME = appName;
        VERSION_NAME = versionName;
        AppConfig.siteId = siteId;
        VERSION_CODE = versionCode;
        BRANCH = branch;
        COMMIT_ID = commitId;
        INNER_VERSION = innerVersion;
        PACKAGE_NAME = packageName;
        HOST = host;
        HAS_FIND_PASSWORD = hasFindPassword;
        IM_TYPE = im;
        FORUM_KEY = forumKey;
        UPLOAD_KEY = uploadKey;
        PRIVATE_KEY_LEFT = privateKeyLeft;
        PRIVATE_KEY_RIGHT = privateKeyRight;
        WX_APP_ID = wxAppId;
        APP_ICON = appIcon;
        OPEN_GDT = openGdt;
        style = styleId;
        EXTRA_PARAM = extraParam;
        BASE_PARAM = baseParam;
        userAgent = appNamePinyin + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** Reads what needs the running app: screen size and cache folder. */
    public static void loadConfig() {
        Context context = ActivityUtils.getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        CACHE_PATH = context.getCacheDir().getAbsolutePath() + "/";
    }

    /** Added to the web views' user agent so the site's pages know the app. */
    public static String USER_AGENT_SUFFIX = "QianFan";
}
