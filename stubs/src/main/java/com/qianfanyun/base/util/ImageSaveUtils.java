// Stand-in for the maker's base library: saves a chat picture (a URL or a file on the device) to the pictures folder.
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Environment;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class ImageSaveUtils {

    public interface SaveCallback {
        void onError(String msg);

        void onSuccess(String msg);
    }

    private ImageSaveUtils() {
    }

    /** A web picture is downloaded (ImageSaveUtil); a local one is copied. The callback hears the saved file. */
    public static void save(String url, final SaveCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.onError("图片地址为空");
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ImageSaveUtil.save(url, new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    callback.onSuccess(filePath);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(msg);
                }
            });
            return;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        File src = new File(path);
        if (!src.exists()) {
            callback.onError("图片保存失败");
            return;
        }
        Context context = ActivityUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File dst = new File(dir, "img_" + System.currentTimeMillis() + "_" + src.getName());
        try {
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess(dst.getAbsolutePath());
        } catch (IOException e) {
            callback.onError("图片保存失败");
        }
    }
}
