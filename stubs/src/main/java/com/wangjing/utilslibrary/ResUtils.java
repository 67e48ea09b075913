// Stand-in for the maker's utils library: resources of the application.
package com.wangjing.utilslibrary;

public class ResUtils {

    public static String getString(int id) {
        return ActivityUtils.getContext().getString(id);
    }
}
