// Stand-in for the maker's base library: the app's operation log (what the user did, for support), appended to the app's log file.
package com.qianfanyun.base.util;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Entries go to files/app_log.txt of the app's private storage; the last 200 operation lines stay in memory. */
public final class AppLogger {

    private static final int KEEP = 200;
    private static final AppLogger INSTANCE = new AppLogger();
    private final List<String> lines = new ArrayList<>();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public File getLogFile() {
        return new File(ActivityUtils.getContext().getFilesDir(), "app_log.txt");
    }

    public synchronized void writeLog(String text) {
        try (FileOutputStream out = new FileOutputStream(getLogFile(), true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reportUploadError(ResponseInfo info) {
        LogUtils.e("upload", "upload failed: " + info);
        writeLog("upload failed: " + info + "\n");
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
