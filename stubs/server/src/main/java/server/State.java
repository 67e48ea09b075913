// Stand-in for the app's backend: everything the server knows, in memory.
package server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's data. Routes read and change it under the server's lock; a restart starts fresh. */
public final class State {
    /** Site settings the app reads at start (name -> value). */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** The wallet, red packets, coupons and gift of the signed-in account. */
    public final WalletState wallet = new WalletState();
    /** Upload tokens handed out and the files put with them (UploadRoutes). */
    public final UploadStore uploads = new UploadStore();
    /** The weather service's cities and forecasts. */
    public final WeatherData weather = new WeatherData();
    /** What the home columns, the tribe and discovery show. */
    public final HomeData home = new HomeData();
    /**
     * Signed-in sessions: each login token handed out -> the user's id. The app sends it as the
     * "authorization" header (user/login-status) or as the "token" parameter (user/info).
     */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Accounts, uid -> user. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Follows: follower uid -> the uids followed. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Dating: profiles, likes, greetings, blacklist, gifts, visits. */
    public final DatingData dating = new DatingData();
    /** The forum: its posts, replies, likes, collections and read history. */
    public final ForumData forum = new ForumData();
    /** Live rooms, host uid -> room. */
    public final Map<Integer, LiveRoom> liveRooms = new LinkedHashMap<>();

    /** An account. */
    public static final class User {
        public final int uid;
        public final String username;
        public final String avatar;

        public User(int uid, String username, String avatar) {
            this.uid = uid;
            this.username = username;
            this.avatar = avatar;
        }
    }

    /** The uid of the request's session, or ret 1001 "请先登录". */
    public int caller(ApiRequest req) throws ApiException {
        String token = req.header("authorization");
        Integer uid = token == null ? null : sessions.get(token);
        if (uid == null || !users.containsKey(uid)) throw new ApiException(RET_NOT_LOGGED_IN, "请先登录");
        return uid;
    }

    public static final int RET_NOT_LOGGED_IN = 1001;

    public Set<Integer> followsOf(int uid) {
        return follows.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** Users and what the routed screens show of them (ScreensRoutes). */
    public final ScreensData screens = new ScreensData(users);

    /** The bottom tabs of the app's layout configuration, in order: type and tab_name. */
    public final List<Map<String, Object>> modules = new ArrayList<>();

    State() {
        settings.put("site_name", "本地站点");
        settings.put("login_mode", 1);
        settings.put("open_register", 1);
        addModule("dynamic", "首页");
        addModule("forum", "论坛");
        addModule("message", "消息");
        addModule("my", "我的");
        // The post pages: the domains their cookies and links use.
        settings.put("api_domain", "127.0.0.1");
        settings.put("wap_domain", "127.0.0.1");
        settings.put("cookie_domains", "127.0.0.1");
        settings.put("collect_switch", 1);
        forum.seed(this);
    }

    /** Appends a bottom tab. */
    public void addModule(String type, String tabName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("tab_name", tabName);
        modules.add(m);
    }
}
