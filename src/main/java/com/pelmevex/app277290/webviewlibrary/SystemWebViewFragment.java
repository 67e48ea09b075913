package com.pelmevex.app277290.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A web page as a tab, a column or part of a screen: it loads its "url" when first shown. An
 * empty url shows the empty state.
 */
public class SystemWebViewFragment extends BaseColumnFragment implements com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper.ScrollableContainer {

    public WebView webView;
    /** Shown inside another page (no title bar of its own). */
    public boolean embedded;

    private static SystemWebViewFragment of(Bundle args) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static Bundle args(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        return args;
    }

    /** A page of its own (a bottom tab or a screen part): showTitle, then whether it sits in the main tabs. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean isInMainTab) {
        Bundle args = args(url, title);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("isInMaintab", isInMainTab);
        return of(args);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newInstance(url, title, showTitle, false);
    }

    /** A tab of a page with several tabs. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        return newInstance(url, title, showTitle, isTab);
    }

    /** A cloud column's web page (tab_id the column). */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean showTitle, boolean isInMainTab) {
        Bundle args = args(url, title);
        args.putInt("tab_id", tabId);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("isInMaintab", isInMainTab);
        return of(args);
    }

    /** A home column that is a web page (show_ret 8, recommended): tab and channel ids and the channel's rules. */
    public static SystemWebViewFragment newInstance(int tabId, String url, int channelId, boolean isInChannel, boolean showTitle,
                                                    boolean isInMainTab, boolean isColumn, ChannelAuthEntity channelAuth) {
        Bundle args = args(url, "");
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("isInMaintab", isInMainTab);
        args.putBoolean("is_column", isColumn);
        args.putSerializable("channel_auth", channelAuth);
        return of(args);
    }

    /** A home column that is a web page (show_ret 8): the column's label command and url. */
    public static SystemWebViewFragment newUrlInstance(String labelCmd, String url, int tabId, boolean showTitle, boolean isColumn) {
        Bundle args = args(url, "");
        args.putString("new_label_cmd", labelCmd);
        args.putInt("tab_id", tabId);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("is_column", isColumn);
        return of(args);
    }

    /** Shown as a cloud game (full screen, dark). */
    public boolean gameMode;

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void initData() {
        webView = rootView.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            loadingView.showEmpty(false);
        } else {
            loadingView.dismissLoadingView();
            webView.loadUrl(url);
        }
    }

    @Override
    public View getScrollableView() {
        return webView;
    }
}
