// Stand-in for the app's backend: the home columns' data (forum columns, activities, the tribe, discovery entries, cloud columns).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the home columns show, kept in memory; ids count up as things are added. */
public final class HomeData {

    public static final class Activity {
        public final int id;
        public final String title;
        public final String city;
        /** When it starts, seconds since 1970; the paging cursor (last_time) of the activities column. */
        public final long startTime;

        Activity(int id, String title, String city, long startTime) {
            this.id = id;
            this.title = title;
            this.city = city;
            this.startTime = startTime;
        }
    }

    public static final class TribePost {
        public final int id;
        public final int tabId;
        public final String title;

        TribePost(int id, int tabId, String title) {
            this.id = id;
            this.tabId = tabId;
            this.title = title;
        }
    }

    /** A cloud column: what the SDK shows (target_id 1 novel, 2 short video, 3 video, else web) and how. */
    public static final class Cloud {
        public final int targetId;
        public final int contentType;
        public final String link;
        public final String title;

        Cloud(int targetId, int contentType, String link, String title) {
            this.targetId = targetId;
            this.contentType = contentType;
            this.link = link;
            this.title = title;
        }
    }

    public final List<Activity> activities = new ArrayList<>();
    /** Home columns that show one forum: column (tab) id -> fid. */
    public final Map<Integer, Integer> forumColumns = new LinkedHashMap<>();
    /** The tribe: its id, name and tabs (tab id -> name). */
    public int tribeId = 1;
    public String tribeName = "第一党支部";
    public final Map<Integer, String> tribeTabs = new LinkedHashMap<>();
    public final List<TribePost> tribePosts = new ArrayList<>();
    /** Discovery entries: title -> {link, description}. */
    public final Map<String, String[]> discovery = new LinkedHashMap<>();
    /** Cloud columns by column (tab) id. */
    public final Map<Integer, Cloud> clouds = new LinkedHashMap<>();
    /**
     * Channels' columns (col_id, col_name, show_ret), by "cid:" + a module's cid or "id:" + a
     * channel id; the home tab ("dynamic") is cid 0, the 我的 tab ("my", the usercenter link) cid 4.
     */
    public final Map<String, List<Map<String, Object>>> channels = new LinkedHashMap<>();
    /** The cloud game page's link. */
    public String cloudGameLink = "https://game.example.com/cloud";
    /** The next id; the seeded boards (ForumData) have 1 and 2. */
    private int nextId = 3;

    /** Seeds the forum column's threads into the forum's one post store, by its seeded users (ForumData.seed). */
    HomeData(ForumData forum) {
        forumColumns.put(3, 1);
        for (int i = 1; i <= 25; i++) {
            ForumData.Post t = addThread(forum, 1, "本地生活帖子" + i, i % 2 == 0 ? 9002 : 9001);
            t.typeId = i % 2 == 0 ? 2 : 1;
            t.digest = i % 5 == 0;
            for (int r = 1; r <= i % 7; r++) forum.addReply(t, 9002, 0, "第" + r + "条回复", 0);
        }
        tribeTabs.put(1, "支部动态");
        tribeTabs.put(2, "学习园地");
        for (int i = 1; i <= 12; i++) addTribePost(1, "支部动态" + i);
        for (int i = 1; i <= 3; i++) addTribePost(2, "学习资料" + i);
        long day = 86400;
        long start = 1_800_000_000L;
        for (int i = 1; i <= 12; i++) addActivity("周末活动" + i, i % 2 == 0 ? "深圳" : "广州", start + i * day);
        discovery.put("小视频", new String[] {"pelmevex://smallvideos", "大家拍的短视频"});
        discovery.put("小说书城", new String[] {"pelmevex://novel", "免费好书天天读"});
        clouds.put(16, new Cloud(1, 1, "", "小说"));
        addColumn("cid:0", 3, "本地生活", 3);
        addColumn("cid:0", 6, "热门版块", 6);
        addColumn("cid:0", 9, "活动", 9);
        addColumn("cid:0", 16, "小说", 16);
        addColumn("cid:4", 6, "热门版块", 6);
    }

    /** Appends a column to a channel (key "cid:..." or "id:..."). */
    public Map<String, Object> addColumn(String channel, int colId, String name, int showRet) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("col_id", colId);
        c.put("col_name", name);
        c.put("show_ret", showRet);
        channels.computeIfAbsent(channel, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** A forum column thread: a post of the forum under the next id (shared with the activities and the tribe). */
    public ForumData.Post addThread(ForumData forum, int fid, String title, int authorUid) {
        return forum.addPost(nextId++, fid, authorUid, title, "");
    }

    public Activity addActivity(String title, String city, long startTime) {
        return added(activities, new Activity(nextId++, title, city, startTime));
    }

    public TribePost addTribePost(int tabId, String title) {
        return added(tribePosts, new TribePost(nextId++, tabId, title));
    }

    private static <T> T added(List<T> list, T item) {
        list.add(item);
        return item;
    }
}
