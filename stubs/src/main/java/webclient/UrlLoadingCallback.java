// Stand-in for the maker's web view library: whether the app takes a link instead of the page (platform engine).
package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface UrlLoadingCallback {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
