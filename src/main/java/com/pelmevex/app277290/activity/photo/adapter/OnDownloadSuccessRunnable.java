/*
 * Shows the downloaded file in the image view of the callback's current listener and marks the
 * entity done, doing nothing once the activity is destroyed.
 */
package com.pelmevex.app277290.activity.photo.adapter;

public class OnDownloadSuccessRunnable implements Runnable {
    public final DownloadCallback callback;
    public final String path;

    public OnDownloadSuccessRunnable(DownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        if (!callback.clickListener.adapter.activity.isDestroyed()) {
            callback.clickListener.entity.state = 2;
            callback.clickListener.imageView.setImagePath(path, false);
        }
    }
}
