// Stand-in for the maker's image loader library: shows local or remote images in ImageViews.
package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

import cache.PathConfig;
import crypto.CryptoUtils;
import download.DownloadListener;
import download.Downloader;
import util.UrlHelper;

/**
 * Local paths are decoded at once; http(s) URLs are fetched into the image cache first (once per
 * URL). The placeholder shows until the image is there, the error image when it cannot be read.
 * A view reused for another path ignores the late answer of the earlier one.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public void displayImage(ImageView view, String path, ImageOptions options) {
        view.setTag(path);
        if (options.placeholder != 0) view.setImageResource(options.placeholder);
        if (path == null || path.isEmpty()) {
            showError(view, options);
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            final String cache = PathConfig.cacheDir + CryptoUtils.md5(path);
            if (new File(cache).exists()) {
                show(view, cache, options);
                return;
            }
            Downloader.INSTANCE.download(path, cache, new DownloadListener() {
                @Override public void onStart() { }
                @Override public void onProgress(int progress) { }
                @Override public void onSuccess(String p) {
                    if (path.equals(view.getTag())) show(view, p, options);
                }
                @Override public void onFailure(String message) {
                    if (path.equals(view.getTag())) showError(view, options);
                }
            });
        } else {
            show(view, path, options);
        }
    }

    private static void show(ImageView view, String file, ImageOptions options) {
        int w = options.width > 0 ? options.width : 1080;
        int h = options.height > 0 ? options.height : 1920;
        Bitmap bitmap = UrlHelper.decodeBitmap(file, w, h);
        if (bitmap == null) {
            showError(view, options);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    private static void showError(ImageView view, ImageOptions options) {
        if (options.error != 0) view.setImageResource(options.error);
    }
}
