// Stand-in for the maker's base library event: a greeting was picked in a say-hi dialog (tag = the screen that opened it).
package com.qianfanyun.base.entity.event.pai;

public class PaiGreetEvent {
    private final String tag;
    private final int uid;
    private final int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() { return tag; }
    public int getUid() { return uid; }
    public int getNotifytext_id() { return notifytext_id; }
}
