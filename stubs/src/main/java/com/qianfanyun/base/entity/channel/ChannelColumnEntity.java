// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * One column of a channel's tab row: its id (col_id), title, and show_ret (which column fragment
 * shows it); ad_url and new_label_cmd for web columns, is_recommend, feed_id for make-friends.
 */
public class ChannelColumnEntity implements Serializable {
    private int col_id;
    private String col_name;
    private int show_ret;
    private String ad_url = "";
    private String new_label_cmd = "";
    private int is_recommend;
    private String feed_id = "";

    public int getCol_id() { return col_id; }
    public void setCol_id(int col_id) { this.col_id = col_id; }
    public String getCol_name() { return col_name; }
    public void setCol_name(String col_name) { this.col_name = col_name; }
    public int getShow_ret() { return show_ret; }
    public void setShow_ret(int show_ret) { this.show_ret = show_ret; }
    public String getAd_url() { return ad_url; }
    public void setAd_url(String ad_url) { this.ad_url = ad_url; }
    public String getNew_label_cmd() { return new_label_cmd; }
    public void setNew_label_cmd(String new_label_cmd) { this.new_label_cmd = new_label_cmd; }
    public int getIs_recommend() { return is_recommend; }
    public void setIs_recommend(int is_recommend) { this.is_recommend = is_recommend; }
    public String getFeed_id() { return feed_id; }
    public void setFeed_id(String feed_id) { this.feed_id = feed_id; }
}
