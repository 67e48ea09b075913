// Stand-in for the maker's IM SDK: the body of a video message.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfVideoMessageContent {
    private String url;
    private String local_path;
    private String cover;
    private String local_cover;
    /** Bytes. */
    private long size;
    private int width;
    private int height;
    /** Seconds. */
    private int duration;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getLocal_cover() { return local_cover; }
    public void setLocal_cover(String local_cover) { this.local_cover = local_cover; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    /** The same as getDuration (seconds). */
    public int getLength() { return duration; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
