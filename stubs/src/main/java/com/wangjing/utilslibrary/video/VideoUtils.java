// Stand-in for the maker's utils library: video file checks.
package com.wangjing.utilslibrary.video;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class VideoUtils {

    /** Whether the path's extension names a video type (mp4, mov, 3gp, mkv, avi, flv, m4v, webm ...). */
    public static boolean isVideo(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        if (dot < 0) return false;
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) return mime.startsWith("video/");
        switch (ext) {
            case "mp4": case "mov": case "3gp": case "mkv": case "avi": case "flv": case "m4v": case "webm":
                return true;
            default:
                return false;
        }
    }

    /** How saving a video to the gallery ended. */
    public interface VideoSaveListener {
        void onFail();

        void onSuccess();
    }

    /** Copies the video file into the shared Movies folder and tells the media store about it. */
    public static void saveVideoToGallery(android.content.Context context, String path, VideoSaveListener listener) {
        java.io.File src = new java.io.File(path);
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES);
        java.io.File dst = new java.io.File(dir, src.getName());
        try {
            dir.mkdirs();
            java.nio.file.Files.copy(src.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            android.media.MediaScannerConnection.scanFile(context, new String[]{dst.getAbsolutePath()}, null, null);
            listener.onSuccess();
        } catch (java.io.IOException | RuntimeException e) {
            listener.onFail();
        }
    }

    /** The width and height of a video file (0, 0 when it cannot be read). */
    public static android.util.Pair<Integer, Integer> getVideoSize(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return new android.util.Pair<>(w == null ? 0 : Integer.parseInt(w), h == null ? 0 : Integer.parseInt(h));
        } catch (RuntimeException e) {
            return new android.util.Pair<>(0, 0);
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }
}
