// Stand-in for an event of the maker's base library: a red packet changed state.
package com.qianfanyun.base.entity.event;

public class RedPacketStateEvent {

    public int id;
    public int state;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
