// Stand-in for the maker's base library camera mode helper.
package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

/** Whether the in-app camera is on for a use; off here, so the system picker is used. */
public final class CameraModeUtil {

    public static boolean isEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return false;
    }

    /** The system camera is used wherever the in-app camera is off. */
    public static boolean isSystemCamera(CameraConfig.CAMERA_USE_MODE mode) {
        return !isEnabled(mode);
    }
}
