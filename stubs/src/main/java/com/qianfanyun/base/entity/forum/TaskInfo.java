// Stand-in for an entity of the maker's base library: a red packet task a post offers (reply or like to earn).
package com.qianfanyun.base.entity.forum;

public class TaskInfo {
    /** 1 when liking the post earns a reward. */
    public int ping_open;
    public String text;
    public int num;
    public int total;

    public int getPing_open() { return ping_open; }
    public void setPing_open(int ping_open) { this.ping_open = ping_open; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}
