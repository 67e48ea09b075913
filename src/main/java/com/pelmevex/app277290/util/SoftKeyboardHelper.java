/*
 * Detects the soft keyboard by watching the activity's content view. Every global layout pass
 * compares the visible window height with the last one seen. On a change, it tells the listener
 * whether the keyboard is shown or hidden.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public View contentView;
    public int lastVisibleHeight;
    public KeyboardListener listener;

    /**
     * The activity's content must already be set, because the layout listener is registered on the
     * first child of android.R.id.content.
     */
    public SoftKeyboardHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }

    public static SoftKeyboardHelper attach(Activity activity) {
        return new SoftKeyboardHelper(activity);
    }

    public final int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public final void checkKeyboardState() {
        int currentHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout pass reports a state. Repeated passes
        // at the same height report nothing.
        if (currentHeight != lastVisibleHeight) {
            int totalHeight = contentView.getRootView().getHeight();
            // For example, a root height of 2000 and a visible height of 1200 give 800 > 500, so
            // the keyboard counts as shown. A visible height of 1900 gives 100, so it counts as
            // hidden.
            if (totalHeight - currentHeight > totalHeight / 4) { // 如果高度被压缩超过四分之一，认为键盘打开
                if (listener != null) listener.onKeyboardShown();
            } else {
                if (listener != null) listener.onKeyboardHidden();
            }
            lastVisibleHeight = currentHeight;
        }
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
