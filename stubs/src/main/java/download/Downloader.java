// Stand-in for the maker's download library: fetches a URL into a file.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads on a background thread into a temporary file beside the target, renamed onto the
 * target when complete, so a half-written file never sits at the target path. Progress is reported
 * whenever the whole percent changes (or only 100 at the end when the size is unknown).
 */
public final class Downloader {
    public static final Downloader INSTANCE = new Downloader();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    public void download(String url, String path, DownloadListener listener) {
        main.post(listener::onStart);
        executor.execute(() -> {
            try {
                fetch(url, new File(path), listener);
                main.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        });
    }

    private void fetch(String url, File target, DownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File part = new File(target.getAbsolutePath() + ".part");
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            final int p = percent;
                            main.post(() -> listener.onProgress(p));
                        }
                    }
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            main.post(() -> listener.onProgress(100));
        }
    }
}
