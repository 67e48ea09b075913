// Stand-in for the maker's base library camera settings.
package com.qianfanyun.base.business.photo;

public final class CameraConfig {
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM,
        FRIEND
    }
}
