// Stand-in for the maker's JS bridge library: which engine a web view runs on.
package jsbridge;

import webview.IWebview;

public final class JsBridgeChecker {
    private JsBridgeChecker() {
    }

    public static boolean isX5WebView(IWebview webview) {
        return x5.X5Utils.isX5(webview);
    }
}
