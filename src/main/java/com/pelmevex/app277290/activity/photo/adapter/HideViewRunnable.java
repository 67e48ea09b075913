/*
 * Hides the tap layout of whatever listener the callback holds when it runs, so a rebuilt page is
 * hidden too.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import android.view.View;

public class HideViewRunnable implements Runnable {
    public final DownloadCallback callback;

    public HideViewRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
