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
    private View.OnClickListener failedClickListener;
    private View.OnClickListener emptyClickListener;
    private boolean failed;
    private boolean empty;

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
            } else if (empty && emptyClickListener != null) {
                emptyClickListener.onClick(v);
            }
        });
        setVisibility(GONE);
    }

    public void showLoading() {
        show("加载中…", false);
    }

    public void showFailed(int code) {
        show("加载失败(" + code + ")，点击重试", true);
    }

    /** True while the failure state shows. */
    public boolean isFailed() {
        return failed && isShowing();
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void showEmpty() {
        show("暂无内容", false);
        empty = true;
    }

    public void showEmpty(boolean transparent) {
        showEmpty();
    }

    /** The empty state with the given words in place of the usual ones. */
    public void showEmptyMessage(String message, boolean transparent) {
        show(message, false);
        empty = true;
    }

    public void showMessage(String message, boolean transparent) {
        showEmptyMessage(message, transparent);
    }

    /** The empty state with a picture (not drawn here) and the given words. */
    public void showEmptyWithIcon(int iconRes, String message) {
        showEmptyMessage(message, false);
    }

    /** A failure with the given words; a tap retries. */
    public void showFailedWithMessage(String message, boolean transparent) {
        show(message, true);
    }

    /** The empty state with a picture (not drawn here) and the given words (a login prompt, say). */
    public void showEmpty(android.graphics.drawable.Drawable image, String message, boolean transparent) {
        showEmptyMessage(message, transparent);
    }

    public void showEmptyWithImage(android.graphics.drawable.Drawable image, String message, boolean transparent) {
        showEmptyMessage(message, transparent);
    }

    public void showFailedMessage(boolean transparent, String message) {
        showFailedWithMessage(message, transparent);
    }

    public void showFailedWithText(boolean transparent, String message) {
        showFailedWithMessage(message, transparent);
    }

    public void showFailedCode(boolean transparent, int code) {
        showFailed(code);
    }

    public void showFailedWithCode(boolean transparent, int code) {
        showFailed(code);
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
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
        empty = false;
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
        empty = false;
        text.setText(message);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** The loading state ends (a failure shown after it stays until dismissed). */
    public void hideLoading() {
        if (!failed) setVisibility(GONE);
    }

    /** Whether the empty notice is what shows. */
    public boolean isEmptyShowing() {
        return empty && isShowing();
    }
}
