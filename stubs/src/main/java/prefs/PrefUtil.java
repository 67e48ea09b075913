// Stand-in for the maker's preferences helper (key-value settings kept on the phone).
package prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in the running Application's shared preferences. */
public final class PrefUtil {

    private static final PrefUtil INSTANCE = new PrefUtil();
    private static final String FILE = "app_prefs";

    private PrefUtil() {
    }

    public static PrefUtil getInstance() {
        return INSTANCE;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static SharedPreferences prefs() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Android runtime", e);
        }
        if (app == null) throw new IllegalStateException("PrefUtil used before the Application was created");
        return app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
