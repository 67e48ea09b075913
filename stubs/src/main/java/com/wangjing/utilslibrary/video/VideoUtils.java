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
}
