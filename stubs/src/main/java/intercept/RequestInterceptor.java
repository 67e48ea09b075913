// Stand-in for the maker's web view library: the offline-package interceptor of page requests.
package intercept;

/** No offline packages are installed here, so every request goes to the network (null). */
public final class RequestInterceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor() {
    }

    public android.webkit.WebResourceResponse interceptRequest(android.webkit.WebResourceRequest request) {
        return null;
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return null;
    }
}
