// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.my;

/** A post the server could not publish (or the user cancelled): its publish id, board, title and why. */
public class PublishFailDraftEntity {
    public int publish_id;
    public int fid;
    public String forum_name = "";
    public String title = "";
    public String content = "";
    public String reason = "";
    public long time;
}
