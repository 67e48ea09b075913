// Stand-in for the app's backend: what publishing needs to know (boards, failed posts, uploads).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Held in State; changed only under the server's lock. The published posts are in State.forum (ForumData). */
public final class PublishState {

    /** A forum board: its thread types (typeid -> name), who may post, what posting costs. */
    public static final class Board {
        public final int fid;
        public final String name;
        public final Map<Integer, String> types = new LinkedHashMap<>();
        public boolean allowPublish = true;
        public String refuseText = "";
        /** Yuan a post costs here, 0 for free. */
        public int publishCash;
        /** Yuan an anonymous post costs here. */
        public int anonymityCash = 1;
        public boolean rewardOpen = true;
        public boolean replyLikeLimits = true;
        public int imageLimit = 9;

        Board(int fid, String name) {
            this.fid = fid;
            this.name = name;
        }
    }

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

    public final Map<Integer, Board> boards = new LinkedHashMap<>();
    public final Map<Integer, Failed> failed = new LinkedHashMap<>();
    /** Uploaded files: url -> size in bytes. */
    public final Map<String, Integer> uploads = new LinkedHashMap<>();
    public int nextPublishId = 1;
    public int nextOrderId = 1;

    PublishState() {
        Board life = addBoard(1, "本地生活");
        life.types.put(1, "求助");
        life.types.put(2, "分享");
        Board market = addBoard(2, "二手市场");
        market.publishCash = 1;
        market.rewardOpen = false;
        market.imageLimit = 3;
        Board notice = addBoard(3, "站务公告");
        notice.allowPublish = false;
        notice.refuseText = "只有管理员可以在本版发帖";
    }

    public Board addBoard(int fid, String name) {
        Board b = new Board(fid, name);
        boards.put(fid, b);
        return b;
    }
}
