// Stand-in for an event of the maker's base library: a greeting chosen in the say-hi dialog (posted on the app's bus).
package com.qianfanyun.base.entity.event.pai;

public class PaiGreetEvent {
    private final String tag;
    private final int uid;
    private final int notifytext_id;

    /** tag: the screen that opened the dialog; uid: whom to greet; notifytext_id: the greeting chosen. */
    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() { return tag; }
    public int getUid() { return uid; }
    public int getNotifytext_id() { return notifytext_id; }
}
