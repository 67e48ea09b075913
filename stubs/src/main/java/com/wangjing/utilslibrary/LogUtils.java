// Stand-in for the maker's utils library: logging helper.
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtils {

    /** Logs at error level; a null message is logged as "null". */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs at debug level under the tag "LogUtils". */
    public static void debug(String msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
