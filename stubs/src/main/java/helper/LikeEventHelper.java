// Stand-in for the maker's like-event helper: tells the open screens a like went through (EventBus).
package helper;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import de.greenrobot.event.EventBus;

public final class LikeEventHelper {

    private LikeEventHelper() {
    }

    /** Posts the server's answer to a like (null is not posted). */
    public static void post(ThumbsUpEntity entity) {
        if (entity != null) EventBus.getDefault().post(entity);
    }
}
