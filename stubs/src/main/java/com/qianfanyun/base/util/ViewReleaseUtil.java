// Stand-in for the maker's base library: detaches views (ad and player views) a list is about to drop.
package com.qianfanyun.base.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewReleaseUtil {

    private ViewReleaseUtil() {
    }

    /** Whether the view is attached to a parent it can be taken from. */
    public static boolean isRemovable(View view) {
        return view != null && view.getParent() instanceof ViewGroup;
    }

    /** Takes the view out of its parent. */
    public static void remove(View view) {
        if (isRemovable(view)) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Lets go of a view: it leaves its parent and, when it is a group, its children go too. */
    public static void release(View view) {
        if (view == null) return;
        remove(view);
        if (view instanceof ViewGroup) ((ViewGroup) view).removeAllViews();
    }
}
