// Stand-in for an event of the maker's libraries: a post or pai was liked or unliked.
package com.qianfanyun.base.entity.event.pai;

public class PaiPostLikeEvent {
    private int fid;
    private boolean like;

    public PaiPostLikeEvent() {
    }

    public PaiPostLikeEvent(int fid, boolean like) {
        this.fid = fid;
        this.like = like;
    }

    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
}
