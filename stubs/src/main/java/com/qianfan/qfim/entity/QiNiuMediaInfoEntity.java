// Stand-in for the maker's IM library entity: one file stored on the upload server.
package com.qianfan.qfim.entity;

/** {@code key} is the stored name; {@code url}/{@code thumbnailUrl} are filled once known. */
public class QiNiuMediaInfoEntity {
    private String key;
    private int width;
    private int height;
    private String url;
    private String thumbnailUrl;

    public QiNiuMediaInfoEntity() {
    }

    public QiNiuMediaInfoEntity(String key, int width, int height, String url, String thumbnailUrl) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
}
