// Stand-in for the maker's base-library title bar of the main tabs (com.qianfanyun.base.wedgit.MainTabBar.MainTabBar).
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** Holds only the constructors a layout inflates it with. */
public class MainTabBar extends LinearLayout {
    public MainTabBar(Context context) {
        super(context);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
