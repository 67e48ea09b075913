// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum;

/** What a share of a page carries: title, link, text, image and the direct-share flag. */
public class ForumPlateShareEntity {
    private String title = "";
    private String url = "";
    private String desc = "";
    private String image = "";
    private String direct = "";

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
