// Stand-in for the maker's device state holder (base-function mode, account conflict flag).
package config;

public class DeviceInfo {

    /** The user chose the reduced mode without personalised features. */
    public static boolean useBaseFunctionMode = false;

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
}
