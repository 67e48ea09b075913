// Stand-in for the maker's skin library: values of the app's configuration.
package com.qianfanyun.skinlibrary.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import android.content.Context;

import pref.PrefUtil;

public final class ConfigHelper {

    private ConfigHelper() {
    }

    /** The name anonymous posts show (site setting "anonymous_name"). */
    public static String getAnonymous(Context context) {
        return PrefUtil.getInstance().getString("setting_anonymous_name", "匿名用户");
    }

    /** The app's main colour (site setting "color_main", a #RRGGBB text). */
    public static int getColorMainInt(Context context) {
        try {
            return Color.parseColor(PrefUtil.getInstance().getString("setting_color_main", "#0BB3F2"));
        } catch (IllegalArgumentException e) {
            return Color.parseColor("#0BB3F2");
        }
    }

    /** What the site calls its short posts (site setting "pai_name"). */
    public static String getPaiName(Context context) {
        return PrefUtil.getInstance().getString("setting_pai_name", "本地圈");
    }

    /** The picture over a "log in to see this" prompt: a plain block of the main colour. */
    public static Drawable getGoLoginDrawable(Context context) {
        return new ColorDrawable(getColorMainInt(context));
    }
}
