// Stand-in for the maker's base library: facts about the device.
package com.qianfanyun.base.util;

import android.os.Build;

public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /** Maker and model, e.g. "Google Pixel". */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
