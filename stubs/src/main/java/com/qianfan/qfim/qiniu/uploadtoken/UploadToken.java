// Stand-in for the maker's IM library: the upload credentials the server hands out.
package com.qianfan.qfim.qiniu.uploadtoken;

/** keyMode 1: the app names each file; otherwise the storage names it. {@code domain}: where stored files are read. */
public class UploadToken {
    private int keyMode;
    private String imageToken;
    private String videoToken;
    private String domain;

    public int getKeyMode() { return keyMode; }
    public void setKeyMode(int keyMode) { this.keyMode = keyMode; }
    public String getImageToken() { return imageToken; }
    public void setImageToken(String imageToken) { this.imageToken = imageToken; }
    public String getVideoToken() { return videoToken; }
    public void setVideoToken(String videoToken) { this.videoToken = videoToken; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
}
