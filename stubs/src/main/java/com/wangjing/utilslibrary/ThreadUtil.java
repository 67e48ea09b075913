// Stand-in for the maker's utils library: runs work on the main thread, now or later.
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }
}
