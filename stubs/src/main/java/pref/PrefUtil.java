// Stand-in for the maker's key-value preference store.
package pref;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value settings, kept in the application's private preferences file. */
public final class PrefUtil {

    private static final PrefUtil INSTANCE = new PrefUtil();

    private PrefUtil() {
    }

    public static PrefUtil getInstance() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    private static SharedPreferences prefs() {
        return application().getSharedPreferences("qf_pref", Context.MODE_PRIVATE);
    }

    /** The running process's Application, as the system's ActivityThread holds it. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
