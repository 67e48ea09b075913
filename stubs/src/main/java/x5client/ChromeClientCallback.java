// Stand-in for the maker's web view library: page and chrome events of a web view (X5 engine).
package x5client;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * The platform engine's events in their X5 forms (the X5 stand-in runs on the platform WebView):
 * each does nothing unless a screen overrides it; an alert is confirmed, a permission denied and
 * a certificate error cancelled.
 */
public class ChromeClientCallback extends webclient.ChromeClientCallback {

    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public final void onJsAlert(String url, String message, final android.webkit.JsResult result) {
        onJsAlert(url, message, new JsResult() {
            @Override public void confirm() { result.confirm(); }
            @Override public void cancel() { result.cancel(); }
        });
    }

    @Override
    public final void onPermissionRequest(final android.webkit.PermissionRequest r) {
        onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return r.getOrigin(); }
            @Override public String[] getResources() { return r.getResources(); }
            @Override public void grant(String[] resources) { r.grant(resources); }
            @Override public void deny() { r.deny(); }
        });
    }

    @Override
    public final void onReceivedSslError(final android.webkit.SslErrorHandler handler, final android.net.http.SslError error) {
        onReceivedSslError(new SslErrorHandler() {
            @Override public void proceed() { handler.proceed(); }
            @Override public void cancel() { handler.cancel(); }
        }, new SslError() {
            @Override public int getPrimaryError() { return error.getPrimaryError(); }
            @Override public String getUrl() { return error.getUrl(); }
        });
    }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        onShowCustomView(view, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden);
    }
}
