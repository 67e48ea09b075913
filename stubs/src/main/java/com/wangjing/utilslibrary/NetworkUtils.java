// Stand-in for the maker's utils library: device checks kept beside the network ones.
package com.wangjing.utilslibrary;

import android.util.DisplayMetrics;

public class NetworkUtils {

    /** A screen taller than 1.97 times its width (18:9 and longer). */
    public static boolean isFullScreenDevice() {
        if (ActivityUtils.getContext() == null) return false;
        DisplayMetrics dm = ActivityUtils.getContext().getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && (float) h / w >= 1.97f;
    }
}
