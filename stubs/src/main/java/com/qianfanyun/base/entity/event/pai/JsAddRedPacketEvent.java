// Stand-in for an event of the maker's libraries: a red packet added for a web page.
package com.qianfanyun.base.entity.event.pai;

public class JsAddRedPacketEvent {
    private int order_id;
    private int package_id;
    private String funcationName;

    public JsAddRedPacketEvent() {
    }

    public JsAddRedPacketEvent(int order_id, int package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    public int getOrder_id() { return order_id; }
    public void setOrder_id(int order_id) { this.order_id = order_id; }
    public int getPackage_id() { return package_id; }
    public void setPackage_id(int package_id) { this.package_id = package_id; }
    public String getFuncationName() { return funcationName; }
    public void setFuncationName(String funcationName) { this.funcationName = funcationName; }
}
