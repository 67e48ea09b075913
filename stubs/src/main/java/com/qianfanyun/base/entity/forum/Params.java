// Stand-in for an entity of the maker's base library: the parameters of a post page (counts, states, share data).
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.WxParams;

/** isping/isfavor: 1 when the viewer liked/collected; replies: the floors; totalpages: pages of the reply list. */
public class Params {
    public int is_delete;
    public int tid;
    public int fid;
    public int is_anonymous;
    public int touid;
    public String threadTitle;
    public int isping;
    public int isfavor;
    public String sharelink;
    public String shareimg;
    public String sharecontent;
    public WxParams wxMiniProgram;
    public int replies;
    public int totalReplies;
    public int totalpages;
    public int is_can_del;
    public int package_id;
    public int package_status;
    public int package_open;
    public String direct;
    public String allow_edit_url;
    public String author;
    public String share_poster_url;
    public int is_hot_pings;
    public int is_hide_poster;
    public int is_hide_poster_content;
    public int pingnum;
    public String share_help_num;
    public int show_float_frame;
    public String float_frame_icon;
    public String float_frame_direct;
    public TaskInfo task_reply_info;
    public int allow_like;
    public int allow_reply;

    public int getIs_delete() { return is_delete; }
    public void setIs_delete(int is_delete) { this.is_delete = is_delete; }
    public int getTid() { return tid; }
    public void setTid(int tid) { this.tid = tid; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public int getIs_anonymous() { return is_anonymous; }
    public void setIs_anonymous(int is_anonymous) { this.is_anonymous = is_anonymous; }
    public int getTouid() { return touid; }
    public void setTouid(int touid) { this.touid = touid; }
    public String getThreadTitle() { return threadTitle; }
    public void setThreadTitle(String threadTitle) { this.threadTitle = threadTitle; }
    public int getIsping() { return isping; }
    public void setIsping(int isping) { this.isping = isping; }
    public int getIsfavor() { return isfavor; }
    public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
    public String getSharelink() { return sharelink; }
    public void setSharelink(String sharelink) { this.sharelink = sharelink; }
    public String getShareimg() { return shareimg; }
    public void setShareimg(String shareimg) { this.shareimg = shareimg; }
    public String getSharecontent() { return sharecontent; }
    public void setSharecontent(String sharecontent) { this.sharecontent = sharecontent; }
    public WxParams getWxMiniProgram() { return wxMiniProgram; }
    public void setWxMiniProgram(WxParams wxMiniProgram) { this.wxMiniProgram = wxMiniProgram; }
    public int getReplies() { return replies; }
    public void setReplies(int replies) { this.replies = replies; }
    public int getTotalReplies() { return totalReplies; }
    public void setTotalReplies(int totalReplies) { this.totalReplies = totalReplies; }
    public int getTotalpages() { return totalpages; }
    public void setTotalpages(int totalpages) { this.totalpages = totalpages; }
    public int getIs_can_del() { return is_can_del; }
    public void setIs_can_del(int is_can_del) { this.is_can_del = is_can_del; }
    public int getPackage_id() { return package_id; }
    public void setPackage_id(int package_id) { this.package_id = package_id; }
    public int getPackage_status() { return package_status; }
    public void setPackage_status(int package_status) { this.package_status = package_status; }
    public int getPackage_open() { return package_open; }
    public void setPackage_open(int package_open) { this.package_open = package_open; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getAllow_edit_url() { return allow_edit_url; }
    public void setAllow_edit_url(String allow_edit_url) { this.allow_edit_url = allow_edit_url; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getShare_poster_url() { return share_poster_url; }
    public void setShare_poster_url(String share_poster_url) { this.share_poster_url = share_poster_url; }
    public int getIs_hot_pings() { return is_hot_pings; }
    public void setIs_hot_pings(int is_hot_pings) { this.is_hot_pings = is_hot_pings; }
    public int getIs_hide_poster() { return is_hide_poster; }
    public void setIs_hide_poster(int is_hide_poster) { this.is_hide_poster = is_hide_poster; }
    public int getIs_hide_poster_content() { return is_hide_poster_content; }
    public void setIs_hide_poster_content(int is_hide_poster_content) { this.is_hide_poster_content = is_hide_poster_content; }
    public int getPingnum() { return pingnum; }
    public void setPingnum(int pingnum) { this.pingnum = pingnum; }
    public String getShare_help_num() { return share_help_num; }
    public void setShare_help_num(String share_help_num) { this.share_help_num = share_help_num; }
    public int getShow_float_frame() { return show_float_frame; }
    public void setShow_float_frame(int show_float_frame) { this.show_float_frame = show_float_frame; }
    public String getFloat_frame_icon() { return float_frame_icon; }
    public void setFloat_frame_icon(String float_frame_icon) { this.float_frame_icon = float_frame_icon; }
    public String getFloat_frame_direct() { return float_frame_direct; }
    public void setFloat_frame_direct(String float_frame_direct) { this.float_frame_direct = float_frame_direct; }
    public TaskInfo getTask_reply_info() { return task_reply_info; }
    public void setTask_reply_info(TaskInfo task_reply_info) { this.task_reply_info = task_reply_info; }
    public int getAllow_like() { return allow_like; }
    public void setAllow_like(int allow_like) { this.allow_like = allow_like; }
    public int getAllow_reply() { return allow_reply; }
    public void setAllow_reply(int allow_reply) { this.allow_reply = allow_reply; }
}
