// Stand-in for the maker's poster library: captures a web view (scrolling through it) into one picture.
package poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import posterlistener.PosterCallback;

public class SupportBridge {

    private final WebView webView;
    private final PosterCallback callback;

    SupportBridge(Builder b) {
        this.webView = b.webView;
        this.callback = b.callback;
    }

    /** Draws the web view into a bitmap; a web view with no size fails with code 1. */
    public void start() {
        if (callback != null) callback.onStart();
        if (webView == null || webView.getWidth() == 0 || webView.getHeight() == 0) {
            if (callback != null) callback.onFailure(1, "web view has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        if (callback != null) callback.onSuccess(bitmap, false);
    }

    public static class Builder {
        private WebView webView;
        private PosterCallback callback;
        private boolean scrollCapture;
        private int maxScrollCount;

        public Builder(Object owner) {
        }

        public Builder setWebView(WebView webView) { this.webView = webView; return this; }
        public Builder setScrollCapture(boolean scrollCapture) { this.scrollCapture = scrollCapture; return this; }
        public Builder setMaxScrollCount(int maxScrollCount) { this.maxScrollCount = maxScrollCount; return this; }
        public Builder setCallback(PosterCallback callback) { this.callback = callback; return this; }

        public SupportBridge build() {
            return new SupportBridge(this);
        }
    }
}
