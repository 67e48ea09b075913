// Stand-in for the maker's download library: fetches a URL into the app's cache with OkHttp.
package download;

import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Downloads url into cache/download/; every report arrives on the main thread. */
    public void download(String url, final DownloadListener listener) {
        final Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure("地址无效");
            return;
        }
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    if (c.isCanceled()) listener.onCancel();
                    else listener.onDownloadFailure(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
                    File dir = new File(ActivityUtils.getContext().getCacheDir(), "download");
                    dir.mkdirs();
                    String name = c.request().url().pathSegments().isEmpty() ? "file"
                            : c.request().url().pathSegments().get(c.request().url().pathSegments().size() - 1);
                    File out = new File(dir, name.isEmpty() ? "file" : name);
                    long total = r.body().contentLength();
                    long done = 0;
                    try (InputStream in = r.body().byteStream(); FileOutputStream fo = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            fo.write(buf, 0, n);
                            done += n;
                            final long d = done;
                            main.post(() -> listener.onDownloadProgress(d, total, false));
                        }
                    }
                    final long d = done;
                    main.post(() -> {
                        listener.onDownloadProgress(d, total > 0 ? total : d, true);
                        listener.onDownloadSuccess(out.getAbsolutePath());
                    });
                } catch (IOException e) {
                    main.post(() -> listener.onDownloadFailure(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
