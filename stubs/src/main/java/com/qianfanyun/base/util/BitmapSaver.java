// Stand-in for the maker's base library: publishes a saved image file to the gallery.
package com.qianfanyun.base.util;

import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;

public class BitmapSaver {

    public interface SaveCallback {
        void onError(String errorMessage);

        void onSuccess(String path);
    }

    /** A missing or empty file is an error; otherwise the file is handed to the media scanner and reported. */
    public static void save(File file, SaveCallback callback) {
        if (file == null || !file.isFile() || file.length() == 0) {
            callback.onError("图片保存失败");
            return;
        }
        if (ActivityUtils.getContext() != null) {
            MediaScannerConnection.scanFile(ActivityUtils.getContext(), new String[]{file.getAbsolutePath()}, null, null);
        }
        callback.onSuccess(file.getAbsolutePath());
    }
}
