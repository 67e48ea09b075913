// Stand-in for the maker's base library: which verification flow a screen may use.
package com.qianfanyun.base.util;

import android.content.Context;

/**
 * One-click verification goes through a carrier's login service, which needs a SIM and the
 * carrier SDK; this build has neither, so the dedicated screens are used.
 */
public class NavigationUtil {

    public static boolean canUseOneClickVerify(Context context) {
        return false;
    }
}
