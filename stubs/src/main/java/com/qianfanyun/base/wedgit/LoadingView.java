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

    public void showEmpty(boolean transparent) {
        showEmpty();
    }

    public void showNoData() {
        show("暂无数据", false);
    }

    public void showLoadingView(boolean transparent) {
        showLoading();
    }

    /** Back to the first state: nothing shown over the content. */
    public void reset() {
        failed = false;
        failedClickListener = null;
    }

    public void showFailedWithText(boolean transparent, String message) {
        show(message == null || message.isEmpty() ? "加载失败" : message, true);
    }

    /** A private page: the server's text, and whether the viewer follows the user (uid). */
    public void showPrivacy(String uid, boolean followed, boolean transparent, String message) {
        show((message == null || message.isEmpty() ? "对方设置了隐私" : message) + (followed ? "" : "\n关注后可查看"), true);
    }

    public void setOnFailedClickListener(View.OnClickListener listener, int index) {
        failedClickListener = listener;
    }

    /** The loading state ends (a failure shown after it stays until dismissed). */
    public void hideLoading() {
        if (!failed) setVisibility(GONE);
    }

    /** True while the failure state shows. */
    public boolean isFailedShowing() {
        return isFailed();
    }
}
