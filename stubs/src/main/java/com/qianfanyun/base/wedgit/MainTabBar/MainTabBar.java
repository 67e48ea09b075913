// Stand-in for the maker's base-library title bar of the main tabs (com.qianfanyun.base.wedgit.MainTabBar.MainTabBar).
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.skinlibrary.bean.config.Module;

import listener.DoubleClickListener;

/** The title bar of a main tab: the module's tab name; a double tap is passed on (back to the top). */
public class MainTabBar extends LinearLayout {

    private final TextView title;
    private Module module;
    private DoubleClickListener doubleClickListener;
    private final GestureDetector detector;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextSize(17);
        addView(title);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) doubleClickListener.onDoubleClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Shows the module's title bar. */
    public void bindModule(Module module) {
        this.module = module;
        refresh();
    }

    public void changeSkin(Module module) {
        bindModule(module);
    }

    /** Shows the bar again (after a login or logout, or a changed module). */
    public void refresh() {
        title.setText(module == null ? "" : module.getTab_name());
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public CharSequence getTitle() {
        return title.getText();
    }
}
