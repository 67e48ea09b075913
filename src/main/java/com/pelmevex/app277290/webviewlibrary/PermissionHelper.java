package com.pelmevex.app277290.webviewlibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers a page's request for the camera or microphone: granted when the app already holds the
 * matching permission, denied otherwise.
 */
public final class PermissionHelper {

    /** A page's request, whichever engine it came from. */
    public interface Request {
        String[] getResources();

        void grant(String[] resources);

        void deny();
    }

    private PermissionHelper() {
    }

    public static void requestPermission(Context context, Request request) {
        for (String r : request.getResources()) {
            String permission = r.endsWith("VIDEO_CAPTURE") ? android.Manifest.permission.CAMERA
                    : r.endsWith("AUDIO_CAPTURE") ? android.Manifest.permission.RECORD_AUDIO : null;
            if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                request.deny();
                return;
            }
        }
        request.grant(request.getResources());
    }
}
