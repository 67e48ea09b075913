// Stand-in for the maker's app-info library: device-wide flags and the device id.
package config;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtils;
import android.provider.Settings;

public final class DeviceInfo {

    /** The base-function mode: posts open in the basic post page rather than the full one. */
    public static boolean routeEnabled = false;

    private static volatile boolean conflict;

    private DeviceInfo() {
    }

    /** Set when the account was logged in on another device; the home screen reports it once. */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean value) {
        conflict = value;
    }

    public static String getDeviceId() {
        Context context = ActivityUtils.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
