// Stand-in for an entity of the maker's base library: one image of a preview.
package com.qianfanyun.base.entity.photo;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * {@code src} is shown first; {@code big_src} is the original. {@code state}: 0 original not
 * downloaded, 1 downloading ({@code progress} holds the last percent text), 2 downloaded.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The image a save should fetch: the original when there is one, else the shown image. */
    public String getDownLoadPic() {
        return TextUtils.isEmpty(big_src) ? src : big_src;
    }
}
