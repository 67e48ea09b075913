// Stand-in for the maker's base library: the app's operation log (what the user did, for support).
package com.qianfanyun.base.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppLogger {

    private static final int KEEP = 200;
    private static final AppLogger INSTANCE = new AppLogger();
    private final List<String> lines = new ArrayList<>();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    /** Logs the line and keeps the last 200. */
    public synchronized void info(String line) {
        Log.i("AppLogger", line);
        lines.add(line);
        if (lines.size() > KEEP) lines.remove(0);
    }

    public synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
