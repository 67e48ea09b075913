// Stand-in for an entity of the maker's base library: a photo or video of a dating profile (status 0 in review, 1 passed, 2 rejected; type 1 on the server, 0 local).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class PhotoInfoEntity implements Serializable {
    private int id;
    private String url;
    private String big_url;
    private int width;
    private int height;
    private String video_url;
    private String key;
    private String loaclUrl;
    private boolean localVideo;
    private int maskStatus;
    private int status;
    private int type;
    private int sort;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBig_url() { return big_url; }
    public void setBig_url(String big_url) { this.big_url = big_url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getLoaclUrl() { return loaclUrl; }
    public void setLoaclUrl(String loaclUrl) { this.loaclUrl = loaclUrl; }
    public boolean isLocalVideo() { return localVideo; }
    public void setLocalVideo(boolean localVideo) { this.localVideo = localVideo; }
    public int getMaskStatus() { return maskStatus; }
    public void setMaskStatus(int maskStatus) { this.maskStatus = maskStatus; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }
}
