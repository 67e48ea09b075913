// Stand-in for an entity of the maker's base library: a dating photo as the server holds it after a save.
package com.qianfanyun.base.entity.my;

public class PhotoBackData implements java.io.Serializable {
    private int id;
    private String url;
    private String big_url;
    private String video_url;
    private String key;
    private int width;
    private int height;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBig_url() { return big_url; }
    public void setBig_url(String big_url) { this.big_url = big_url; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
