// Stand-in for the maker's post-state helper: tells the open screens a post's like or reply changed (EventBus).
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import de.greenrobot.event.EventBus;

public final class PostStateUtil {

    private PostStateUtil() {
    }

    /** The event posted for a change of post targetId. */
    public static final class PostStateEvent {
        public final int targetId;
        /** Set for a like change. */
        public final Boolean liked;
        /** Set for a new reply. */
        public final PaiReplyEntity reply;

        PostStateEvent(int targetId, Boolean liked, PaiReplyEntity reply) {
            this.targetId = targetId;
            this.liked = liked;
            this.reply = reply;
        }
    }

    public static void syncLike(int targetId, boolean liked) {
        EventBus.getDefault().post(new PostStateEvent(targetId, liked, null));
    }

    public static void syncReply(int targetId, PaiReplyEntity reply) {
        EventBus.getDefault().post(new PostStateEvent(targetId, null, reply));
    }
}
