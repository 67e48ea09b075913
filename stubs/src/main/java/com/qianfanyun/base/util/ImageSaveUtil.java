// Stand-in for the maker's base library: saves a picture from the web into the app's pictures folder.
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class ImageSaveUtil {

    public interface SaveCallback {
        void onSuccess(String filePath);

        void onError(String msg);
    }

    private ImageSaveUtil() {
    }

    /** Downloads off the main thread; the callback hears the file or the reason on the main thread. */
    public static void save(final String imageUrl, final SaveCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Context context = ActivityUtils.getContext();
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = context.getFilesDir();
                dir.mkdirs();
                File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new URL(imageUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                main.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> callback.onError("图片保存失败"));
            }
        }).start();
    }
}
