// Stand-in for the Tencent X5 web SDK: the chrome client's file chooser parameters.
package com.tencent.smtt.sdk;

import android.content.Intent;

public class WebChromeClient {

    /** What a page's file input accepts (wraps the platform's parameters). */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract int getMode();

        public abstract Intent createIntent();

        /** The X5 form of the platform's parameters. */
        public static FileChooserParams of(final android.webkit.WebChromeClient.FileChooserParams params) {
            return new FileChooserParams() {
                @Override
                public String[] getAcceptTypes() { return params == null ? new String[0] : params.getAcceptTypes(); }

                @Override
                public boolean isCaptureEnabled() { return params != null && params.isCaptureEnabled(); }

                @Override
                public int getMode() { return params == null ? 0 : params.getMode(); }

                @Override
                public Intent createIntent() { return params == null ? null : params.createIntent(); }
            };
        }
    }
}
