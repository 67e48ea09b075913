// Stand-in for the maker's utils library: logging helper.
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";
    private static volatile boolean enabled = false;

    /** Turns on the debug-level output of {@link #d} and {@link #print}. */
    public static void enableLog() {
        enabled = true;
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        if (enabled) Log.i(TAG, String.valueOf(msg));
    }

    /** Logs at error level; a null message is logged as "null". */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    /** Logs at error level under the utils library's tag. */
    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    /** An info line under the default tag. */
    public static void info(String msg) {
        info("LogUtils", msg);
    }
}
