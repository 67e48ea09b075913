// Stand-in for the maker's base-library RelativeLayout that reports double taps (com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout).
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.DoubleClickListener;

/** A double tap on it is told to the listener (a page goes back to its top). */
public class DoubleTapRelativeLayout extends RelativeLayout {
    private DoubleClickListener listener;
    private final GestureDetector detector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return listener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                performDoubleTap();
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleClickListener listener) {
        this.listener = listener;
    }

    public void performDoubleTap() {
        if (listener != null) listener.onDoubleClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
