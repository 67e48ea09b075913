package com.pelmevex.app277290.webviewlibrary;

/** How the app's web pages load: native mode keeps the web view's cache, the others always fetch. */
public final class WebViewConfig {

    public static final LoadMode loadMode = new LoadMode();

    private WebViewConfig() {
    }

    public static final class LoadMode {
        private boolean nativeMode;

        public boolean isNativeMode() { return nativeMode; }

        public void setNativeMode(boolean nativeMode) { this.nativeMode = nativeMode; }
    }
}
