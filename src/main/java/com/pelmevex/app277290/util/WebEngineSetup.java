package com.pelmevex.app277290.util;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/** Prepares the X5 web engine; the system WebView stays in use until it is ready. */
public class WebEngineSetup {

    public static void preInit(Context context, boolean isSync) {
        WebViewInit.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
            }
        });
    }
}
