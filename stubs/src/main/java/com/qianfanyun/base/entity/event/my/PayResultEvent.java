// Stand-in for an event of the maker's base library: the outcome of a payment (9000 = paid).
package com.qianfanyun.base.entity.event.my;

public class PayResultEvent {

    public int resultCode;
    public int orderId;
    public String tag;
    /** The JS callback of the web page that asked for the payment, and the payment's message. */
    public String functionName;
    public String resultText;

    public PayResultEvent() {
    }

    public PayResultEvent(int resultCode, int orderId, String tag) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.tag = tag;
    }

    public int getResultCode() { return resultCode; }
    public int getOrderId() { return orderId; }
    public String getTag() { return tag; }
    public String getFunctionName() { return functionName; }
    public String getResultText() { return resultText; }
}
