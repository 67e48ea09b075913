// Stand-in for the maker's base library: reports failures (here to the log).
package com.qianfanyun.base.util;

import com.qiniu.android.http.ResponseInfo;
import com.wangjing.utilslibrary.LogUtils;

public class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void reportUploadError(ResponseInfo info) {
        LogUtils.e("upload", "upload failed: " + info);
    }
}
