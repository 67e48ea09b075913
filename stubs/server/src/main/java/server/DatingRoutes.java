// Stand-in for the app's backend: the dating routes (meet cards, choices, greetings, rankings, gifts, footprints, encounters, blacklist, reports).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Meet cards are the other users with a dating profile whom the caller has not chosen and neither
 * has blocked, nearest first. A non-VIP makes at most {@link #FREE_CHOICES_PER_DAY} choices a day
 * (after that no cards come, and choosing is refused). A like of someone who already liked the
 * caller makes a pair. Charm is the likes received, gift popularity the gifts received (this week:
 * the last 7 days).
 */
final class DatingRoutes {

    static final int RET_NO_SUCH_USER = 4;
    static final int RET_MEET_LIMIT = 5;
    static final int RET_ALREADY_GREETED = 6;
    static final int RET_NO_SUCH_GREETING = 7;
    static final int RET_NOT_PAIRED = 8;
    static final int RET_NO_SUCH_RECORD = 9;
    static final int RET_SELF = 10;

    static final int CARD_PAGE = 10;
    static final int LIST_PAGE = 20;
    static final int BLACKLIST_PAGE = 10;
    static final int FREE_CHOICES_PER_DAY = 20;
    static final long DAY = 24L * 3600 * 1000;
    static final long WEEK = 7 * DAY;
    static final String PAIR_GREETING = "我们互相喜欢了，打个招呼吧";

    private DatingRoutes() {
    }

    static void register() {
        StandInServer.route("POST", "/v5_0/meet/location", (req, st) -> {
            DatingData.Profile p = st.dating.profileOf(st.caller(req));
            p.longitude = coordinate(req.param("longitude"));
            p.latitude = coordinate(req.param("latitude"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("number", 0);
            m.put("txt", "");
            return m;
        });
        StandInServer.route("GET", "/v5_0/meet/cards", (req, st) -> {
            int me = optionalCaller(req, st);
            List<Integer> all = new ArrayList<>();
            for (int uid : st.dating.profiles.keySet()) {
                if (uid != me && st.users.containsKey(uid) && st.dating.choice(me, uid) == null && !st.dating.blocked(me, uid)) all.add(uid);
            }
            sortByDistance(st, me, all);
            int last = req.intParam("last_user_id", 0);
            int from = last == 0 ? 0 : all.indexOf(last) + 1;
            return cardPage(st, me, limitReached(st, me) ? new ArrayList<>() : all, from);
        });
        StandInServer.route("GET", "/v5_0/meet/cards-again", (req, st) -> {
            int me = st.caller(req);
            List<Integer> skipped = new ArrayList<>();
            for (DatingData.Choice c : st.dating.choices) {
                if (c.from == me && c.choice == 0 && st.users.containsKey(c.to) && !st.dating.blocked(me, c.to)) skipped.add(c.to);
            }
            sortByDistance(st, me, skipped);
            int page = Math.max(1, req.intParam("page", 1));
            return cardPage(st, me, limitReached(st, me) ? new ArrayList<>() : skipped, (page - 1) * CARD_PAGE);
        });
        StandInServer.route("POST", "/v5_0/meet/choose", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("user_id", 0);
            State.User other = datingUser(st, uid);
            if (uid == me) throw new ApiException(RET_SELF, "不能选择自己");
            if (limitReached(st, me)) throw new ApiException(RET_MEET_LIMIT, "今天的遇见次数已用完");
            boolean pairedBefore = st.dating.likes(me, uid) && st.dating.likes(uid, me);
            st.dating.choose(me, uid, req.intParam("type", 0) == 1 ? 1 : 0);
            DatingData.Profile p = st.dating.profileOf(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("like_yet", st.dating.likes(me, uid) && st.dating.likes(uid, me) ? 1 : 0);
            m.put("is_like_both", pairedBefore ? 1 : 0);
            m.put("like_name", other.username);
            m.put("uid", uid);
            m.put("user_icon", other.avatar);
            m.put("is_join", 1);
            m.put("age", p.age);
            m.put("distance", distanceText(st, me, uid));
            m.put("height", p.height);
            return m;
        });
        StandInServer.route("GET", "/v5_0/meet/hi-list", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            checkGreetable(st, me, uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : st.dating.hiTexts.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.getKey());
                m.put("text", e.getValue());
                list.add(m);
            }
            return list;
        });
        StandInServer.route("POST", "/v5_0/meet/greet", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            checkGreetable(st, me, uid);
            String text = st.dating.hiTexts.get(req.intParam("notifytext_id", 0));
            if (text == null) throw new ApiException(RET_NO_SUCH_GREETING, "招呼语不存在");
            st.dating.greetings.add(new DatingData.Greeting(me, uid, text, st.dating.now()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message", text);
            // who the message goes to and from whom (a home page relays it as a chat message)
            m.put("uid", uid);
            m.put("username", st.users.get(me).username);
            m.put("avatar", st.users.get(me).avatar);
            return m;
        });
        StandInServer.route("POST", "/v5_0/meet/say-hi", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            datingUser(st, uid);
            if (!(st.dating.likes(me, uid) && st.dating.likes(uid, me))) throw new ApiException(RET_NOT_PAIRED, "你们还没有互相喜欢");
            st.dating.greetings.add(new DatingData.Greeting(me, uid, PAIR_GREETING, st.dating.now()));
            return PAIR_GREETING;
        });
        StandInServer.route("GET", "/v5_0/meet/blacklist", (req, st) -> {
            int me = st.caller(req);
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = st.dating.blocks.size() - 1; i >= 0; i--) {
                DatingData.Block b = st.dating.blocks.get(i);
                if (b.from != me) continue;
                State.User u = st.users.get(b.to);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", b.to);
                m.put("username", u == null ? "" : u.username);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("time_desc", ago(st, b.time));
                all.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Rows.page(all, req.intParam("page", 1), BLACKLIST_PAGE));
            return m;
        });
        StandInServer.route("POST", "/v5_0/meet/block", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            if (!st.users.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
            if (uid == me) throw new ApiException(RET_SELF, "不能屏蔽自己");
            boolean already = false;
            for (DatingData.Block b : st.dating.blocks) already |= b.from == me && b.to == uid;
            if (!already) st.dating.blocks.add(new DatingData.Block(me, uid, st.dating.now()));
            return "1";
        });
        StandInServer.route("POST", "/v5_0/meet/unblock", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            st.dating.blocks.removeIf(b -> b.from == me && b.to == uid);
            return "0";
        });
        StandInServer.route("POST", "/v5_0/user/report", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            if (!st.users.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
            if (uid == me) throw new ApiException(RET_SELF, "不能举报自己");
            st.dating.reports.add(new DatingData.Report(me, uid, req.require("reason")));
            return st.dating.reports.size();
        });
        StandInServer.route("GET", "/v5_0/meet/charm-rank", (req, st) -> {
            long since = req.intParam("type", 0) == 0 ? st.dating.now() - WEEK : Long.MIN_VALUE;
            Map<Integer, Integer> charm = new LinkedHashMap<>();
            for (DatingData.Choice c : st.dating.choices) {
                if (c.choice == 1 && c.time >= since) charm.merge(c.to, 1, Integer::sum);
            }
            return Rows.page(ranking(st, charm), req.intParam("page", 1), LIST_PAGE);
        });
        StandInServer.route("POST", "/v5_0/meet/gift/send", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            if (!st.users.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
            if (uid == me) throw new ApiException(RET_SELF, "不能给自己送礼物");
            return st.dating.addGift(me, uid, req.require("gift_name"), Math.max(1, req.intParam("num", 1))).id;
        });
        StandInServer.route("GET", "/v5_0/meet/gifts", (req, st) -> {
            int me = st.caller(req);
            boolean sent = req.intParam("type", 0) == 1;
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = st.dating.gifts.size() - 1; i >= 0; i--) {
                DatingData.Gift g = st.dating.gifts.get(i);
                if ((sent ? g.from : g.to) != me) continue;
                int other = sent ? g.to : g.from;
                State.User u = st.users.get(other);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("user_id", other);
                m.put("username", u == null ? "" : u.username);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("gift_name", g.name);
                m.put("num", g.num);
                m.put("time_desc", ago(st, g.time));
                all.add(m);
            }
            return Rows.page(all, req.intParam("page", 1), LIST_PAGE);
        });
        StandInServer.route("GET", "/v5_0/meet/gift-rank", (req, st) -> {
            int me = optionalCaller(req, st);
            long since = req.intParam("type", 0) == 0 ? st.dating.now() - WEEK : Long.MIN_VALUE;
            Map<Integer, Integer> received = new LinkedHashMap<>();
            for (DatingData.Gift g : st.dating.gifts) {
                if (g.time >= since) received.merge(g.to, g.num, Integer::sum);
            }
            List<Map<String, Object>> all = ranking(st, received);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Rows.page(all, req.intParam("page", 1), LIST_PAGE));
            if (me != 0) {
                String rank = "0";
                for (Map<String, Object> line : all) if ((int) line.get("user_id") == me) rank = String.valueOf(line.get("rank"));
                State.User u = st.users.get(me);
                Map<String, Object> mine = new LinkedHashMap<>();
                mine.put("rank", rank);
                mine.put("avatar", u.avatar);
                mine.put("username", u.username);
                m.put("user_send", mine);
            }
            return m;
        });
        StandInServer.route("POST", "/v5_0/meet/visit", (req, st) -> {
            int me = st.caller(req);
            int uid = req.intParam("uid", 0);
            datingUser(st, uid);
            if (uid == me) return 0;
            return st.dating.visit(me, uid).times;
        });
        StandInServer.route("GET", "/v5_0/meet/footprints", (req, st) -> {
            int me = st.caller(req);
            boolean lookedAtMe = req.intParam("type", 0) == 1;
            List<DatingData.Visit> mine = new ArrayList<>();
            for (DatingData.Visit v : st.dating.visits) {
                if ((lookedAtMe ? v.to : v.from) == me && !st.dating.blocked(v.from, v.to)) mine.add(v);
            }
            mine.sort(Comparator.comparingLong((DatingData.Visit v) -> v.last).reversed());
            List<Map<String, Object>> all = new ArrayList<>();
            for (DatingData.Visit v : mine) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("data", header(st, lookedAtMe ? v.from : v.to));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", v.id);
                m.put("user", user);
                m.put("times_desc", (lookedAtMe ? "看过你" : "看过TA") + v.times + "次");
                m.put("last_access_desc", ago(st, v.last));
                all.add(m);
            }
            return Rows.page(all, req.intParam("page", 1), LIST_PAGE);
        });
        StandInServer.route("GET", "/v5_0/meet/records", (req, st) -> {
            int me = st.caller(req);
            int type = req.intParam("type", 2);
            long since = since(st, req.intParam("filter", 0));
            List<DatingData.Choice> found = new ArrayList<>();
            for (DatingData.Choice c : st.dating.choices) {
                if (c.choice != 1 || c.time < since) continue;
                boolean mineLike = c.from == me, likesMe = c.to == me;
                if (type == 1 && mineLike) found.add(c);
                else if (type == 0 && likesMe) found.add(c);
                else if (type == 2 && mineLike && st.dating.likes(c.to, me)) found.add(c);
                else if (type == 3 && likesMe && st.followsOf(me).contains(c.from)) found.add(c);
            }
            found.sort(Comparator.comparingLong((DatingData.Choice c) -> c.time).reversed());
            List<Map<String, Object>> all = new ArrayList<>();
            for (DatingData.Choice c : found) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("data", header(st, c.from == me ? c.to : c.from));
                all.add(m);
            }
            return Rows.page(all, req.intParam("page", 1), LIST_PAGE);
        });
        StandInServer.route("POST", "/v5_0/meet/record/delete", (req, st) -> {
            int me = st.caller(req);
            int id = req.intParam("id", 0);
            boolean removed = st.dating.choices.removeIf(c -> c.id == id && (c.from == me || c.to == me));
            if (!removed) throw new ApiException(RET_NO_SUCH_RECORD, "记录不存在");
            return null;
        });
    }

    /** The caller's uid, 0 when not signed in. */
    static int optionalCaller(ApiRequest req, State st) {
        Integer uid = st.callerOrNull(req);
        return uid == null ? 0 : uid;
    }

    /** A non-VIP who has made the day's free choices. */
    static boolean limitReached(State st, int me) {
        if (me == 0) return false;
        DatingData.Profile p = st.dating.profiles.get(me);
        if (p != null && p.vip == 1) return false;
        long since = st.dating.now() - DAY;
        return Rows.count(st.dating.choices, c -> c.from == me && c.time >= since) >= FREE_CHOICES_PER_DAY;
    }

    private static Map<String, Object> cardPage(State st, int me, List<Integer> all, int from) {
        DatingData.Profile mine = st.dating.profiles.get(me);
        List<Map<String, Object>> list = new ArrayList<>();
        int to = Math.min(all.size(), Math.max(0, from) + CARD_PAGE);
        for (int i = Math.max(0, from); i < to; i++) {
            int uid = all.get(i);
            State.User u = st.users.get(uid);
            DatingData.Profile p = st.dating.profiles.get(uid);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", uid);
            card.put("user_name", u.username);
            card.put("user_avatar", u.avatar);
            card.put("is_vip", p.vip);
            card.put("gender", p.gender);
            card.put("age", p.age);
            card.put("height", p.height);
            card.put("education", p.education);
            card.put("distance", distanceText(st, me, uid));
            card.put("user_avatar_type", p.avatarType);
            card.put("constellation", p.constellation);
            card.put("like_times_total", String.valueOf(st.dating.likesOf(uid)));
            list.add(card);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("login_vip", mine == null ? 0 : mine.vip);
        Object open = st.settings.get("meet_open");
        m.put("meet_allow", open == null || !"0".equals(String.valueOf(open)) ? 1 : 0);
        m.put("have_more", to < all.size() ? 1 : 0);
        m.put("is_full", mine != null && mine.isFull() ? 1 : 0);
        m.put("list", list);
        return m;
    }

    /** Nearest first; users of unknown distance last; ties by uid. */
    static void sortByDistance(State st, int me, List<Integer> uids) {
        uids.sort(Comparator.comparingDouble((Integer uid) -> {
            Double km = km(st, me, uid);
            return km == null ? Double.MAX_VALUE : km;
        }).thenComparingInt(uid -> uid));
    }

    static Double km(State st, int a, int b) {
        DatingData.Profile p = st.dating.profiles.get(a), q = st.dating.profiles.get(b);
        if (p == null || q == null || p.latitude == null || p.longitude == null || q.latitude == null || q.longitude == null) return null;
        double p1 = Math.toRadians(p.latitude), p2 = Math.toRadians(q.latitude);
        double dp = p2 - p1, dl = Math.toRadians(q.longitude - p.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** "0.8km", "12km"; "" when either position is unknown. */
    static String distanceText(State st, int a, int b) {
        Double km = km(st, a, b);
        if (km == null) return "";
        return km < 10 ? String.format(java.util.Locale.ROOT, "%.1fkm", km) : Math.round(km) + "km";
    }

    private static void checkGreetable(State st, int me, int uid) throws ApiException {
        datingUser(st, uid);
        if (uid == me) throw new ApiException(RET_SELF, "不能和自己打招呼");
        long since = st.dating.now() - DAY;
        for (DatingData.Greeting g : st.dating.greetings) {
            if (g.from == me && g.to == uid && g.time >= since) throw new ApiException(RET_ALREADY_GREETED, "今天已经和TA打过招呼了");
        }
    }

    private static State.User datingUser(State st, int uid) throws ApiException {
        State.User u = st.users.get(uid);
        if (u == null || !st.dating.profiles.containsKey(uid)) throw new ApiException(RET_NO_SUCH_USER, "用户不存在");
        return u;
    }

    /** Lines sorted by value (highest first, ties by uid), zero values left out, ranked from 1. */
    private static List<Map<String, Object>> ranking(State st, Map<Integer, Integer> values) {
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(values.entrySet());
        entries.removeIf(e -> e.getValue() <= 0 || !st.users.containsKey(e.getKey()));
        entries.sort(Comparator.comparing((Map.Entry<Integer, Integer> e) -> -e.getValue()).thenComparing(Map.Entry::getKey));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            State.User u = st.users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rank", out.size() + 1);
            m.put("user_id", u.uid);
            m.put("username", u.username);
            m.put("avatar", u.avatar);
            m.put("value", e.getValue());
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> header(State st, int uid) {
        Map<String, Object> m = userCard(st, uid);
        m.put("is_online", 0);
        m.put("last_login", "");
        return m;
    }

    /** A user as the dating lists show them: user_id, name, avatar and the profile's vip, gender, age, height, education. */
    static Map<String, Object> userCard(State st, int uid) {
        State.User u = st.users.get(uid);
        DatingData.Profile p = st.dating.profiles.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", String.valueOf(uid));
        m.put("username", u == null ? "" : u.username);
        m.put("avatar", u == null ? null : u.avatar);
        m.put("is_vip", p == null ? 0 : p.vip);
        m.put("gender", p == null ? 0 : p.gender);
        m.put("age", p == null ? "" : p.age);
        m.put("height", p == null ? "" : p.height);
        m.put("education", p == null ? "" : p.education);
        return m;
    }

    /** filter 1 today (24h), 2 this week, 3 this month (30 days), else any time. */
    private static long since(State st, int filter) {
        long now = st.dating.now();
        switch (filter) {
            case 1: return now - DAY;
            case 2: return now - WEEK;
            case 3: return now - 30 * DAY;
            default: return Long.MIN_VALUE;
        }
    }

    static String ago(State st, long time) {
        long s = Math.max(0, (st.dating.now() - time) / 1000);
        if (s < 60) return "刚刚";
        if (s < 3600) return s / 60 + "分钟前";
        if (s < 86400) return s / 3600 + "小时前";
        return s / 86400 + "天前";
    }

    private static Double coordinate(String v) {
        if (v == null || v.trim().isEmpty() || "null".equals(v.trim())) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
