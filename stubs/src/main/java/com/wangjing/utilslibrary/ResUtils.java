// Stand-in for the maker's utils library resource reader.
package com.wangjing.utilslibrary;

public final class ResUtils {

    public static String getString(int id) {
        return ActivityUtils.getAppContext().getString(id);
    }
}
