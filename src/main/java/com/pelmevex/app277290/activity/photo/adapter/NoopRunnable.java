package com.pelmevex.app277290.activity.photo.adapter;

/**
 * Posted after a failed download; run has no body, so the entity state is left as it was.
 */
public class NoopRunnable implements Runnable {
    public final DownloadCallback callback;

    public NoopRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
