package com.pelmevex.app277290.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import cache.PathConfig;
import crypto.CryptoUtils;
import download.DownloadListener;
import download.Downloader;
import imagelistener.OnFileReadyListener;
import imagelistener.OnTapListener;
import photoview.OnOutsidePhotoTapListener;
import util.UrlHelper;

/**
 * A full-screen photo. {@link #setImagePath} takes a local path or an http(s) URL; a URL is fetched
 * into the image cache first (once). When the file is shown, the file-ready listener hears of it.
 * A single tap on the photo goes to the tap listener, one beside it to the outside-tap listener
 * (or the tap listener when there is none); a long press goes to the long-click listener.
 */
public class PhotoImageView extends AppCompatImageView {

    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    private OnFileReadyListener fileReadyListener;
    private OnImageLongClickListener longClickListener;
    private OnTapListener tapListener;
    private OnOutsidePhotoTapListener outsideListener;
    private String path;
    private File file;
    private final GestureDetector detector;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onImageLongClick();
            }
        });
    }

    public void setImagePath(String path) {
        setImagePath(path, true);
    }

    /**
     * @param showPlaceholder true clears the view while the new image loads; false keeps the
     *                        current picture until the new one is ready (e.g. a thumbnail
     *                        replaced by its original).
     */
    public void setImagePath(final String path, boolean showPlaceholder) {
        this.path = path;
        this.file = null;
        if (showPlaceholder) setImageDrawable(null);
        if (path == null || path.isEmpty()) return;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            String cache = cachePath(path);
            if (new File(cache).isFile()) {
                show(path, new File(cache));
                return;
            }
            Downloader.INSTANCE.download(path, cache, new DownloadListener() {
                @Override public void onStart() { }
                @Override public void onProgress(int progress) { }
                @Override public void onSuccess(String saved) {
                    if (path.equals(PhotoImageView.this.path)) show(path, new File(saved));
                }
                @Override public void onFailure(String message) { }
            });
        } else {
            show(path, new File(path.startsWith("file://") ? path.substring(7) : path));
        }
    }

    /** The image cache file of a URL. */
    public static String cachePath(String url) {
        return PathConfig.cacheDir + CryptoUtils.md5(url);
    }

    public String getImagePath() {
        return path;
    }

    /** The local file shown, or null while loading or when it could not be read. */
    public File getFile() {
        return file;
    }

    private void show(String forPath, File f) {
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = UrlHelper.decodeBitmap(f.getAbsolutePath(), w, h);
        if (bitmap == null) return;
        setImageBitmap(bitmap);
        file = f;
        if (fileReadyListener != null) fileReadyListener.onFileReady(f, forPath);
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        this.fileReadyListener = listener;
        if (file != null && listener != null) listener.onFileReady(file, path);
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsideListener = listener;
    }

    /** A tap at (x, y) in this view: on the photo, or beside it. */
    public void tap(float x, float y) {
        Drawable d = getDrawable();
        boolean onPhoto = false;
        if (d != null) {
            RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(bounds);
            bounds.offset(getPaddingLeft(), getPaddingTop());
            onPhoto = bounds.contains(x, y);
        }
        if (!onPhoto && outsideListener != null) {
            outsideListener.onOutsidePhotoTap(this);
        } else if (tapListener != null) {
            tapListener.onTap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
