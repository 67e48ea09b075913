// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/** The site's red-packet settings for a kind of content: share_status 1 lets a packet be shared for. */
public class PackageConfigEntity implements Serializable {
    public int share_status;

    public int getShare_status() { return share_status; }
    public void setShare_status(int share_status) { this.share_status = share_status; }
}
