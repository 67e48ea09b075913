// Stand-in for the maker's utils library: resource look-ups through the app context.
package com.wangjing.utilslibrary;

import android.content.res.Resources;

public class ResUtils {

    private static Resources res() {
        return ActivityUtils.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    /** A bool resource, or a string resource holding "true"/"false". */
    public static boolean getBoolean(int resId) {
        Resources r = res();
        if ("bool".equals(r.getResourceTypeName(resId))) {
            return r.getBoolean(resId);
        }
        return Boolean.parseBoolean(r.getString(resId).trim());
    }

    /** A dimension resource in dp (its pixel size divided by the density). */
    public static float getDimension(int resId) {
        android.content.res.Resources r = ActivityUtils.getContext().getResources();
        return r.getDimension(resId) / r.getDisplayMetrics().density;
    }
}
