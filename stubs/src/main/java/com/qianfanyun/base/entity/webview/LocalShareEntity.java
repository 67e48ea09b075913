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

    private int isCollected;

    /** A pai post's entries: its red packet and whether the viewer collected it. */
    public LocalShareEntity(String id, String link, int from, int redPacketId, int redPacketStatus, int isCollected, String extra) {
        this(id, link, from, 0, redPacketId, redPacketStatus, null, 0, 0, false, false, extra);
        this.isCollected = isCollected;
    }

    public int getIsCollected() { return isCollected; }

    /** A share of a page by its link alone (no post entries). */
    public LocalShareEntity(String link, String extra) {
        this(null, link, 0, 0, 0, 0, null, 0, 0, false, false, extra);
    }

    public void settTitle(String title) { this.tTitle = title; }
    public String gettTitle() { return tTitle; }
    public String getId() { return id; }
    public String getLink() { return link; }
    public int getFid() { return fid; }
    public int getAuthorUid() { return authorUid; }

    private boolean inBlacklist;
    private String remarkName;
    private String nickname;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int authorId;

    /** A user's home page: the user (id), whether the viewer blacklisted them, remark and nickname. */
    public LocalShareEntity(String link, int from, String id, boolean inBlacklist, String remarkName, String nickname,
                            String extra) {
        this(id, link, from, 0, 0, 0, null, 0, 0, false, false, extra);
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.nickname = nickname;
    }

    private int isFavor;
    private boolean fromAllPlat;
    private int childPlatIndex;
    private Object forum;

    /** A forum board's page: the board (id), whether the user keeps it, where it was opened from. */
    public LocalShareEntity(String id, String link, int from, int isFavor, boolean fromAllPlat, int childPlatIndex,
                            Object forum) {
        this(id, link, from, 0, 0, 0, null, 0, 0, false, false, null);
        this.isFavor = isFavor;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forum = forum;
    }

    public int getIsFavor() { return isFavor; }
    public boolean isFromAllPlat() { return fromAllPlat; }
    public int getChildPlatIndex() { return childPlatIndex; }
    public Object getForum() { return forum; }

    public boolean isInBlacklist() { return inBlacklist; }
    public String getRemarkName() { return remarkName; }
    public String getNickname() { return nickname; }
    public int getReportBelongId() { return reportBelongId; }
    public void setReportBelongId(int reportBelongId) { this.reportBelongId = reportBelongId; }
    public int getReportType() { return reportType; }
    public void setReportType(int reportType) { this.reportType = reportType; }
    public int getReportUid() { return reportUid; }
    public void setReportUid(int reportUid) { this.reportUid = reportUid; }
    public int getAuthorId() { return authorId; }
    public void setAuthorId(int authorId) { this.authorId = authorId; }
}
