// Stand-in for the app's backend: the home routes (channel columns, forum column, hot boards, activities, tribe, discovery, cloud columns).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home columns' pages. Lists page by a cursor the previous page handed back ("0" for the
 * first page): the forum column and the tribe by the last id shown (newest first), the hot boards
 * by how many were shown, the activities by the start time of the last one shown (last_time).
 */
final class HomeRoutes {

    static final int RET_NO_SUCH_COLUMN = 2;
    static final int FORUM_PAGE = 20;
    static final int PAGE = 10;
    static final int TYPE_POST = 101;
    static final int TYPE_FORUM = 102;
    static final int TYPE_ACTIVITY = 103;
    static final int TYPE_ENTRY = 104;

    private HomeRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/tribe/index", (req, st) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tribe_id", st.home.tribeId);
            data.put("name", st.home.tribeName);
            List<Map<String, Object>> tabs = new ArrayList<>();
            st.home.tribeTabs.forEach((id, name) -> tabs.add(Rows.tab(id, name)));
            data.put("tabs", tabs);
            return data;
        });
        StandInServer.route("GET", "/v5_0/tribe/tab-data", (req, st) -> {
            if (Integer.parseInt(req.require("tribe_id")) != st.home.tribeId) {
                throw new ApiException(RET_NO_SUCH_COLUMN, "没有该支部");
            }
            int tabId = Integer.parseInt(req.require("tab_id"));
            long cursor = cursor(req);
            List<Object> feed = new ArrayList<>();
            long last = cursor;
            List<HomeData.TribePost> posts = new ArrayList<>(st.home.tribePosts);
            posts.sort(Comparator.comparingInt((HomeData.TribePost p) -> p.id).reversed());
            // the whole tab after the cursor: the tab's list loads no further page
            for (HomeData.TribePost p : posts) {
                if (p.tabId != tabId || (cursor > 0 && p.id >= cursor)) continue;
                feed.add(Rows.titled(TYPE_POST, p.title, st.home.tribeTabs.get(p.tabId)));
                last = p.id;
            }
            return Rows.feedPage(new ArrayList<>(), feed, String.valueOf(last), null);
        });
        StandInServer.route("GET", "/v5_0/infoflow/forum-column", (req, st) -> {
            int tabId = Integer.parseInt(req.require("tab_id"));
            Integer fid = st.home.forumColumns.get(tabId);
            if (fid == null) throw new ApiException(RET_NO_SUCH_COLUMN, "没有该栏目");
            ForumData.Board forum = st.forum.boards.get(fid);
            long cursor = cursor(req);
            List<ForumData.Post> threads = columnThreads(st, fid);
            threads.sort(Comparator.comparingInt((ForumData.Post t) -> t.tid).reversed());
            List<Object> feed = new ArrayList<>();
            long last = cursor;
            for (ForumData.Post t : threads) {
                if (cursor > 0 && t.tid >= cursor) continue;
                if (feed.size() == FORUM_PAGE) break;
                State.User u = st.users.get(t.authorUid);
                feed.add(Rows.linked(TYPE_POST, t.title, (u == null ? String.valueOf(t.authorUid) : u.username) + " · " + t.replies.size() + "回复", "pelmevex://thread?tid=" + t.tid));
                last = t.tid;
            }
            Map<String, Object> forumInfo = new LinkedHashMap<>();
            forumInfo.put("fid", forum.fid);
            forumInfo.put("fname", forum.name);
            forumInfo.put("descrip", forum.desc);
            forumInfo.put("logo", "");
            forumInfo.put("show_entrance", 1);
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("forum_info", forumInfo);
            Map<String, Object> board = new LinkedHashMap<>();
            board.put("name", forum.name);
            ext.put("forum", board);
            return Rows.feedPage(new ArrayList<>(), feed, String.valueOf(last), ext);
        });
        StandInServer.route("GET", "/v5_0/infoflow/forum-hot", (req, st) -> {
            int offset = (int) cursor(req);
            List<ForumData.Board> forums = new ArrayList<>(st.forum.boards.values());
            forums.removeIf(f -> f.desc == null);
            forums.sort(Comparator.comparingLong((ForumData.Board f) -> threadCount(st, f.fid)).reversed()
                    .thenComparingInt(f -> f.fid));
            List<Object> feed = new ArrayList<>();
            for (int i = offset; i < forums.size() && feed.size() < PAGE; i++) {
                ForumData.Board f = forums.get(i);
                feed.add(Rows.linked(TYPE_FORUM, f.name, threadCount(st, f.fid) + "帖 · " + f.desc, "pelmevex://forumplate?fid=" + f.fid));
            }
            return Rows.feedPage(new ArrayList<>(), feed, String.valueOf(offset + feed.size()), null);
        });
        StandInServer.route("GET", "/v5_0/infoflow/activity", (req, st) -> {
            long lastTime = cursor(req);
            String city = req.param("city");
            List<HomeData.Activity> list = new ArrayList<>(st.home.activities);
            list.sort(Comparator.comparingLong((HomeData.Activity a) -> a.startTime).thenComparingInt(a -> a.id));
            List<Object> feed = new ArrayList<>();
            long last = lastTime;
            for (HomeData.Activity a : list) {
                if (a.startTime <= lastTime) continue;
                if (city != null && !city.isEmpty() && !city.equals(a.city)) continue;
                if (feed.size() == PAGE) break;
                feed.add(Rows.linked(TYPE_ACTIVITY, a.title, a.city, StandInServer.baseUrl() + "wap/activity?id=" + a.id));
                last = a.startTime;
            }
            return Rows.feedPage(new ArrayList<>(), feed, String.valueOf(last), null);
        });
        StandInServer.route("GET", "/v5_0/infoflow/module", (req, st) -> {
            int tabId = Integer.parseInt(req.require("tab_id"));
            HomeData.Cloud cloud = st.home.clouds.get(tabId);
            if (cloud == null) throw new ApiException(RET_NO_SUCH_COLUMN, "没有该栏目");
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("target_id", cloud.targetId);
            ext.put("content_type", cloud.contentType);
            ext.put("link", cloud.link);
            ext.put("title", cloud.title);
            return Rows.feedPage(new ArrayList<>(), new ArrayList<>(), "0", ext);
        });
        StandInServer.route("GET", "/v5_0/module/discovery", (req, st) -> {
            List<Object> feed = new ArrayList<>();
            st.home.discovery.forEach((title, entry) -> feed.add(Rows.linked(TYPE_ENTRY, title, entry[1], entry[0])));
            return Rows.feedPage(new ArrayList<>(), feed, "0", null);
        });
        StandInServer.route("GET", "/v5_0/channel/columns", (req, st) -> {
            String channelId = req.param("channel_id");
            String key = channelId != null && !channelId.isEmpty() && !"0".equals(channelId)
                    ? "id:" + channelId : "cid:" + (req.param("cid") == null ? "0" : req.param("cid"));
            return new ArrayList<>(st.home.channels.getOrDefault(key, new ArrayList<>()));
        });
        StandInServer.route("GET", "/v5_0/cloud/game", (req, st) -> {
            st.caller(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("link", st.home.cloudGameLink);
            return data;
        });
    }

    private static long threadCount(State st, int fid) {
        return columnThreads(st, fid).size();
    }

    /** A board's threads the forum column shows: its listed forum posts but those published from the app. */
    private static List<ForumData.Post> columnThreads(State st, int fid) {
        List<ForumData.Post> out = st.forum.postsOf(fid);
        out.removeIf(t -> !t.listed || t.post != null);
        return out;
    }

    /** The request's cursor: 0 when absent, empty or "0". */
    private static long cursor(ApiRequest req) {
        String c = req.param("cursor");
        if (c == null || c.isEmpty()) c = req.param("last_time");
        try {
            return c == null || c.isEmpty() ? 0 : Long.parseLong(c);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
