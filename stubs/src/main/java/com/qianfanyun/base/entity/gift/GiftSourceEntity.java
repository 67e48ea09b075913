// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftSourceEntity implements Serializable {
    private int type;
    private int toUid;
    private int targetId;
    private int fid;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getToUid() { return toUid; }
    public void setToUid(int toUid) { this.toUid = toUid; }
    public int getTargetId() { return targetId; }
    public void setTargetId(int targetId) { this.targetId = targetId; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
}
