// Stand-in for an event of the maker's libraries: a reply of a pai post was deleted.
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/** The deleted reply and the module adapter (of the detail list) that showed it. */
public class PaiDeleteReplyEvent {
    private final Object deleteAdapter;
    private final PaiReplyEntity paiReplyEntity;

    public PaiDeleteReplyEvent(Object deleteAdapter, PaiReplyEntity paiReplyEntity) {
        this.deleteAdapter = deleteAdapter;
        this.paiReplyEntity = paiReplyEntity;
    }

    public Object getDeleteAdapter() { return deleteAdapter; }
    public PaiReplyEntity getpaiReplyEntity() { return paiReplyEntity; }
}
