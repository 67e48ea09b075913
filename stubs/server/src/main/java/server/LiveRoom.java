// Stand-in for the app's backend: a host's live room.
package server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** One host's room: idle (status 0) or live (1), and the figures of its current or last live. */
public final class LiveRoom {
    public final int id;
    public final int hostUid;
    public String title;
    public int status;
    /** Lives the host has started. */
    public int liveNum;
    public long startedAt;
    public int hot;
    public int giftNum;
    public final Set<Integer> viewers = new HashSet<>();
    /** The room's background music, set by the site (null: none). */
    public String musicName;
    public String musicUrl;

    LiveRoom(int id, int hostUid, String title) {
        this.id = id;
        this.hostUid = hostUid;
        this.title = title;
    }

    /** The room as the app's LiveEntity.data reads it. */
    Map<String, Object> toMap(State st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("status", status);
        m.put("hot", String.valueOf(hot));
        m.put("look_num", viewers.size());
        m.put("push_url", status == 1 ? "rtmp://127.0.0.1/live/" + id : null);
        m.put("music_name", musicName);
        m.put("music_url", musicUrl);
        State.User host = st.users.get(hostUid);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", hostUid);
        user.put("username", host == null ? null : host.username);
        user.put("avatar", host == null ? null : host.avatar);
        m.put("user", user);
        return m;
    }
}
