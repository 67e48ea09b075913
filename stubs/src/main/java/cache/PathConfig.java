// Stand-in for the maker's cache path settings.
package cache;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;

/** The image cache directory (ends with a separator), under the app's cache directory. */
public class PathConfig {
    public static final String cacheDir = cacheDir();

    private static String cacheDir() {
        Context c = ActivityUtils.getContext();
        File base = c != null ? c.getCacheDir() : new File(System.getProperty("java.io.tmpdir"), "app-cache");
        return new File(base, "image").getAbsolutePath() + File.separator;
    }

    /** The app's own folder for files it keeps (under the app's files directory). */
    public static final String ROOT_DIR = rootDir();

    private static String rootDir() {
        Context c = ActivityUtils.getContext();
        File base = c != null ? c.getFilesDir() : new File(System.getProperty("java.io.tmpdir"), "app-files");
        return base.getAbsolutePath() + File.separator;
    }
}
