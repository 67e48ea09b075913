// Stand-in for the maker's utils library: resource lookups without a Context at hand.
package com.wangjing.utilslibrary;

import android.app.Application;

/** Reads the app's resources through the running Application. */
public class ResUtils {

    public static String getString(int resId) {
        return application().getString(resId);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
