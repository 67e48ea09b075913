// Stand-in for the maker's preference helper: the app's SharedPreferences.
package pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityUtils;

import java.util.HashSet;
import java.util.Set;

public class PrefUtil {

    private static PrefUtil instance;
    private final SharedPreferences prefs;

    private PrefUtil(Context context) {
        prefs = context.getSharedPreferences("qianfan_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefUtil getInstance() {
        Context context = ActivityUtils.getContext();
        if (instance == null || instance.context != context) {
            instance = new PrefUtil(context);
            instance.context = context;
        }
        return instance;
    }

    private Context context;

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    public long getLong(String key, long def) { return prefs.getLong(key, def); }
    public void putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); }
    public String getString(String key, String def) { return prefs.getString(key, def); }
    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

    /** A copy the caller may change; {@code def} when nothing is stored. */
    public HashSet<String> getStringSet(String key, HashSet<String> def) {
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? def : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, new HashSet<>(value)).apply();
    }
}
