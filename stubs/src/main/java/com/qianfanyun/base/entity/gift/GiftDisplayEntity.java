// Stand-in for an entity of the maker's base library: the gift a result names.
package com.qianfanyun.base.entity.gift;

public class GiftDisplayEntity {
    private String giftName;
    private int giftCount;

    public GiftDisplayEntity(String giftName, int giftCount) {
        this.giftName = giftName;
        this.giftCount = giftCount;
    }

    public String getGiftName() { return giftName; }
    public int getGiftCount() { return giftCount; }
}
