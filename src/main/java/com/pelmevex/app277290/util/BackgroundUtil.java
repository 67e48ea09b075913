/*
 * Puts the login background picture into an image view, scaled to fill the view and cropped.
 */
package com.pelmevex.app277290.util;

import android.widget.ImageView;

import com.pelmevex.app277290.R;

/** The picture behind the login and registration screens. */
public class BackgroundUtil {

    public static void loadBackground(ImageView view) {
        view.setImageResource(R.mipmap.bg_login);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Only delegates, so any change to loadBackground changes this too.
     */
    public static void setLoginBackground(ImageView view) {
        loadBackground(view);
    }
}
