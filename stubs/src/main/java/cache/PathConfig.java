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
}
