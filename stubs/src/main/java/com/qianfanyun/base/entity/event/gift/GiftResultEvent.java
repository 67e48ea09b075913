// Stand-in for an event of the maker's libraries: a gift was given (isSuccess 1) or not, for a web page.
package com.qianfanyun.base.entity.event.gift;

import com.qianfanyun.base.entity.gift.GiftDisplayEntity;

public class GiftResultEvent {
    private String tag;
    private int isSuccess;
    private int orderId;
    private GiftDisplayEntity displayEntity;
    private String jsCallbackName;

    public GiftResultEvent(String tag, int isSuccess, int orderId, GiftDisplayEntity displayEntity, String jsCallbackName) {
        this.tag = tag;
        this.isSuccess = isSuccess;
        this.orderId = orderId;
        this.displayEntity = displayEntity;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() { return tag; }
    public int getIsSuccess() { return isSuccess; }
    public int getOrderId() { return orderId; }
    public GiftDisplayEntity getDisplayEntity() { return displayEntity; }
    public String getJsCallbackName() { return jsCallbackName; }
}
