// Stand-in for the maker's device state holder (base-function mode, account conflict flag, device id).
package config;

import android.content.Context;
import android.provider.Settings;

import com.wangjing.utilslibrary.ActivityUtils;

public class DeviceInfo {

    /** The user chose the reduced mode without personalised features. */
    public static boolean useBaseFunctionMode = false;

    /** Posts open in the built-in post page rather than through the route (read by JumpUtils; nothing sets it yet). */
    public static boolean routeEnabled = false;

    private static volatile boolean conflict = false;

    /** Set when this account was signed in on another device; every resume then restarts the home screen. */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean isConflict) {
        conflict = isConflict;
    }

    /** The device's description a web page reads (JSON: model, system version, screen width). */
    public static String getDeviceInfo() {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("model", android.os.Build.MODEL);
        o.put("system", android.os.Build.VERSION.RELEASE);
        o.put("screen_width", AppConfig.screenWidth);
        return o.toJSONString();
    }

    /** The system's id of this device, "" when it has none. */
    public static String getDeviceId() {
        Context context = ActivityUtils.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
