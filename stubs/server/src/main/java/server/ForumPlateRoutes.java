// Stand-in for the app's backend: a forum board's page (head, thread tabs, sorts, types, share) and its tabs' threads.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET forum/plate. Without tab_id: the board's page (its card as the head module; ext: the tabs,
 * the tab shown first, the sorts, the thread types with "is_sort", the share). With tab_id: a page
 * (page, from 1) of that tab's threads as feed modules: tab 1 all, tab 2 the digest threads, tab 3
 * the most replied first. type_id > 0 keeps that type's threads; sort_id 2 orders by replies, else
 * newest first. A board's threads are the listed forum posts of its fid (ForumData): the seeded
 * ones (HomeData) and those published to it, the published ones newest.
 */
final class ForumPlateRoutes {

    static final int RET_NO_SUCH_BOARD = 2;
    static final int PAGE = 10;
    static final int TAB_ALL = 1;
    static final int TAB_DIGEST = 2;
    static final int TAB_HOT = 3;
    static final int SORT_NEWEST = 1;
    static final int SORT_REPLIES = 2;

    private ForumPlateRoutes() {
    }

    /** A thread as a board lists it. */
    static final class Row {
        final int tid;
        final long order;
        final String title;
        final String author;
        final int replies;
        final int typeId;
        final boolean digest;

        Row(int tid, long order, String title, String author, int replies, int typeId, boolean digest) {
            this.tid = tid;
            this.order = order;
            this.title = title;
            this.author = author;
            this.replies = replies;
            this.typeId = typeId;
            this.digest = digest;
        }
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/forum/plate", (req, st) -> {
            req.require("fid");
            int fid = req.intOr("fid", 0);
            String name = boardName(st, fid);
            if (name == null) throw new ApiException(RET_NO_SUCH_BOARD, "版块不存在");
            int tabId = req.intOr("tab_id", 0);
            int page = Math.max(1, req.intOr("page", 0));
            int typeId = req.intOr("type_id", 0);
            int sortId = req.intOr("sort_id", 0);
            if (tabId <= 0) return board(st, fid, name);
            List<Row> rows = rows(st, fid, tabId, typeId, sortId);
            List<Object> feed = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
                Row r = rows.get(i);
                feed.add(Rows.linked(HomeRoutes.TYPE_POST, r.title, r.author + " · " + r.replies + "回复", "pelmevex://thread?tid=" + r.tid));
            }
            return Rows.feedPage(new ArrayList<>(), feed, "0", null);
        });
    }

    static String boardName(State st, int fid) {
        ForumData.Board b = st.forum.boards.get(fid);
        return b == null ? null : b.name;
    }

    /** The tab's threads in the order it shows them. */
    static List<Row> rows(State st, int fid, int tabId, int typeId, int sortId) {
        List<Row> rows = new ArrayList<>();
        for (ForumData.Post t : st.forum.postsOf(fid)) {
            if (!t.listed) continue;
            boolean sent = t.post != null; // published from the app: above the seeded ones, typed as sent
            State.User u = st.users.get(t.authorUid);
            String title = t.title;
            rows.add(new Row(t.tid, sent ? 1_000_000L + t.tid : t.tid, title == null || title.isEmpty() ? "无标题" : title,
                    u == null ? String.valueOf(t.authorUid) : u.username, t.replies.size(), sent ? t.post.getIntValue("target_sid") : t.typeId, t.digest));
        }
        rows.removeIf(r -> (typeId > 0 && r.typeId != typeId) || (tabId == TAB_DIGEST && !r.digest));
        Comparator<Row> newest = Comparator.comparingLong((Row r) -> r.order).reversed();
        Comparator<Row> byReplies = Comparator.comparingInt((Row r) -> r.replies).reversed().thenComparing(newest);
        rows.sort(tabId == TAB_HOT || sortId == SORT_REPLIES ? byReplies : newest);
        return rows;
    }

    private static Map<String, Object> board(State st, int fid, String name) {
        List<Row> all = rows(st, fid, TAB_ALL, 0, 0);
        Map<String, Object> ext = new LinkedHashMap<>();
        List<Object> tabs = new ArrayList<>();
        tabs.add(Rows.tab(TAB_ALL, "全部"));
        tabs.add(Rows.tab(TAB_DIGEST, "精华"));
        tabs.add(Rows.tab(TAB_HOT, "热门"));
        ext.put("tabs", tabs);
        ext.put("tab_id", TAB_ALL);
        Map<String, Object> forum = new LinkedHashMap<>();
        forum.put("name", name);
        forum.put("isfavor", 0);
        forum.put("is_sort", 0);
        List<Object> sorts = new ArrayList<>();
        sorts.add(Rows.map("sort_id", SORT_NEWEST, "name", "最新发布"));
        sorts.add(Rows.map("sort_id", SORT_REPLIES, "name", "最多回复"));
        forum.put("sort", sorts);
        List<Object> types = new ArrayList<>();
        ForumData.Board b = st.forum.boards.get(fid);
        b.types.forEach((id, typeName) -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("typeid", id);
            t.put("typename", typeName);
            types.add(t);
        });
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("types", types);
        forum.put("type", type);
        ext.put("forum", forum);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", name);
        share.put("url", "http://" + st.settings.get("wap_domain") + "/forum?fid=" + fid);
        share.put("desc", all.size() + "个帖子");
        share.put("image", "");
        share.put("direct", "");
        ext.put("share", share);
        List<Object> head = new ArrayList<>();
        head.add(Rows.titled(HomeRoutes.TYPE_FORUM, name, all.size() + "帖" + (b.desc == null ? "" : " · " + b.desc)));
        return Rows.feedPage(head, new ArrayList<>(), "0", ext);
    }
}
