// Stand-in for the device-fingerprint (black box) SDK: an id for this installation, sent with logins and registrations.
package blackbox;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class BlackBoxUtil {

    private BlackBoxUtil() {
    }

    /** A random id made on first use and kept for the installation. */
    public static synchronized String getBlackBox(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("black_box", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
