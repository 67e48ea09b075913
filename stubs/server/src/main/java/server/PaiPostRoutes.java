// Stand-in for the app's backend: the routes of a pai post's detail page.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers from {@link State#paiPosts}, with the likes in {@link ScreensData#paiLikes}. */
final class PaiPostRoutes {

    static final int RET_BAD_PARAM = 1;
    /** A post that is gone (the app shows the server's words). */
    static final int RET_POST_GONE = 1204;
    static final int RET_REPLY_BANNED = 1210;
    static final int RET_NOT_AUTHOR = 1211;
    /** Replies per page. */
    static final int PAGE_SIZE = 10;
    /** Replies shown under a reply. */
    static final int SHOWN_SUBREPLIES = 3;
    /** Module types: the post (PaiNewDetailAdapter.TYPE_DETAIL), a reply (PaiReplyAdapter.TYPE), an ad slot (InfoFlowGdtAdapter.TYPE). */
    static final int MODULE_POST = 1300;
    static final int MODULE_REPLY = 1301;
    static final int MODULE_AD = 1302;
    /** The red packet target type of a pai post (SendPacketEntity.RedPacketTargetType). */
    static final int PACKET_TARGET_PAI = 4;

    private PaiPostRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/pai/detail", PaiPostRoutes::detail);
        StandInServer.route("GET", "/v5_0/pai/reply-list", PaiPostRoutes::replyList);
        StandInServer.route("POST", "/v5_0/pai/like", PaiPostRoutes::like);
        StandInServer.route("POST", "/v5_0/pai/reply", PaiPostRoutes::reply);
        StandInServer.route("POST", "/v5_0/pai/collect", (req, st) -> collect(req, st, true));
        StandInServer.route("POST", "/v5_0/pai/uncollect", (req, st) -> collect(req, st, false));
        StandInServer.route("POST", "/v5_0/pai/delete", PaiPostRoutes::delete);
        StandInServer.route("GET", "/v5_0/package/config", (req, st) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("share_status", st.settings.getOrDefault("pai_packet_share_status", 0));
            return m;
        });
    }

    private static PaiPostData.Post post(State st, int id) throws ApiException {
        PaiPostData.Post p = st.paiPosts.posts.get(id);
        if (p == null || p.deleted) throw new ApiException(RET_POST_GONE, "内容不存在或已被删除");
        return p;
    }

    /**
     * The post (feed: the post, then an ad slot), its first page of replies, newest first (foot),
     * the cursor after them and the reply count (ext). With reply_id, the foot is that reply alone.
     */
    private static Map<String, Object> detail(ApiRequest req, State st) throws ApiException {
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        Integer me = st.callerOrNull(req);
        int replyId = req.intParam("reply_id", 0);
        List<Object> feed = new ArrayList<>();
        feed.add(Rows.lineModule(MODULE_POST, postJson(st, p, me)));
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("android_ad_id", "pai_detail");
        feed.add(Rows.lineModule(MODULE_AD, ad));
        List<PaiPostData.Reply> page = new ArrayList<>();
        if (replyId > 0) {
            PaiPostData.Reply r = st.paiPosts.reply(replyId);
            if (r != null && r.postId == p.id) page.add(r);
        } else {
            page = topReplies(st, p.id, 0);
        }
        List<Object> foot = new ArrayList<>();
        for (PaiPostData.Reply r : page) foot.add(Rows.lineModule(MODULE_REPLY, replyJson(st, r)));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("reply_num", st.paiPosts.replyCount(p.id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        data.put("foot", foot);
        data.put("cursors", page.isEmpty() ? "0" : String.valueOf(page.get(page.size() - 1).id));
        data.put("ext", ext);
        return data;
    }

    /** The next replies to the post, newest first, older than the reply the cursor names ("0": from the newest). */
    private static Map<String, Object> replyList(ApiRequest req, State st) throws ApiException {
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        int cursor = req.intParam("cursors", 0);
        List<PaiPostData.Reply> page = topReplies(st, p.id, cursor);
        List<Object> feed = new ArrayList<>();
        for (PaiPostData.Reply r : page) feed.add(Rows.lineModule(MODULE_REPLY, replyJson(st, r)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", feed);
        data.put("cursors", page.isEmpty() ? String.valueOf(cursor) : String.valueOf(page.get(page.size() - 1).id));
        return data;
    }

    /** A page of replies to the post itself, newest first, older than reply {@code before} (0: none skipped). */
    private static List<PaiPostData.Reply> topReplies(State st, int postId, int before) {
        List<PaiPostData.Reply> out = new ArrayList<>();
        for (int i = st.paiPosts.replies.size() - 1; i >= 0 && out.size() < PAGE_SIZE; i--) {
            PaiPostData.Reply r = st.paiPosts.replies.get(i);
            if (r.postId != postId || r.parent != 0) continue;
            if (before > 0 && r.id >= before) continue;
            out.add(r);
        }
        return out;
    }

    /** Likes the post, or takes the caller's like back when they liked it already. */
    private static Object like(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        List<ScreensData.Like> likes = st.screens.paiLikes.computeIfAbsent(p.id, k -> new ArrayList<>());
        if (!likes.removeIf(l -> l.uid == me)) {
            ScreensData.like(st.screens.paiLikes, p.id, me, System.currentTimeMillis() / 1000);
        }
        return null;
    }

    /**
     * A reply to the post (reply_id 0) or to one of its replies (it goes under the same top reply);
     * answers the new reply as a feed row and the post's new reply count.
     */
    private static Map<String, Object> reply(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        if (p.replyBan) throw new ApiException(RET_REPLY_BANNED, "该内容已关闭回复");
        String content = req.param("content") == null ? "" : req.param("content").trim();
        if (content.isEmpty()) throw new ApiException(RET_BAD_PARAM, "请输入回复内容");
        int to = req.intParam("reply_id", 0);
        int parent = 0;
        if (to > 0) {
            PaiPostData.Reply target = st.paiPosts.reply(to);
            if (target == null || target.postId != p.id) throw new ApiException(RET_BAD_PARAM, "回复不存在");
            parent = target.parent == 0 ? target.id : target.parent;
        }
        PaiPostData.Reply r = st.paiPosts.addReply(p.id, parent, to, me, content, System.currentTimeMillis() / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reply", Rows.lineModule(MODULE_REPLY, replyJson(st, r)));
        m.put("reply_num", String.valueOf(st.paiPosts.replyCount(p.id)));
        return m;
    }

    private static String collect(ApiRequest req, State st, boolean on) throws ApiException {
        int me = st.caller(req);
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        if (on) p.collectors.add(me);
        else p.collectors.remove(me);
        return on ? "收藏成功" : "已取消收藏";
    }

    /** The author deletes their post. */
    private static String delete(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiPostData.Post p = post(st, req.intParam("side_id", 0));
        if (p.uid != me) throw new ApiException(RET_NOT_AUTHOR, "只有作者可以删除");
        p.deleted = true;
        return "删除成功";
    }

    private static String fullUrl(String url) {
        return url.contains("://") ? url : StandInServer.baseUrl() + url;
    }

    /** A time (seconds) as the page shows it, in China's time zone. */
    static String time(long seconds) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new java.util.Date(seconds * 1000));
    }

    private static Map<String, Object> userJson(State st, int uid, Integer me) {
        State.User u = st.users.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("user_id", uid);   // the name the video detail's user rows read
        m.put("username", u == null ? "用户" + uid : u.username);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("gender", u == null ? 0 : u.gender);
        m.put("is_followed", Rows.followFlag(st, me, uid));
        return m;
    }

    private static Map<String, Object> postJson(State st, PaiPostData.Post p, Integer me) {
        List<ScreensData.Like> likes = st.screens.paiLikes.getOrDefault(p.id, new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("content", p.content);
        m.put("author", userJson(st, p.uid, me));
        List<Object> attaches = new ArrayList<>();
        for (String url : p.images) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("type", 0);
            a.put("url", fullUrl(url));
            attaches.add(a);
        }
        m.put("attaches", attaches);
        List<Object> topics = new ArrayList<>();
        for (int i = 0; i < p.topics.size(); i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", i + 1);
            t.put("name", p.topics.get(i));
            topics.add(t);
        }
        m.put("topics", topics);
        m.put("address", p.address);
        m.put("latitude", p.latitude);
        m.put("longitude", p.longitude);
        m.put("time", time(p.time));
        boolean liked = false;
        List<Object> likedUsers = new ArrayList<>();
        for (int i = likes.size() - 1; i >= 0; i--) {
            likedUsers.add(userJson(st, likes.get(i).uid, me));
            if (me != null && likes.get(i).uid == me) liked = true;
        }
        m.put("is_liked", liked ? 1 : 0);
        m.put("like_num", likes.size());
        m.put("liked_users", likedUsers);
        m.put("reply_num", st.paiPosts.replyCount(p.id));
        m.put("is_collected", me != null && p.collectors.contains(me) ? 1 : 0);
        m.put("reply_ban", p.replyBan ? 1 : 0);
        m.put("view_style", p.viewStyle);
        m.put("like_enable", 1);
        Map<String, Object> share = new LinkedHashMap<>();
        State.User author = st.users.get(p.uid);
        share.put("title", "");
        share.put("url", StandInServer.baseUrl() + "wap/pai?id=" + p.id);
        share.put("image", p.images.isEmpty() ? "" : fullUrl(p.images.get(0)));
        share.put("direct", StandInServer.baseUrl() + "wap/pai?id=" + p.id);
        m.put("share", share);
        m.put("redpackage", packet(st, p.id));
        return m;
    }

    /** The post's latest paid red packet: status 1 while it has packets left, 0 when it has none. */
    private static Map<String, Object> packet(State st, int postId) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = 0;
        for (WalletState.SentPacket sp : st.wallet.orders.values()) {
            if (sp.paid && sp.targetType == PACKET_TARGET_PAI && sp.targetId == postId && sp.num > 0) id = sp.orderId;
        }
        m.put("id", id);
        m.put("status", id == 0 ? 0 : 1);
        return m;
    }

    private static Map<String, Object> replyJson(State st, PaiPostData.Reply r) {
        return Rows.withReplies(replyOnly(st, r), st.paiPosts.replies, sub -> sub.parent == r.id, sub -> replyOnly(st, sub), SHOWN_SUBREPLIES);
    }

    private static Map<String, Object> replyOnly(State st, PaiPostData.Reply r) {
        Map<String, Object> m = Rows.comment(st, r.id, r.uid, false, r.content, time(r.time), r.parent);
        PaiPostData.Reply to = r.to > 0 && r.to != r.parent ? st.paiPosts.reply(r.to) : null;
        State.User toUser = to == null ? null : st.users.get(to.uid);
        m.put("reply_nickname", toUser == null ? "" : toUser.username);
        m.put("reply_num", "0");
        return m;
    }
}
