// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/** The answer to a sent comment: the new comment as a feed row (reply) and the new comment count. */
public class PaiReplyCallBackEntity implements Serializable {
    private ReplyItem reply;
    private String reply_num = "0";

    public ReplyItem getReply() { return reply; }
    public void setReply(ReplyItem reply) { this.reply = reply; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }

    /** A feed row of a comment: its module type and the comment. */
    public static class ReplyItem implements Serializable {
        private int type;
        private PaiReplyEntity data;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public PaiReplyEntity getData() { return data; }
        public void setData(PaiReplyEntity data) { this.data = data; }
    }
}
