package com.pelmevex.app277290.entity.my;

/** The viewer's relation to another user (follow and blacklist states). */
public class ResultUserCheckRelationEntity {
    private int is_follow;
    private int in_blacklist;

    public int getIs_follow() { return is_follow; }
    public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
    public int getIn_blacklist() { return in_blacklist; }
    public void setIn_blacklist(int in_blacklist) { this.in_blacklist = in_blacklist; }
}
