package com.pelmevex.app277290.activity.photo.adapter;

/**
 * Posted after a failed download; run has no body (onFailure has already put the entity back to
 * state 0, so a tap tries again).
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
