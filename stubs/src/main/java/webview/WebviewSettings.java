// Stand-in for the maker's web view library: holds the web view a screen made.
package webview;

public class WebviewSettings {
    private final IWebview webview;

    public WebviewSettings(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
