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

    private Handler handler;

    /** One handler of the main thread (made again if the main looper changed), so posts can be removed. */
    private synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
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

    /** Drops a runnable posted and not yet run; null is ignored. */
    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) handler().removeCallbacks(runnable);
    }
}
