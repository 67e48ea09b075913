// Stand-in for the maker's base library: how the reply box looks and what it allows.
package com.qianfanyun.base.wedgit.custom;

import com.qianfanyun.base.entity.forum.CheckAnonymous;

/** hideUser 0: no anonymous switch, 1: switch off, 2: switch on. */
public class ReplyConfig {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int position;
    public int hideUser;
    private CheckAnonymous checkAnonymous;

    public CheckAnonymous getCheckAnonymous() { return checkAnonymous; }
    public void setCheckAnonymous(CheckAnonymous checkAnonymous) { this.checkAnonymous = checkAnonymous; }
}
