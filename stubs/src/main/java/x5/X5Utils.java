// Stand-in for the maker's web view library: which engine a web view runs on.
package x5;

import webview.IWebview;

public final class X5Utils {
    private X5Utils() {
    }

    public static boolean isX5(IWebview webview) {
        return webview != null && webview.getX5WebView() != null;
    }
}
