// Stand-in for an event of the maker's libraries: a red packet was received.
package com.qianfanyun.base.entity.event.pai;

public class RedPacketReceiveEvent {
    private int type;
    private int id;

    public RedPacketReceiveEvent() {
    }

    public RedPacketReceiveEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
