// Stand-in for the maker's base library: appends diagnostic entries to the app's log file.
package com.qianfanyun.base.util;

import com.qiniu.android.http.ResponseInfo;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Entries go to files/app_log.txt of the app's private storage. */
public final class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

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
}
