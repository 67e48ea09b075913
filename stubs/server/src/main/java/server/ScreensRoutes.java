// Stand-in for the app's backend: the routes of the routed screens (likers lists, ...).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Answers from {@link State#screens}. */
final class ScreensRoutes {

    static final int RET_NOT_FOUND = 2;
    /** Feed rows per page of a paged list. */
    static final int PAGE_SIZE = 10;
    /** The info-flow module type of a user row. */
    static final int MODULE_USER = 301;

    private ScreensRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/pai/like-list", (req, st) ->
                likers(st, st.screens.paiLikes, intParam(req, "side_id"), intParam(req, "page"), "动态不存在"));
        StandInServer.route("GET", "/v5_0/forum/like-list", (req, st) ->
                likers(st, st.screens.threadLikes, intParam(req, "tid"), intParam(req, "page"), "帖子不存在"));
        StandInServer.route("GET", "/v5_0/user/popularity-list", (req, st) ->
                popularity(req, st, intParam(req, "uid"), intParam(req, "type")));
        StandInServer.route("GET", "/v5_0/user/face-auth", (req, st) -> faceAuth(req, st));
    }

    /** The caller's real-name verification, or status 3 when it never asked for one. */
    private static Map<String, Object> faceAuth(ApiRequest req, State st) throws ApiException {
        ScreensData.FaceAuth a = st.screens.faceAuth.get(st.caller(req));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", a == null ? ScreensData.FACE_AUTH_NONE : a.status);
        m.put("reason", a == null ? "" : a.reason);
        return m;
    }

    static final int POPULARITY_WEEK = 1;

    /**
     * The givers of user uid's popularity, the dating gifts given to uid (type 1: of the last 7 days,
     * 2: all), by how many each gave, highest first; and the caller's line: their sum and how far
     * they are behind the one above.
     */
    private static Map<String, Object> popularity(ApiRequest req, State st, int uid, int type) {
        long since = type == POPULARITY_WEEK ? st.dating.now() - DatingRoutes.WEEK : Long.MIN_VALUE;
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (DatingData.Gift g : st.dating.gifts) {
            if (g.to == uid && g.time >= since) sums.merge(g.from, g.num, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            int giver = ranked.get(i).getKey();
            State.User u = st.users.get(giver);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rank", i + 1);
            item.put("user_id", giver);
            item.put("username", u == null ? "用户" + giver : u.username);
            item.put("avatar", u == null ? "" : u.avatar);
            item.put("vip", st.screens.vips.contains(giver) ? 1 : 0);
            item.put("num", ranked.get(i).getValue());
            list.add(item);
        }
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("url", StandInServer.baseUrl() + "wap/popularity-rule");
        Integer me = st.callerOrNull(req);
        if (me == null) {
            mine.put("num", "");
            mine.put("head", "");
            mine.put("text", "登录后为TA助力，人气越高排名越靠前");
            mine.put("vip", 0);
        } else {
            int sum = sums.getOrDefault(me, 0);
            int rank = -1;
            for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).getKey() == (int) me) rank = i;
            String text;
            if (sum == 0) {
                text = "您还没有为TA助力";
            } else if (rank == 0) {
                text = "您是TA的第一守护";
            } else {
                text = "距离上一名还差" + (ranked.get(rank - 1).getValue() - sum + 1) + "人气";
            }
            mine.put("num", String.valueOf(sum));
            mine.put("head", st.users.get(me).avatar);
            mine.put("text", text);
            mine.put("vip", st.screens.vips.contains(me) ? 1 : 0);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("mine", mine);
        return data;
    }

    static int intParam(ApiRequest req, String name) throws ApiException {
        String v = req.require(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(RET_NOT_FOUND, "参数错误: " + name);
        }
    }

    /** One page (from 1) of a target's likers, newest like first, as user-row modules. */
    private static Map<String, Object> likers(State st, Map<Integer, List<ScreensData.Like>> all, int target, int page,
                                              String missing) throws ApiException {
        List<ScreensData.Like> likes = all.get(target);
        if (likes == null) throw new ApiException(RET_NOT_FOUND, missing);
        List<ScreensData.Like> sorted = new ArrayList<>(likes);
        sorted.sort(Comparator.comparingLong((ScreensData.Like l) -> l.time).reversed());
        List<Object> feed = new ArrayList<>();
        for (ScreensData.Like l : page(sorted, page)) {
            State.User p = st.users.get(l.uid);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("user_id", l.uid);
            user.put("username", p == null ? "用户" + l.uid : p.username);
            user.put("avatar", p == null ? "" : p.avatar);
            user.put("desc", formatTime(l.time) + " 赞过");
            feed.add(module(MODULE_USER, user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        return data;
    }

    static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (page < 1 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static Map<String, Object> module(int type, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("data", data);
        return m;
    }

    static String formatTime(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }
}
