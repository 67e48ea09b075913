/*
 * A LinkMovementMethod that turns a finger-up into a click on the TextView's parent ViewGroup when
 * link handling does not consume the touch. One lazily created instance is shared.
 */
package com.pelmevex.app277290.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 跳转到link的时候不触发父布局的点击事件
 */
public class ParentClickLinkMovementMethod extends LinkMovementMethod {

    public static ParentClickLinkMovementMethod instance;

    public static ParentClickLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ParentClickLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean superResult = super.onTouchEvent(widget, buffer, event);
        if (!superResult) {
            // Action 1 is MotionEvent.ACTION_UP, so the parent click fires once per tap and not on
            // down or move.
            if (event.getAction() == 1) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    // Returns performClick's result, which becomes the value reported for this
                    // touch.
                    return ((ViewGroup) parent).performClick();
                }
            }
        }
        return superResult;
    }
}
