// Stand-in for the maker's JS bridge library: which engine a web view runs on.
package jsbridge;

import webview.IWebview;

public final class WebviewTypeUtil {
    private WebviewTypeUtil() {
    }

    public static boolean isX5(IWebview webview) {
        return x5.X5Utils.isX5(webview);
    }
}
