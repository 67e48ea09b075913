package com.pelmevex.app277290.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A web page in a fragment (an enterprise home page, or a web tab of a home page). */
public class SystemWebViewFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newTabInstance(url, title, showTitle, false);
    }

    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("is_tab", isTab);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }

    @Override
    public View getScrollableView() {
        return webView;
    }
}
