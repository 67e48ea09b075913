// Stand-in for the maker's skin library: the site's theme colour and its stock pictures.
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ConfigHelper {

    private ConfigHelper() {
    }

    /** The site's main colour (the app's primary colour). */
    public static int getColorMainInt(Context context) {
        int id = context.getResources().getIdentifier("colorPrimary", "color", context.getPackageName());
        return id == 0 ? Color.BLUE : ContextCompat.getColor(context, id);
    }

    /** The picture over a "log in to see this" prompt: a plain block of the main colour. */
    public static Drawable getGoLoginDrawable(Context context) {
        return new ColorDrawable(getColorMainInt(context));
    }
}
