// Stand-in for the app's backend: everything the server knows, in memory.
package server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
    /** The forum: its boards, posts, replies, likes, collections and read history. */
    public final ForumData forum = new ForumData();
    /** What the home columns, the tribe and discovery show. */
    public final HomeData home = new HomeData(forum);
    /**
     * Signed-in sessions: each login token handed out -> the user's id. The app sends it as the
     * "authorization" header (user/login-status) or as the "token" parameter (user/info).
     */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Accounts, uid -> user. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The latest SMS code sent to each phone (phone -> code); a code is used up by a check that passes. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Phones whose SMS code was checked, for the registration or binding that follows. */
    public final Set<String> verifiedPhones = new LinkedHashSet<>();
    /** The image code of each captcha session (session key -> code). */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** Third-party identities bound to accounts ("type:openId" -> uid). */
    public final Map<String, Integer> thirdBindings = new LinkedHashMap<>();
    /** One-click registrations begun for phones with no account (record id -> phone). */
    public final Map<String, String> oneClickRecords = new LinkedHashMap<>();
    /** Follows: follower uid -> the uids followed. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Chat messages, in the order the server took them. */
    public final List<ChatMessage> messages = new ArrayList<>();
    /** Collected expression pictures: uid -> their URLs. */
    public final Map<Integer, List<String>> collectedExpressions = new HashMap<>();
    /** The last sequence number handed out (each new or changed message gets the next one). */
    public long messageSeq;
    /** Dating: profiles (the meet cards' and the profile editor's), likes, greetings, blacklist, gifts, visits. */
    public final DatingData dating = new DatingData();
    /** The site's "about us" answer (SettingsRoutes). */
    public final Map<String, Object> aboutUs = SettingsRoutes.defaultAboutUs();
    /** Live rooms, host uid -> room. */
    public final Map<Integer, LiveRoom> liveRooms = new LinkedHashMap<>();
    /** Failed posts and uploads (PublishRoutes). */
    public final PublishState publish = new PublishState();

    /** An account. */
    public static final class User {
        public final int uid;
        public final String username;
        public final String avatar;
        /** Login details: "" password for accounts made without one (third-party, one-click). */
        public String password = "";
        public String phone = "";
        public int gender;
        public String nickname;

        public User(int uid, String username, String avatar) {
            this.uid = uid;
            this.username = username;
            this.avatar = avatar;
        }
    }

    /** A chat message as the server keeps it. */
    public static final class ChatMessage {
        public long seq;
        public final String id;
        public final int from;
        public final int to;
        public final int chatType;
        public int type;
        public String content;
        public final String ext;
        public long sendTime;

        public ChatMessage(long seq, String id, int from, int to, int chatType, int type, String content, String ext, long sendTime) {
            this.seq = seq;
            this.id = id;
            this.from = from;
            this.to = to;
            this.chatType = chatType;
            this.type = type;
            this.content = content;
            this.ext = ext;
            this.sendTime = sendTime;
        }
    }

    public ChatMessage findMessage(String id) {
        return Rows.first(messages, m -> m.id.equals(id));
    }

    /**
     * The uid of the request's session: without a session ret 1001 "请先登录", with one the server no
     * longer knows (ended, or its account gone) ret 401, on which the app logs out and opens login.
     */
    public int caller(ApiRequest req) throws ApiException {
        String token = req.header("authorization");
        if (token == null) throw new ApiException(RET_NOT_LOGGED_IN, "请先登录");
        Integer uid = sessions.get(token);
        if (uid == null || !users.containsKey(uid)) throw new ApiException(RET_SESSION_ENDED, "登录已失效，请重新登录");
        return uid;
    }

    /** The uid of the request's session, or null without one. */
    public Integer callerOrNull(ApiRequest req) {
        try {
            return caller(req);
        } catch (ApiException e) {
            return null;
        }
    }

    public static final int RET_NOT_LOGGED_IN = 1001;
    public static final int RET_SESSION_ENDED = 401;

    public Set<Integer> followsOf(int uid) {
        return follows.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** Home page signs and privacy, blacklists and the gifts offered (PersonRoutes). */
    public final PersonData person = new PersonData();

    /** Users and what the routed screens show of them (ScreensRoutes). */
    public final ScreensData screens = new ScreensData(users);
    /** Videos and their comments (PaiRoutes). */
    public final PaiData pai = new PaiData();
    /** The pai video posts of the video detail list and their comments (PaiVideoRoutes). */
    public final PaiVideoData paiVideos = new PaiVideoData(screens.paiLikes, screens.threadLikes);
    /** Pai posts, their replies and collections (PaiPostRoutes). */
    public final PaiPostData paiPosts = new PaiPostData(this);

    /** The bottom tabs of the app's layout configuration, in order: type and tab_name. */
    public final List<Map<String, Object>> modules = new ArrayList<>();

    State() {
        settings.put("site_name", "本地站点");
        settings.put("login_mode", 1);
        settings.put("open_register", 1);
        settings.put("captcha_open", 0);
        settings.put("third_login_bind_mode", 1);
        settings.put("register_mode", 0);
        settings.put("one_click_login", 0);
        settings.put("wx_login_first", 0);
        settings.put("open_country", 0);
        settings.put("default_country", "中国");
        settings.put("default_mobile_prefix", "+86");
        settings.put("login_tip", "");
        settings.put("privacy_url", "");
        settings.put("agreement_url", "");
        SettingsRoutes.addDefaults(this);
        addModule("dynamic", "首页");
        addModule("forum", "论坛").put("forum_id", "1");
        addModule("message", "消息");
        addModule("my", "我的");
        // The post pages: the domains their cookies and links use.
        settings.put("api_domain", "127.0.0.1");
        settings.put("wap_domain", "127.0.0.1");
        settings.put("cookie_domains", "127.0.0.1");
        settings.put("collect_switch", 1);
        // A forum board: its publish button opens the newer publish screen; it shows a search button.
        settings.put("publish_type", 1);
        settings.put("search_type", 2);
        forum.seed(this);
    }

    /** Appends a bottom tab; its map takes the type's other fields (forum_id, channel_id ...). */
    public Map<String, Object> addModule(String type, String tabName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("tab_name", tabName);
        modules.add(m);
        return m;
    }
}
