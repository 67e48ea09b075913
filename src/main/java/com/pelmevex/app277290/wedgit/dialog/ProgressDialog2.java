package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;
import crypto.CryptoUtils;
import download.DownloadListener;
import download.Downloader;

/**
 * A small progress dialog that saves an image to the app's picture directory (AppConfig.IMAGE_DIR),
 * from a URL or a local path, showing the percent while it downloads and a toast when done. A
 * long-pressed picture of a post ({@link #showWithImage}) is saved the same way.
 */
public class ProgressDialog2 extends Dialog {
    private final TextView message;
    private final Context context;

    public ProgressDialog2(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
        message = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.parseColor("#CC000000"));
        setContentView(message);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public CharSequence getMessage() {
        return message.getText();
    }

    /** The post a long-pressed picture belongs to: the save needs nothing of it. */
    public void setShareData(String id, String title, int type) {
    }

    /** A long-pressed picture of a post: saved like {@link #download}. */
    public void showWithImage(String url) {
        download(url);
    }

    /** Saves the image; the file is named by the hash of its address, keeping its extension. */
    public void download(String url) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "图片地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final File target = new File(AppConfig.IMAGE_DIR, CryptoUtils.md5(url) + extension(url));
        message.setText("正在保存...");
        show();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                copy(new File(url.startsWith("file://") ? url.substring(7) : url), target);
                done(target.getAbsolutePath());
            } catch (IOException e) {
                failed();
            }
            return;
        }
        Downloader.INSTANCE.download(url, target.getAbsolutePath(), new DownloadListener() {
            @Override public void onStart() { }

            @Override public void onProgress(int progress) {
                message.setText("正在保存 " + progress + "%");
            }

            @Override public void onSuccess(String path) {
                done(path);
            }

            @Override public void onFailure(String msg) {
                failed();
            }
        });
    }

    /** Saves the image of a long press (same as {@link #download}). */
    public void showSaveImage(String url) {
        download(url);
    }

    private void done(String path) {
        dismiss();
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        Toast.makeText(context, "图片已保存至" + path, Toast.LENGTH_SHORT).show();
    }

    private void failed() {
        dismiss();
        Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
    }

    private static String extension(String url) {
        String p = url;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        int dot = p.lastIndexOf('.');
        int slash = p.lastIndexOf('/');
        String ext = dot > slash ? p.substring(dot) : "";
        return ext.length() > 1 && ext.length() <= 5 ? ext : ".jpg";
    }

    private static void copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
    }
}
