// Stand-in for the maker's base library: tells the other screens that show a pai post what changed on its detail page.
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/** Each change goes out on the app's event bus. */
public final class PaiSyncUtil {

    private PaiSyncUtil() {
    }

    /** The post was liked or unliked. */
    public static void syncLike(int paiId, boolean liked) {
        EventBusProvider.INSTANCE.post(new PaiPostLikeEvent(paiId, liked));
    }

    /** A reply was added to the post. */
    public static void syncReply(int paiId, PaiReplyEntity reply) {
        EventBusProvider.INSTANCE.post(new PaiSyncEvent(PaiSyncEvent.REPLY, paiId, reply));
    }

    /** The post was deleted. */
    public static void syncDelete(int paiId) {
        EventBusProvider.INSTANCE.post(new PaiSyncEvent(PaiSyncEvent.DELETE, paiId, null));
    }

    /** A reply added to, or the deletion of, a pai post. */
    public static final class PaiSyncEvent {
        public static final int REPLY = 1;
        public static final int DELETE = 2;

        private final int action;
        private final int paiId;
        private final PaiReplyEntity reply;

        public PaiSyncEvent(int action, int paiId, PaiReplyEntity reply) {
            this.action = action;
            this.paiId = paiId;
            this.reply = reply;
        }

        public int getAction() { return action; }
        public PaiReplyEntity getReply() { return reply; }
    }
}
