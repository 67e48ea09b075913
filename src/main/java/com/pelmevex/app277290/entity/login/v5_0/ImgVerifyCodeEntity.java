package com.pelmevex.app277290.entity.login.v5_0;

/** The image-code state of a session: open is 1 when a code must be typed; captcha is a JPEG data URI. */
public class ImgVerifyCodeEntity {
    private int open;
    private String sessKey;
    private String captcha;

    public int getOpen() { return open; }
    public void setOpen(int open) { this.open = open; }
    public String getSessKey() { return sessKey; }
    public void setSessKey(String sessKey) { this.sessKey = sessKey; }
    public String getCaptcha() { return captcha; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
}
