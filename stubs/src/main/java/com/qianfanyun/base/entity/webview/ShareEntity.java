// Stand-in for an entity of the maker's base library: what a share carries (id, title, link, text, image ...).
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.WxParams;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    private String id;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int redPacketId;
    private int redPacketStatus;
    private int shareFlag;
    private String direct;
    private String posterUrl;
    private String shareWord;
    private WxParams wxParams;
    private String shareAppLink;

    public ShareEntity(String id, String title, String link, String content, String imageUrl, int from,
                       int redPacketId, int redPacketStatus, int shareFlag, String direct, String posterUrl,
                       String shareWord, WxParams wxParams) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.shareFlag = shareFlag;
        this.direct = direct;
        this.posterUrl = posterUrl;
        this.shareWord = shareWord;
        this.wxParams = wxParams;
    }

    /** A share with its red-packet state and direct-share flag (no poster, word or mini program). */
    public ShareEntity(String id, String title, String link, String content, String imageUrl, int from,
                       int redPacketId, int redPacketStatus, int shareFlag, String direct) {
        this(id, title, link, content, imageUrl, from, redPacketId, redPacketStatus, shareFlag, direct, "", "", null);
    }

    /** A web page's share: the link it set and, for a mini program, its app link. */
    public ShareEntity(String id, String title, String link, String content, String imageUrl, int from,
                       int shareType, String shareAppLink) {
        this(id, title, link, content, imageUrl, from, 0, 0, shareType, "", "", "", null);
        this.shareAppLink = shareAppLink;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getLink() { return link; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public int getFrom() { return from; }
    public int getRedPacketId() { return redPacketId; }
    public int getRedPacketStatus() { return redPacketStatus; }
    public int getShareFlag() { return shareFlag; }
    public String getDirect() { return direct; }
    public String getShareWord() { return shareWord; }
    public WxParams getWxParams() { return wxParams; }
    public void setWxParams(WxParams wxParams) { this.wxParams = wxParams; }
    public String getShareAppLink() { return shareAppLink; }

    private String userName;
    private String userAvatar;
    private int isUser;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public int getIsUser() { return isUser; }
    public void setIsUser(int isUser) { this.isUser = isUser; }
}
