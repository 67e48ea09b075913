package com.pelmevex.app277290.util;

import android.app.Activity;

import ccb.CcbHelper;

/** The bank's pages, opened from the home screen. */
public class CcbRouteUtil {

    public static void startCcbRoute(Activity mainTabActivity, int type) {
        CcbHelper.getInstance().startRoute(mainTabActivity, type);
    }
}
