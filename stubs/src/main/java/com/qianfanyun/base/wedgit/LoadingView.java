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
    private final TextView hintText;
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
        hintText = new TextView(context);
        hintText.setTextColor(Color.GRAY);
        hintText.setVisibility(GONE);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        hintParams.topMargin = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(hintText, hintParams);
        text.setOnClickListener(v -> {
            if (failed && failedClickListener != null) {
                failedClickListener.onClick(v);
            } else if (empty && emptyClickListener != null) {
                emptyClickListener.onClick(v);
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

    /** The empty state's text. */
    public TextView getTextEmpty() {
        return text;
    }

    /** The line under the empty state's text. */
    public TextView getTextEmptyHint() {
        return hintText;
    }

    /** The empty state with a line under its text; the flag (a see-through cover) changes nothing here. */
    public void showEmpty(String message, String hint, boolean transparent) {
        showEmptyMessage(message, transparent);
        hintText.setText(hint);
        hintText.setVisibility(VISIBLE);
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

    /** The same, with the arguments the other way round. */
    public void showMessage(boolean transparent, String message) {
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

    public void showError(int code) {
        showFailed(code);
    }

    /** The content shows (the cover goes away); false changes nothing. */
    public void setContentEnabled(boolean enabled) {
        if (enabled) dismissLoadingView();
    }

    /** The empty notice shows; false takes it away. */
    public void setEmptyEnabled(boolean enabled) {
        if (enabled) {
            showEmpty();
        } else if (empty) {
            dismissLoadingView();
        }
    }

    public void hideStatus() {
        dismissLoadingView();
    }

    public void showError(boolean transparent, int code) {
        showFailed(code);
    }

    /** The content is ready: the cover goes away. */
    public void showContent() {
        dismissLoadingView();
    }

    /** Whether the empty notice is what shows. */
    public boolean isEmptyShowing() {
        return empty && isShowing();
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
        hintText.setVisibility(GONE);
        text.setText(message);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Loading shown (true) or taken away (false). */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoadingView();
        }
    }

    public void showLoadFailed(boolean coverContent, int code) {
        showFailed(code);
    }

    /** The loading state ends (a failure shown after it stays until dismissed). */
    public void hideLoading() {
        if (!failed) dismissLoadingView();
    }

    /** The empty state with the given text; the flag says whether the content stays covered (it does here). */
    public void showEmpty(String message, boolean coverContent) {
        show(message, false);
    }

    /** Whether the screen opens under the loading state. */
    public void setEnableLoading(boolean enable) {
        if (enable) showLoading();
        else dismissLoadingView();
    }

    /** The content has come: the cover goes away. */
    public void refresh() {
        dismissLoadingView();
    }

    /** Loading again (the screen asked for its content anew). */
    public void reload() {
        showLoading();
    }

    /** The first load failed with this code: the failed state, a tap on it runs the failed-click listener. */
    public void retry(int code) {
        showFailed(code);
    }

    /** True while the failure state shows. */
    public boolean isFailedShowing() {
        return isFailed();
    }

    public void showNoData() {
        show("暂无数据", false);
    }

    public void showLoadingView(boolean transparent) {
        showLoading();
    }

    /** A private page: the server's text, and whether the viewer follows the user (uid). */
    public void showPrivacy(String uid, boolean followed, boolean transparent, String message) {
        show((message == null || message.isEmpty() ? "对方设置了隐私" : message) + (followed ? "" : "\n关注后可查看"), true);
    }

    public void setOnFailedClickListener(View.OnClickListener listener, int index) {
        failedClickListener = listener;
    }
}
