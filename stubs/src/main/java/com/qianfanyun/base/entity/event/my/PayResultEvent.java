// Stand-in for an event of the maker's base library: a payment finished.
package com.qianfanyun.base.entity.event.my;

public class PayResultEvent {
    public int order_id;
    public boolean success;
}
