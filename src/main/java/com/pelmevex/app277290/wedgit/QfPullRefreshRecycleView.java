package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The list container with pull-to-refresh and load-more. */
public class QfPullRefreshRecycleView extends FrameLayout {
    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
