// Stand-in for the app's backend: the data behind the routed screens (likers, ...).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Who liked which pai post or forum thread (and the users they seed); part of {@link State}. */
public final class ScreensData {

    /** One like: who and when (seconds). */
    public static final class Like {
        public final int uid;
        public final long time;

        public Like(int uid, long time) {
            this.uid = uid;
            this.time = time;
        }
    }

    /** A user's real-name verification: status (0 in review, 1 passed, 2 failed, 4 forbidden) and the reason. */
    public static final class FaceAuth {
        public final int status;
        public final String reason;

        public FaceAuth(int status, String reason) {
            this.status = status;
            this.reason = reason;
        }
    }

    /** The status of a user who never asked to be verified. */
    public static final int FACE_AUTH_NONE = 3;

    /** uid -> the user's verification; a user without an entry has none. */
    public final Map<Integer, FaceAuth> faceAuth = new LinkedHashMap<>();

    /** Users with a VIP badge. */
    public final java.util.Set<Integer> vips = new java.util.HashSet<>();

    /** The server's accounts ({@link State#users}). */
    private final Map<Integer, State.User> users;
    /** Pai post id -> its likes in the order given; a post with no entry does not exist. */
    public final Map<Integer, List<Like>> paiLikes = new LinkedHashMap<>();
    /** Forum thread id -> its likes; a thread with no entry does not exist. */
    public final Map<Integer, List<Like>> threadLikes = new LinkedHashMap<>();

    ScreensData(Map<Integer, State.User> users) {
        this.users = users;
        String[] names = {"山间小溪", "老街口", "晴天", "阿飞", "木子", "北方的狼", "小满", "半夏", "青柠", "远方",
                "大熊", "糖糖", "石头", "Lucy", "阿杰"};
        for (int i = 0; i < names.length; i++) {
            addUser(101 + i, names[i]);
        }
        long t = 1_700_000_000L;
        for (int i = 0; i < 12; i++) {
            like(paiLikes, 1, 101 + i, t + i * 60);
        }
        paiLikes.put(2, new ArrayList<>());
        like(threadLikes, 1, 103, t);
        like(threadLikes, 1, 104, t + 30);
        vips.add(102);
    }

    public State.User addUser(int uid, String username) {
        State.User u = new State.User(uid, username, "");
        users.put(uid, u);
        return u;
    }

    /** Records uid's like of target (a user likes a target once). */
    public static void like(Map<Integer, List<Like>> likes, int target, int uid, long time) {
        List<Like> list = likes.computeIfAbsent(target, k -> new ArrayList<>());
        list.removeIf(l -> l.uid == uid);
        list.add(new Like(uid, time));
    }
}
