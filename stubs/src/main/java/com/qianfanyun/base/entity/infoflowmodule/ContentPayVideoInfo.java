// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A paid-content video: where it plays (a web page url, or the player's play_url), its counts. */
public class ContentPayVideoInfo implements Serializable {
    private int id;
    private String title = "";
    private String description = "";
    private String cover = "";
    private String url = "";
    private String play_url = "";
    private String view_num = "0";
    private String reply_num = "0";
    private String like_num = "0";
    private boolean is_like;
    private long currentProgress;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPlay_url() { return play_url; }
    public void setPlay_url(String play_url) { this.play_url = play_url; }
    public String getView_num() { return view_num; }
    public void setView_num(String view_num) { this.view_num = view_num; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public boolean getIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }
}
