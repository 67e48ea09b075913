// Stand-in for an event of the maker's libraries: the post page asks to reply to a reply.
package postevent;

public class ReplyRequestEvent {
    private String tag;
    private String pid;
    private String userName;
    private String userTag;
    private String replyHint;

    public ReplyRequestEvent() {
    }

    public ReplyRequestEvent(String tag, String pid, String userName, String userTag, String replyHint) {
        this.tag = tag;
        this.pid = pid;
        this.userName = userName;
        this.userTag = userTag;
        this.replyHint = replyHint;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserTag() { return userTag; }
    public void setUserTag(String userTag) { this.userTag = userTag; }
    public String getReplyHint() { return replyHint; }
    public void setReplyHint(String replyHint) { this.replyHint = replyHint; }
}
