// Stand-in for the app's backend: the pai (short) posts, their replies and collections (in memory).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the pai post routes answer from. Likes of a post are kept with the other screens' likes
 * ({@link ScreensData#paiLikes}), so the likers list and the active list see them too.
 */
public final class PaiPostData {

    /** A pai post. */
    public static final class Post {
        public final int id;
        public final int uid;
        public final String content;
        /** Picture addresses; a path without a scheme is a file of this server. */
        public final List<String> images = new ArrayList<>();
        /** Topic names. */
        public final List<String> topics = new ArrayList<>();
        public String address = "";
        public double latitude;
        public double longitude;
        public final long time;
        public boolean replyBan;
        /** 1: the page shows the author in its title bar. */
        public int viewStyle = 1;
        public boolean deleted;
        public final Set<Integer> collectors = new LinkedHashSet<>();

        public Post(int id, int uid, String content, long time) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.time = time;
        }
    }

    /** A reply; parent 0 for a reply to the post, else the reply it is under; to: the reply it answers (0: none). */
    public static final class Reply {
        public final int id;
        public final int postId;
        public final int parent;
        public final int to;
        public final int uid;
        public final String content;
        public final long time;

        public Reply(int id, int postId, int parent, int to, int uid, String content, long time) {
            this.id = id;
            this.postId = postId;
            this.parent = parent;
            this.to = to;
            this.uid = uid;
            this.content = content;
            this.time = time;
        }
    }

    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** All replies, oldest first. */
    public final List<Reply> replies = new ArrayList<>();
    private int nextReplyId = 1;

    PaiPostData(State st) {
        long t = 1_700_000_000L;
        Post p1 = new Post(1, 101, "周末去爬山，山顶的云海太美了，下次约上朋友一起来！", t);
        p1.images.add(picture(st, "pai/1-1.png", new java.awt.Color(0x6FA8DC)));
        p1.images.add(picture(st, "pai/1-2.png", new java.awt.Color(0x93C47D)));
        p1.topics.add("周末去哪儿");
        p1.address = "青龙山";
        p1.latitude = 30.25;
        p1.longitude = 120.16;
        posts.put(p1.id, p1);
        Post p2 = new Post(2, 102, "老街口新开了一家面馆，味道不错。", t + 3600);
        p2.viewStyle = 0;
        posts.put(p2.id, p2);
        // Twelve replies on the first post, one from each of the seeded users, a minute apart.
        for (int i = 0; i < 12; i++) {
            addReply(1, 0, 0, 103 + (i % 12), "第" + (i + 1) + "条回复", t + 600 + i * 60L);
        }
        st.settings.put("poster_switch", 1);
        st.settings.put("red_packet_switch", 1);
        st.settings.put("author_delete_switch", 1);
        st.settings.put("reply_ban_text", "作者已关闭回复");
        st.settings.put("pai_packet_share_status", 1);
    }

    /** A plain picture of the given colour, kept with the uploads; its path under the server ("files/..."). */
    private static String picture(State st, String key, java.awt.Color color) {
        st.uploads.put(key, "public", Rows.picture(480, 320, color, "png", g -> { }), "image/png");
        return "files/" + key;
    }

    public Reply addReply(int postId, int parent, int to, int uid, String content, long time) {
        Reply r = new Reply(nextReplyId++, postId, parent, to, uid, content, time);
        replies.add(r);
        return r;
    }

    public Reply reply(int id) {
        return Rows.first(replies, r -> r.id == id);
    }

    /** Every reply on the post, replies to replies included. */
    public int replyCount(int postId) {
        return Rows.count(replies, r -> r.postId == postId);
    }
}
