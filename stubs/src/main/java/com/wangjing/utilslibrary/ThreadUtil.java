// Stand-in for the maker's utils library: runs work on the main thread.
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

    private static final ThreadUtil INSTANCE = new ThreadUtil();

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    private Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public void post(Runnable r) {
        handler().post(r);
    }

    public void postDelayed(Runnable r, long delayMs) {
        handler().postDelayed(r, delayMs);
    }

    /** Runs r now when called on the main thread, else posts it there. */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler().post(r);
        }
    }
}
