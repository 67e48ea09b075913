// Stand-in for the maker's utils library: reads the app's resources through the application context.
package com.wangjing.utilslibrary;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return ActivityUtils.getContext().getString(resId);
    }

    /** A string resource read as a boolean ("true" in any case is true). */
    public static boolean getBoolean(int resId) {
        return Boolean.parseBoolean(getString(resId).trim());
    }
}
