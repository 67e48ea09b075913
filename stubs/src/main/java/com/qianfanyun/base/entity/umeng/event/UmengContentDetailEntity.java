// Stand-in for an entity of the maker's statistics library: one "content viewed" report.
package com.qianfanyun.base.entity.umeng.event;

public class UmengContentDetailEntity {
    private String contentId;
    private int userId;
    private String userLevel;
    private String contentType;
    private String contentForum;
    private long watchLength;
    private long holdDuration;
    private String contentTalk;
    private String contentDetails;
    private int pictureCount;

    public void setUM_Key_Content_talk(String contentTalk) { this.contentTalk = contentTalk; }
    public void setUM_Key_Content_details(String contentDetails) { this.contentDetails = contentDetails; }
    public void setUM_Key_Content_picnum(int pictureCount) { this.pictureCount = pictureCount; }

    public void setUM_Key_Content_id(String contentId) { this.contentId = contentId; }
    public void setUM_Key_User_ID(int userId) { this.userId = userId; }
    public void setUM_Key_User_Level(String userLevel) { this.userLevel = userLevel; }
    public void setUM_Key_Content_Type(String contentType) { this.contentType = contentType; }
    public void setUM_Key_Content_forum(String contentForum) { this.contentForum = contentForum; }
    public void setUM_Key_Content_Video_Watch_Length(long watchLength) { this.watchLength = watchLength; }
    public void setUM_Key_Hold_Duration(long holdDuration) { this.holdDuration = holdDuration; }

    @Override
    public String toString() {
        return "content=" + contentId + " user=" + userId + " level=" + userLevel + " type=" + contentType
                + " forum=" + contentForum + " talk=" + contentTalk + " pictures=" + pictureCount + " watch=" + watchLength + "ms hold=" + holdDuration + "s";
    }
}
