// Stand-in for the maker's base library loading view: a cover over a screen's content that shows
// loading, failure (with a retry tap) or an empty state, and goes away when the content is ready.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingView extends FrameLayout {

    private final TextView text;
    private final TextView back;
    private View.OnClickListener failedClickListener;
    private boolean failed;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        text.setOnClickListener(v -> {
            if (failed && failedClickListener != null) {
                failedClickListener.onClick(v);
            }
        });
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.DKGRAY);
        back.setVisibility(GONE);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setVisibility(GONE);
    }

    /** As {@link #showLoading(boolean)}. */
    public void showLoadingState(boolean keepTitle) {
        showLoading();
    }

    /** Failure with the given message; the flag as in {@link #showLoading(boolean)}. */
    public void showFailed(boolean transparent, String message) {
        show(message + "，点击重试", true);
    }

    /** Failure with its retry action in one call. */
    public void showFailed(View.OnClickListener retry, int code) {
        setOnFailedClickListener(retry);
        showFailed(code);
    }

    public void dismissFailedView() {
        if (failed) dismissLoadingView();
    }

    /** A back button on the cover (shown while it is), for screens that cannot be used until loaded. */
    public void setOnBackClickListener(View.OnClickListener listener, int style) {
        back.setOnClickListener(listener);
        back.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /** Drops the retry and back actions. */
    public void reset() {
        failedClickListener = null;
        back.setOnClickListener(null);
        back.setVisibility(GONE);
    }

    public void showLoading() {
        show("加载中…", false);
    }

    public void showFailed(int code) {
        show("加载失败(" + code + ")，点击重试", true);
    }

    public void showEmpty() {
        show("暂无内容", false);
    }

    /** Loading; the flag (a see-through cover in the library) does not change what is shown here. */
    public void showLoading(boolean transparent) {
        showLoading();
    }

    public void showFailed(boolean transparent, int code) {
        showFailed(code);
    }

    public void showError(boolean transparent, int code) {
        showFailed(code);
    }

    /** The content is ready: the cover goes away. */
    public void showContent() {
        dismissLoadingView();
    }

    public void dismissLoadingView() {
        failed = false;
        setVisibility(GONE);
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        failedClickListener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public CharSequence getText() {
        return text.getText();
    }

    private void show(String message, boolean isFailed) {
        failed = isFailed;
        text.setText(message);
        setVisibility(VISIBLE);
        bringToFront();
    }
}
