// Stand-in for the app's backend: the forum's posts, replies, likes, collections and read history, in memory.
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Forums and their posts; a post's floors are its replies in the order they came. */
public final class ForumData {

    /** A forum (board): whether it lets replies be anonymous, and whether the switch starts on. */
    public static final class Forum {
        public final int fid;
        public final String name;
        public final int anonymous;
        public final int selectAnonymous;

        public Forum(int fid, String name, int anonymous, int selectAnonymous) {
            this.fid = fid;
            this.name = name;
            this.anonymous = anonymous;
            this.selectAnonymous = selectAnonymous;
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
        public final int fid;
        public final int authorUid;
        public final String title;
        public final String content;
        public final List<Reply> replies = new ArrayList<>();
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> collects = new HashSet<>();
        public boolean allowReply = true;

        public Post(int tid, int fid, int authorUid, String title, String content) {
            this.tid = tid;
            this.fid = fid;
            this.authorUid = authorUid;
            this.title = title;
            this.content = content;
        }
    }

    public final Map<Integer, Forum> forums = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** Read history: uid -> the tids the user opened, newest first, each once. */
    public final Map<Integer, List<Integer>> history = new LinkedHashMap<>();
    private int nextPid = 1;

    public Forum addForum(int fid, String name, int anonymous, int selectAnonymous) {
        Forum f = new Forum(fid, name, anonymous, selectAnonymous);
        forums.put(fid, f);
        return f;
    }

    public Post addPost(int tid, int fid, int authorUid, String title, String content) {
        Post p = new Post(tid, fid, authorUid, title, content);
        posts.put(tid, p);
        return p;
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

    /** Two forums (one allows anonymous replies) and two posts by the seeded author, the first with 12 replies. */
    void seed(State st) {
        st.users.put(9001, new State.User(9001, "楼主小王", "http://127.0.0.1/avatar/9001.png"));
        st.users.put(9002, new State.User(9002, "路人小李", "http://127.0.0.1/avatar/9002.png"));
        addForum(1, "本地生活", 1, 0);
        addForum(2, "闲聊灌水", 0, 0);
        Post first = addPost(101, 1, 9001, "周末去哪儿玩", "推荐几个周边的好去处，欢迎补充。");
        for (int i = 1; i <= 12; i++) addReply(first, 9002, 0, "第" + i + "条回复", 0);
        addPost(102, 2, 9001, "今天天气不错", "出来晒太阳。");
    }
}
