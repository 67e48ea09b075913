/*
 * Public-field holder pairing an h5 string with a nested WechatBean of five strings: appid, gid,
 * qrcode, page and mini_direct. Every field starts null.
 */
package com.pelmevex.app277290.entity;

public class WaiMaiLinkEntity {
    public String h5;

    public WechatBean wechat;

    public static class WechatBean {
        public String appid;
        public String gid;
        public String qrcode;
        public String page;
        public String mini_direct;
    }
}
