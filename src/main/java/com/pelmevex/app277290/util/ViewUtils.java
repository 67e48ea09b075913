/*
 * Holds small View helpers: setting one visibility on an array of views, and a source-only Marker
 * annotation.
 */
package com.pelmevex.app277290.util;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//与View有关的方法存放在这里
public class ViewUtils {
    //设置一组View对象同时visibility
    public static void setViewsVisibility(View[] views, int visibility) {
        // A null array is ignored, but a null element inside it throws.
        if (views != null) {
            for (View view : views) {
                view.setVisibility(visibility);
            }
        }
    }


    /**
     * SOURCE retention drops the annotation at compile time, so it is never visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }


}
