// Stand-in for the app's backend: the forum's boards, posts, replies, likes, collections and read history, in memory.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The boards and their posts, the one board list and post store: the seeded posts and those the app publishes
 * (PublishRoutes) alike are what the post page, the lists and the replies (PostRoutes) show.
 * A post's floors are its replies in the order they came.
 */
public final class ForumData {

    /**
     * A forum board: its home card (a null description keeps it off the home's hot boards), whether it
     * lets replies be anonymous and the switch starts on, its thread types (typeid -> name), who may post
     * (PublishRoutes) and what posting costs.
     */
    public static final class Board {
        public final int fid;
        public final String name;
        public final String desc;
        public int anonymous;
        public int selectAnonymous;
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

        Board(int fid, String name, String desc) {
            this.fid = fid;
            this.name = name;
            this.desc = desc;
        }
    }

    /** A reply: one floor of a post. */
    public static final class Reply {
        public final int pid;
        public final int uid;
        public final int toPid;
        public final String content;
        public final int anonymous;

        public Reply(int pid, int uid, int toPid, String content, int anonymous) {
            this.pid = pid;
            this.uid = uid;
            this.toPid = toPid;
            this.content = content;
            this.anonymous = anonymous;
        }
    }

    /** A post. */
    public static final class Post {
        public final int tid;
        public int fid;
        public final int authorUid;
        public String title;
        public String content;
        public final List<Reply> replies = new ArrayList<>();
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> collects = new HashSet<>();
        public boolean allowReply = true;
        /** The page data as the app sent it (PublishRoutes), null for a seeded post. */
        public JSONObject post;
        /** The order a paid post waits for, 0 once published. */
        public int orderId;
        /** When it was published or last edited, seconds since 1970. */
        public long time;
        /** A seeded post's thread type on its board (0: none) and whether it is a digest (精华) thread. */
        public int typeId;
        public boolean digest;
        /** Whether the boards and the forum column list it. */
        public boolean listed = true;

        public Post(int tid, int fid, int authorUid, String title, String content) {
            this.tid = tid;
            this.fid = fid;
            this.authorUid = authorUid;
            this.title = title;
            this.content = content;
        }

        /** Published (0) or waiting for its order to be paid. */
        public boolean visible() {
            return orderId == 0;
        }

        /** Takes the title, text and reply switch of the page data the app sent. */
        public void setSent(JSONObject sent) {
            post = sent;
            title = sent.getString("title") == null ? "" : sent.getString("title").trim();
            content = text(sent.getJSONArray("items_data"));
            allowReply = !sent.containsKey("allow_reply") || sent.getIntValue("allow_reply") == 1;
        }

        /** The text of the items: each one's text without markup, one per line. */
        private static String text(JSONArray items) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                String t = item.getString("contentWithOutHtml");
                if (t == null || t.trim().isEmpty()) t = item.getString("content") == null ? "" : item.getString("content").replaceAll("<[^>]*>", "");
                if (t.trim().isEmpty()) continue;
                if (out.length() > 0) out.append('\n');
                out.append(t.trim());
            }
            return out.toString();
        }
    }

    public final Map<Integer, Board> boards = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** Read history: uid -> the tids the user opened, newest first, each once. */
    public final Map<Integer, List<Integer>> history = new LinkedHashMap<>();
    private int nextPid = 1;
    private int nextTid = 1;

    public Board addBoard(int fid, String name, String desc) {
        Board b = new Board(fid, name, desc);
        boards.put(fid, b);
        return b;
    }

    public Post addPost(int tid, int fid, int authorUid, String title, String content) {
        Post p = new Post(tid, fid, authorUid, title, content);
        posts.put(tid, p);
        return p;
    }

    /** A new post under the next free tid. */
    public Post newPost(int fid, int authorUid, String title, String content) {
        while (posts.containsKey(nextTid)) nextTid++;
        return addPost(nextTid++, fid, authorUid, title, content);
    }

    /** The published posts of a forum, in the order they came. */
    public List<Post> postsOf(int fid) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.fid == fid && p.visible()) out.add(p);
        }
        return out;
    }

    public Reply addReply(Post post, int uid, int toPid, String content, int anonymous) {
        Reply r = new Reply(nextPid++, uid, toPid, content, anonymous);
        post.replies.add(r);
        return r;
    }

    public void read(int uid, int tid) {
        List<Integer> list = history.computeIfAbsent(uid, k -> new ArrayList<>());
        list.remove(Integer.valueOf(tid));
        list.add(0, tid);
    }

    /** Pages of ten floors; a post without replies still has one page. */
    public static int pageCount(int floors) {
        return floors == 0 ? 1 : (floors + 9) / 10;
    }

    /**
     * Three boards (the first allows anonymous replies and has thread types, the second charges for a
     * post, the third takes none and is off the home) and two posts by the seeded author, the first with
     * 12 replies, both kept off the boards; the seeded users also write the forum column's threads (HomeData).
     */
    void seed(State st) {
        st.users.put(9001, new State.User(9001, "楼主小王", "http://127.0.0.1/avatar/9001.png"));
        st.users.put(9002, new State.User(9002, "路人小李", "http://127.0.0.1/avatar/9002.png"));
        Board life = addBoard(1, "本地生活", "吃喝玩乐都在这里");
        life.anonymous = 1;
        life.types.put(1, "求助");
        life.types.put(2, "分享");
        Board market = addBoard(2, "二手市场", "闲置物品转让");
        market.publishCash = 1;
        market.rewardOpen = false;
        market.imageLimit = 3;
        Board notice = addBoard(3, "站务公告", null);
        notice.allowPublish = false;
        notice.refuseText = "只有管理员可以在本版发帖";
        Post first = addPost(101, 1, 9001, "周末去哪儿玩", "推荐几个周边的好去处，欢迎补充。");
        for (int i = 1; i <= 12; i++) addReply(first, 9002, 0, "第" + i + "条回复", 0);
        first.listed = false;
        addPost(102, 2, 9001, "今天天气不错", "出来晒太阳。").listed = false;
    }
}
