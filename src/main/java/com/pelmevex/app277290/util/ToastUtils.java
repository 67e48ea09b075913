package com.pelmevex.app277290.util;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/** Toasts from anywhere, on the app context. */
public class ToastUtils {

    /** duration 0 short, anything else long. */
    public static void show(String text, int duration) {
        Toast.makeText(ActivityUtils.getContext(), text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
