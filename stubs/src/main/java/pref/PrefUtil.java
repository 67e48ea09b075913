// Stand-in for the maker's preferences store.
package pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityUtils;

import java.util.HashSet;
import java.util.Set;

/** The app's key-value preferences (one SharedPreferences file). */
public final class PrefUtil {

    private static PrefUtil instance;
    private final SharedPreferences prefs;
    private final Context app;

    private PrefUtil(Context app) {
        this.app = app;
        this.prefs = app.getSharedPreferences("pref_util", Context.MODE_PRIVATE);
    }

    public static synchronized PrefUtil getInstance() {
        Context app = ActivityUtils.getAppContext();
        if (instance == null || instance.app != app) instance = new PrefUtil(app);
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public HashSet<String> getStringSet(String key, Set<String> def) {
        Set<String> set = prefs.getStringSet(key, def);
        return set == null ? null : new HashSet<>(set);
    }
}
