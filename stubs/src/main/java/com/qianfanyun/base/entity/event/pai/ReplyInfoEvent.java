// Stand-in for an event of the maker's base library: a comment row asks for the reply dialog.
package com.qianfanyun.base.entity.event.pai;

/** Sent when a comment is tapped: the thing commented on (sideId), the comment and its author. */
public class ReplyInfoEvent {
    private int sideId;
    private int replyId;
    private String replyUsername;
    private String type;

    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() { return sideId; }
    public int getReplyId() { return replyId; }
    public String getReplyUsername() { return replyUsername; }
    public String getType() { return type; }
}
