// Stand-in for the app's backend: what publishing keeps besides the boards and posts (failed posts, uploads, ids).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Held in State; changed only under the server's lock. The boards and published posts are in State.forum (ForumData). */
public final class PublishState {

    /** A post the server refused: as it was sent, and why. */
    public static final class Failed {
        public final int publishId;
        public final int uid;
        public final JSONObject post;
        public final String reason;
        public final long time;

        Failed(int publishId, int uid, JSONObject post, String reason, long time) {
            this.publishId = publishId;
            this.uid = uid;
            this.post = post;
            this.reason = reason;
            this.time = time;
        }
    }

    public final Map<Integer, Failed> failed = new LinkedHashMap<>();
    /** Uploaded files: url -> size in bytes. */
    public final Map<String, Integer> uploads = new LinkedHashMap<>();
    public int nextPublishId = 1;
    public int nextOrderId = 1;
}
