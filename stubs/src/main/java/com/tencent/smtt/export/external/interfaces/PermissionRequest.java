// Stand-in for the Tencent X5 web SDK: a page asks for a device resource (camera, microphone ...).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface PermissionRequest {
    Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
