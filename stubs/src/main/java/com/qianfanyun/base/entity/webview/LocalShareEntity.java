// Stand-in for an entity of the maker's base library: the in-app actions the share panel offers for a post.
package com.qianfanyun.base.entity.webview;

public class LocalShareEntity {
    private String id;
    private String link;
    private int from;
    private int fid;
    private int redPacketId;
    private int redPacketStatus;
    private String reportParam;
    private int innerBbsId;
    private int authorUid;
    private boolean needCharge;
    private boolean showNavigation;
    private String extra;
    private String tTitle;

    public LocalShareEntity(String id, String link, int from, int fid, int redPacketId, int redPacketStatus,
                            String reportParam, int innerBbsId, int authorUid, boolean needCharge,
                            boolean showNavigation, String extra) {
        this.id = id;
        this.link = link;
        this.from = from;
        this.fid = fid;
        this.redPacketId = redPacketId;
        this.redPacketStatus = redPacketStatus;
        this.reportParam = reportParam;
        this.innerBbsId = innerBbsId;
        this.authorUid = authorUid;
        this.needCharge = needCharge;
        this.showNavigation = showNavigation;
        this.extra = extra;
    }

    public void settTitle(String title) { this.tTitle = title; }
    public String gettTitle() { return tTitle; }
    public String getId() { return id; }
    public String getLink() { return link; }
    public int getFid() { return fid; }
    public int getAuthorUid() { return authorUid; }
}
