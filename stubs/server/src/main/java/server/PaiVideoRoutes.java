// Stand-in for the app's backend: the video detail list of pai posts, their likes and comments.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers from {@link State#paiVideos} (likes: {@link ScreensData#paiLikes}, follows: {@link State#follows}). */
final class PaiVideoRoutes {

    static final int RET_NOT_FOUND = 2;
    static final int RET_CLOSED = 3;
    /** Row types of the list: a video post, an ad slot. */
    static final int ROW_VIDEO = 127;
    static final int ROW_AD = 501;
    /** Rows per page of the list. */
    static final int LIST_PAGE = 5;
    /** Comments per page. */
    static final int REPLY_PAGE = 10;
    /** mode of a topic's list: relate_id is the topic. */
    static final int MODE_TOPIC = 4;

    private PaiVideoRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/side/video-list", PaiVideoRoutes::videoList);
        StandInServer.route("POST", "/v5_0/side/like", PaiVideoRoutes::like);
        StandInServer.route("POST", "/v5_0/forum/thumbs-up", PaiVideoRoutes::thumbsUp);
        StandInServer.route("GET", "/v5_0/side/video-replies", PaiVideoRoutes::replies);
        StandInServer.route("POST", "/v5_0/side/video-reply", PaiVideoRoutes::reply);
    }

    /**
     * The rows from offset cursor, LIST_PAGE at a time: post target_id first when given (ret 2 when
     * it does not exist), then the others newest first (mode 4: only those of topic relate_id); an
     * ad slot after every AD_EVERY videos.
     */
    private static List<Object> videoList(ApiRequest req, State st) throws ApiException {
        Integer me = st.callerOrNull(req);
        int mode = req.intParam("mode", 0);
        int relateId = req.intParam("relate_id", 0);
        int first = req.intParam("target_id", 0);
        int cursor = Math.max(0, req.intParam("cursor", 0));
        List<PaiVideoData.Post> order = new ArrayList<>();
        if (first > 0) {
            PaiVideoData.Post p = st.paiVideos.posts.get(first);
            int firstType = req.intParam("target_type", 0);
            if (p == null || (firstType != 0 && p.targetType != firstType)) throw new ApiException(RET_NOT_FOUND, "动态不存在");
            order.add(p);
        }
        List<PaiVideoData.Post> all = new ArrayList<>(st.paiVideos.posts.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            PaiVideoData.Post p = all.get(i);
            if (p.id == first) continue;
            if (mode == MODE_TOPIC && !p.topics.contains(relateId)) continue;
            order.add(p);
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            rows.add(row(st, order.get(i), me));
            if ((i + 1) % PaiVideoData.AD_EVERY == 0 && i + 1 < order.size()) {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("type", ROW_AD);
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("android_ad_id", PaiVideoData.AD_SLOT);
                ad.put("gdtAdEntity", slot);
                rows.add(ad);
            }
        }
        if (cursor >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(cursor, Math.min(rows.size(), cursor + LIST_PAGE)));
    }

    private static Map<String, Object> row(State st, PaiVideoData.Post p, Integer me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", ROW_VIDEO);
        m.put("target_id", p.id);
        m.put("target_type", p.targetType);
        m.put("content", p.content);
        Map<String, Object> author = user(st, p.author);
        author.put("is_followed", Rows.followFlag(st, me, p.author));
        m.put("author", author);
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("type", 2);
        attach.put("play_url", p.playUrl);
        attach.put("thumb_url", "");
        attach.put("width", p.width);
        attach.put("height", p.height);
        List<Object> attaches = new ArrayList<>();
        attaches.add(attach);
        m.put("attaches", attaches);
        List<Object> tags = new ArrayList<>();
        for (int id : p.topics) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("id", id);
            tag.put("name", st.paiVideos.topics.get(id));
            tag.put("direct", "pelmevex://smallvideos?mode=" + MODE_TOPIC + "&relate_id=" + id);
            tags.add(tag);
        }
        m.put("tags", tags);
        if (!p.place.isEmpty()) {
            Map<String, Object> loc = new LinkedHashMap<>();
            loc.put("string", p.place);
            loc.put("lat", p.lat);
            loc.put("lng", p.lng);
            m.put("location", loc);
        }
        m.put("ip_location", p.ipLocation);
        m.put("like_num", st.paiVideos.likesOf(p.id).size());
        m.put("is_liked", me != null && st.paiVideos.liked(p.id, me) ? 1 : 0);
        m.put("like_enable", p.likeBan == 1 ? 0 : 1);
        m.put("reply_num", st.paiVideos.commentCount(p.id));
        m.put("reply_url", "");
        m.put("reply_anonymous_type", p.anonymousType);
        m.put("reward_mode", p.rewardMode);
        m.put("reward_str", String.valueOf(p.rewarders.size()));
        List<Object> rewarders = new ArrayList<>();
        for (int uid : p.rewarders) rewarders.add(user(st, uid));
        m.put("reward_list", rewarders);
        m.put("has_package", p.hasPackage);
        return m;
    }

    private static Map<String, Object> user(State st, int uid) {
        State.User u = st.users.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", uid);
        m.put("uid", uid);
        m.put("username", u == null ? "用户" + uid : u.username);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("direct", "");
        return m;
    }

    private static PaiVideoData.Post post(State st, int id) throws ApiException {
        PaiVideoData.Post p = st.paiVideos.posts.get(id);
        if (p == null) throw new ApiException(RET_NOT_FOUND, "动态不存在");
        return p;
    }

    /** like 1: the caller likes thread tid, 0: takes the like back; answers the thread's like count. */
    private static Map<String, Object> thumbsUp(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        int tid = req.intParam("tid", 0);
        PaiVideoData.Post p = st.paiVideos.posts.get(tid);
        if (p == null || p.targetType != 1) throw new ApiException(RET_NOT_FOUND, "帖子不存在");
        if (p.likeBan == 1) throw new ApiException(RET_CLOSED, "作者已关闭点赞");
        st.paiVideos.likesOf(tid).removeIf(l -> l.uid == me);
        if (req.intParam("like", 0) == 1) {
            ScreensData.like(st.screens.threadLikes, tid, me, System.currentTimeMillis() / 1000);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("like_num", st.paiVideos.likesOf(tid).size());
        return m;
    }

    /** Turns the caller's like of post side_id over (ret 3 when the author closed likes). */
    private static Object like(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiVideoData.Post p = post(st, req.intParam("side_id", 0));
        if (p.likeBan == 1) throw new ApiException(RET_CLOSED, "作者已关闭点赞");
        if (p.targetType != 2) throw new ApiException(RET_NOT_FOUND, "动态不存在");
        if (st.paiVideos.liked(p.id, me)) {
            st.paiVideos.likesOf(p.id).removeIf(l -> l.uid == me);
        } else {
            ScreensData.like(st.screens.paiLikes, p.id, me, System.currentTimeMillis() / 1000);
        }
        return null;
    }

    /** A page (from 1) of the comments on post side_id, newest first, each with its replies. */
    private static List<Object> replies(ApiRequest req, State st) throws ApiException {
        PaiVideoData.Post p = post(st, req.intParam("side_id", 0));
        int page = Math.max(1, req.intParam("page", 0));
        List<PaiVideoData.Comment> top = new ArrayList<>();
        for (PaiVideoData.Comment c : st.paiVideos.comments) if (c.postId == p.id && c.parent == 0) top.add(0, c);
        List<Object> out = new ArrayList<>();
        int from = (page - 1) * REPLY_PAGE;
        for (int i = from; i < Math.min(top.size(), from + REPLY_PAGE); i++) out.add(comment(st, top.get(i)));
        return out;
    }

    private static Map<String, Object> comment(State st, PaiVideoData.Comment c) {
        Map<String, Object> m = Rows.comment(st, c.id, c.uid, c.anonymous, c.content, String.valueOf(c.time), c.parent);
        return Rows.withReplies(m, st.paiVideos.comments, r -> r.parent == c.id, r -> comment(st, r), Integer.MAX_VALUE);
    }

    /**
     * A comment on post side_id (reply_id 0) or a reply under comment reply_id; anonymous 1 hides the
     * name where the post allows it. Answers the new row and the post's comment count.
     */
    private static Map<String, Object> reply(ApiRequest req, State st) throws ApiException {
        int me = st.caller(req);
        PaiVideoData.Post p = post(st, req.intParam("side_id", 0));
        if (p.likeBan == 1) throw new ApiException(RET_CLOSED, "作者已关闭评论");
        String content = req.param("content") == null ? "" : req.param("content").trim();
        if (content.isEmpty()) throw new ApiException(PaiRoutes.RET_BAD_PARAM, "请输入评论内容");
        int parent = req.intParam("reply_id", 0);
        if (parent > 0) {
            PaiVideoData.Comment to = st.paiVideos.comment(parent);
            if (to == null || to.postId != p.id) throw new ApiException(RET_NOT_FOUND, "评论不存在");
            parent = to.parent == 0 ? to.id : to.parent;
        }
        boolean anonymous = p.anonymousType != 0 && req.intParam("anonymous", 0) == 1;
        PaiVideoData.Comment c = st.paiVideos.addComment(p.id, parent, me, content, anonymous);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", 0);
        reply.put("data", comment(st, c));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reply", reply);
        m.put("reply_num", String.valueOf(st.paiVideos.commentCount(p.id)));
        return m;
    }
}
