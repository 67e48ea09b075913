/*
 * Wraps an InfoFlowPaiEntity as a list item that equals another item when their entity ids match,
 * except that an ad never equals anything.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import item.BaseItem;

public class PaiFriendItem extends BaseItem {
    public InfoFlowPaiEntity entity;
    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj instanceof PaiFriendItem) {
            PaiFriendItem otherItem = (PaiFriendItem) obj;
            // If either side is an ad the result is false, even when compared with itself. Both
            // entities must be non-null here.
            if (otherItem.getEntity().getIs_ad() == 1 || getEntity().getIs_ad() == 1) {
                return false;
            }
            if (otherItem.getEntity().getId() == getEntity().getId()) {
                isEquals = true;
            }
        }
        return isEquals;
    }
}
