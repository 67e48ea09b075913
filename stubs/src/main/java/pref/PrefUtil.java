// Stand-in for the maker's preference library: values kept across runs in the app's shared preferences.
package pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityUtils;

public class PrefUtil {

    private static final PrefUtil INSTANCE = new PrefUtil();

    public static PrefUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ActivityUtils.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
