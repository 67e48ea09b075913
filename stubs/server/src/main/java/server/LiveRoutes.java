// Stand-in for the app's backend: the live streaming routes and following a user.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A host's room (made on first ask), starting and stopping its live, viewers entering, liking and
 * sending gifts while it is live, and following a user. Hot grows by 1 per new viewer, 1 per like
 * and 10 per gift.
 */
final class LiveRoutes {

    static final int RET_NOT_LIVE = 2;
    static final int RET_ALREADY_LIVE = 3;
    static final int RET_NO_SUCH_USER = 4;
    static final int RET_FOLLOW_SELF = 5;
    static final int RET_NO_SUCH_ROOM = 6;

    private LiveRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/live/info", (req, st) -> answer(st, roomOf(st, st.caller(req))));
        StandInServer.route("POST", "/v5_0/live/start", (req, st) -> {
            LiveRoom room = roomOf(st, st.caller(req));
            if (room.status == 1) throw new ApiException(RET_ALREADY_LIVE, "直播正在进行中");
            String title = req.param("title");
            if (title != null && !title.trim().isEmpty()) room.title = title.trim();
            room.status = 1;
            room.liveNum++;
            room.startedAt = System.currentTimeMillis();
            room.hot = 0;
            room.giftNum = 0;
            room.viewers.clear();
            return answer(st, room);
        });
        StandInServer.route("POST", "/v5_0/live/stop", (req, st) -> {
            LiveRoom room = roomOf(st, st.caller(req));
            if (room.id != req.requireInt("live_id") || room.status != 1) throw new ApiException(RET_NOT_LIVE, "直播已结束");
            room.status = 0;
            Map<String, Object> m = answer(st, room);
            m.put("gift_num", String.valueOf(room.giftNum));
            m.put("live_num", String.valueOf(room.liveNum));
            return m;
        });
        StandInServer.route("POST", "/v5_0/live/enter", (req, st) -> {
            int uid = st.caller(req);
            LiveRoom room = liveRoom(st, req.requireInt("live_id"));
            if (uid != room.hostUid && room.viewers.add(uid)) room.hot++;
            return answer(st, room);
        });
        StandInServer.route("POST", "/v5_0/live/like", (req, st) -> {
            st.caller(req);
            LiveRoom room = liveRoom(st, req.requireInt("live_id"));
            room.hot++;
            return answer(st, room);
        });
        StandInServer.route("POST", "/v5_0/live/gift", (req, st) -> {
            st.caller(req);
            LiveRoom room = liveRoom(st, req.requireInt("live_id"));
            int num = Math.max(1, req.requireInt("num"));
            room.giftNum += num;
            room.hot += 10 * num;
            return answer(st, room);
        });
        StandInServer.route("POST", "/v5_0/user/follow", (req, st) -> {
            int me = st.caller(req);
            int uid = req.requireInt("uid");
            if (!st.users.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
            if (uid == me) throw new ApiException(RET_FOLLOW_SELF, "不能关注自己");
            if (req.requireInt("type") == 1) {
                st.followsOf(me).add(uid);
            } else {
                st.followsOf(me).remove(uid);
            }
            return st.followsOf(me).contains(uid) ? "1" : "0";
        });
    }

    /** The host's room, made idle on first ask, titled after the host. */
    private static LiveRoom roomOf(State st, int uid) {
        return st.liveRooms.computeIfAbsent(uid, k -> {
            State.User u = st.users.get(uid);
            return new LiveRoom(st.liveRooms.size() + 1, uid, (u == null ? "" : u.username) + "的直播间");
        });
    }

    private static LiveRoom liveRoom(State st, int liveId) throws ApiException {
        for (LiveRoom room : st.liveRooms.values()) {
            if (room.id == liveId) {
                if (room.status != 1) throw new ApiException(RET_NOT_LIVE, "直播已结束");
                return room;
            }
        }
        throw new ApiException(RET_NO_SUCH_ROOM, "直播间不存在");
    }

    private static Map<String, Object> answer(State st, LiveRoom room) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", room.toMap(st));
        return m;
    }
}
