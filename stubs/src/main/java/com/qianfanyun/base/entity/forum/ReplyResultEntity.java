// Stand-in for an entity of the maker's base library: the answer to a reply (its id, floor and the post's new count).
package com.qianfanyun.base.entity.forum;

public class ReplyResultEntity {
    public int pid;
    public int position;
    public int replies;
    public int is_anonymous;
    public String reply_username;
    public String reply_avatar;
    public TaskInfo task_reply_info;

    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getReplies() { return replies; }
    public void setReplies(int replies) { this.replies = replies; }
    public int getIs_anonymous() { return is_anonymous; }
    public void setIs_anonymous(int is_anonymous) { this.is_anonymous = is_anonymous; }
    public String getReply_username() { return reply_username; }
    public void setReply_username(String reply_username) { this.reply_username = reply_username; }
    public String getReply_avatar() { return reply_avatar; }
    public void setReply_avatar(String reply_avatar) { this.reply_avatar = reply_avatar; }
    public TaskInfo getTask_reply_info() { return task_reply_info; }
    public void setTask_reply_info(TaskInfo task_reply_info) { this.task_reply_info = task_reply_info; }
}
