// Stand-in for the maker's base library: facts about the device.
package com.qianfanyun.base.util;

import android.os.Build;

public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /** The system and its release, e.g. "Android 15". */
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** The device maker, e.g. "Google". */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
