// Stand-in for the maker's base library stats helper: events are counted on the device (no analytics SDK here); pictures are downloaded to a folder.
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import u9.StringCallback;

public final class StatsUtil {
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    private StatsUtil() {
    }

    public static synchronized void report(String event) {
        COUNTS.put(event, count(event) + 1);
    }

    public static synchronized int count(String event) {
        Integer n = COUNTS.get(event);
        return n == null ? 0 : n;
    }

    /** Downloads url into dir; the callback gets the saved file's path on the main thread. */
    public static void downloadImage(Context context, boolean showToast, final String url, int id, final String dir,
                                     final StringCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
                File folder = new File(dir);
                folder.mkdirs();
                String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[?&=/]", "_");
                File out = new File(folder, name.isEmpty() ? "image_" + System.currentTimeMillis() : name);
                try (InputStream in = response.body().byteStream(); FileOutputStream fo = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) fo.write(buf, 0, n);
                }
                main.post(() -> callback.onResponse(out.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> callback.onError(request, e, id));
            }
        }).start();
    }
}
