// Stand-in for the maker's base library: per-screen size adaptation before AutoSize adapts a screen.
package com.qianfanyun.base.util;

import android.app.Activity;

import me.jessyan.autosize.AutoSizeConfig;

public final class AdaptHelper {

    private AdaptHelper() {
    }

    /** Screens of SDKs (not the app's own package) keep the system density. */
    public static void adapt(Activity activity) {
        boolean own = activity.getClass().getName().startsWith(activity.getPackageName());
        AutoSizeConfig.getInstance().setExcluded(activity, !own);
    }
}
