// Stand-in for the app's backend: the making-friends column (notice and profile cards) and the recommended users.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users shown are the others with a dating profile whom neither the caller has blocked nor
 * they the caller, the most liked first (ties: nearest, then by uid). A user liked by at least
 * {@link #HOT_LIKES} is "hot" (hot_tag 1 for a man, 2 for a woman). The column's notice is the
 * site setting "meet_notice" (with "meet_notice_link"); none when it is empty.
 */
final class JiaoyouRoutes {

    static final int PAGE = 10;
    static final int HOT_LIKES = 3;
    /** The info-flow types of the column: the notice and a profile card. */
    static final int TYPE_NOTICE = 2108;
    static final int TYPE_CARD = 2109;

    private JiaoyouRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/meet/home", (req, st) -> {
            int me = DatingRoutes.optionalCaller(req, st);
            int page = Math.max(1, req.intParam("page", 1));
            List<Integer> users = shown(st, me);
            List<Map<String, Object>> top = new ArrayList<>();
            Object notice = st.settings.get("meet_notice");
            if (page == 1 && notice != null && !String.valueOf(notice).isEmpty()) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", String.valueOf(notice));
                Object link = st.settings.get("meet_notice_link");
                data.put("direct", link == null ? "" : String.valueOf(link));
                top.add(Rows.module(TYPE_NOTICE, data));
            }
            List<Map<String, Object>> feed = new ArrayList<>();
            for (int uid : Rows.page(users, page, PAGE)) feed.add(Rows.module(TYPE_CARD, card(st, uid)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("top", top);
            m.put("feed", feed);
            return m;
        });
        StandInServer.route("GET", "/v5_0/meet/recommend", (req, st) -> {
            int me = DatingRoutes.optionalCaller(req, st);
            int page = Math.max(1, req.intParam("page", 1));
            List<Integer> users = shown(st, me);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : Rows.page(users, page, PAGE)) {
                State.User u = st.users.get(uid);
                DatingData.Profile p = st.dating.profiles.get(uid);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("user_id", uid);
                r.put("user_name", u.username);
                r.put("avatar", u.avatar);
                r.put("avatar_type", p.avatarType);
                r.put("have_audio", 0);
                r.put("age", p.age.isEmpty() ? "" : p.age + "岁");
                r.put("height", p.height);
                r.put("distance", DatingRoutes.distanceText(st, me, uid));
                r.put("like_times_total", String.valueOf(st.dating.likesOf(uid)));
                list.add(r);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("have_more", page * PAGE < users.size() ? 1 : 0);
            return m;
        });
    }

    private static List<Integer> shown(State st, int me) {
        List<Integer> all = new ArrayList<>();
        for (int uid : st.dating.profiles.keySet()) {
            if (uid != me && st.users.containsKey(uid) && !st.dating.blocked(me, uid)) all.add(uid);
        }
        DatingRoutes.sortByDistance(st, me, all);
        all.sort(Comparator.comparingInt((Integer uid) -> -st.dating.likesOf(uid)));
        return all;
    }

    private static Map<String, Object> card(State st, int uid) {
        DatingData.Profile p = st.dating.profiles.get(uid);
        Map<String, Object> m = DatingRoutes.userCard(st, uid);
        m.put("job", p.job);
        m.put("is_online", st.sessions.containsValue(uid) ? 1 : 0);
        m.put("hot_tag", st.dating.likesOf(uid) >= HOT_LIKES ? (p.gender == 1 ? 1 : 2) : 0);
        return m;
    }
}
