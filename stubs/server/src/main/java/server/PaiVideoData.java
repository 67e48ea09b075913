// Stand-in for the app's backend: the pai video posts of the video detail list, their comments (in memory).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the video detail list routes (PaiVideoRoutes) answer from; likes live in ScreensData.paiLikes. */
public final class PaiVideoData {

    /** A pai post with a video. */
    public static final class Post {
        public final int id;
        public final int author;
        public final String content;
        public final String playUrl;
        public final int width;
        public final int height;
        /** Topic ids (PaiVideoData.topics). */
        public final List<Integer> topics = new ArrayList<>();
        public String place = "";
        public String lat = "";
        public String lng = "";
        public String ipLocation = "";
        /** 0: no rewards, 1: money rewards, 2: gifts. */
        public int rewardMode;
        /** Who rewarded, latest first. */
        public final List<Integer> rewarders = new ArrayList<>();
        /** 1: the author closed likes and comments. */
        public int likeBan;
        public int hasPackage;
        /** 1 or 2: a comment may hide its author's name. */
        public int anonymousType;
        /** 2: a pai post (id in ScreensData.paiLikes), 1: a forum thread with a video (id in threadLikes). */
        public int targetType = 2;

        public Post(int id, int author, String content, String playUrl, int width, int height) {
            this.id = id;
            this.author = author;
            this.content = content;
            this.playUrl = playUrl;
            this.width = width;
            this.height = height;
        }
    }

    /** A comment on a post (parent 0) or a reply under comment parent. */
    public static final class Comment {
        public final int id;
        public final int postId;
        public final int parent;
        public final int uid;
        public final String content;
        public final boolean anonymous;
        public final long time;

        public Comment(int id, int postId, int parent, int uid, String content, boolean anonymous, long time) {
            this.id = id;
            this.postId = postId;
            this.parent = parent;
            this.uid = uid;
            this.content = content;
            this.anonymous = anonymous;
            this.time = time;
        }
    }

    /** The ad network's slot the list offers after every AD_EVERY videos. */
    public static final String AD_SLOT = "video_detail_ad";
    public static final int AD_EVERY = 3;

    /** Posts by id, oldest first. */
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, String> topics = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    private final Map<Integer, List<ScreensData.Like>> likes;
    private final Map<Integer, List<ScreensData.Like>> threadLikes;
    private int nextCommentId = 1;

    PaiVideoData(Map<Integer, List<ScreensData.Like>> paiLikes, Map<Integer, List<ScreensData.Like>> threadLikes) {
        this.likes = paiLikes;
        this.threadLikes = threadLikes;
        topics.put(1, "周末去哪儿");
        topics.put(2, "美食探店");
        long t = 1_700_000_000L;
        // Forum thread 1 (its likes in ScreensData.threadLikes) has a video too: the oldest of the list.
        Post thread = new Post(1, 104, "论坛里的骑行视频", "https://video.invalid/thread-1.mp4", 1280, 720);
        thread.targetType = 1;
        add(thread);
        Post p = add(new Post(201, 101, "#周末去哪儿# 湖边的日落，值得走一趟", "https://video.invalid/side-201.mp4", 720, 1280));
        p.topics.add(1);
        p.place = "东湖公园";
        p.lat = "30.5500";
        p.lng = "114.3700";
        p.ipLocation = "IP属地：湖北";
        p.rewardMode = 1;
        p.rewarders.add(103);
        p.rewarders.add(104);
        p.rewarders.add(105);
        p.rewarders.add(106);
        ScreensData.like(likes, 201, 106, t);
        ScreensData.like(likes, 201, 107, t + 60);
        p = add(new Post(202, 102, "#美食探店# 老街口的牛肉面", "https://video.invalid/side-202.mp4", 1280, 720));
        p.topics.add(2);
        p.rewardMode = 2;
        p.anonymousType = 1;
        p = add(new Post(203, 103, "清晨跑步打卡", "https://video.invalid/side-203.mp4", 720, 1280));
        p.hasPackage = 1;
        p = add(new Post(204, 104, "作者关闭了点赞和评论", "https://video.invalid/side-204.mp4", 720, 1280));
        p.likeBan = 1;
        add(new Post(205, 105, "雨后的小巷", "https://video.invalid/side-205.mp4", 720, 1280));
    }

    public Post add(Post p) {
        posts.put(p.id, p);
        likesOf(p.id);
        return p;
    }

    /** The like store of a post: pai likes, or thread likes for a thread. */
    public Map<Integer, List<ScreensData.Like>> likeStore(int postId) {
        Post p = posts.get(postId);
        return p != null && p.targetType == 1 ? threadLikes : likes;
    }

    public List<ScreensData.Like> likesOf(int postId) {
        return likeStore(postId).computeIfAbsent(postId, k -> new ArrayList<>());
    }

    public boolean liked(int postId, int uid) {
        return Rows.first(likesOf(postId), l -> l.uid == uid) != null;
    }

    public Comment addComment(int postId, int parent, int uid, String content, boolean anonymous) {
        Comment c = new Comment(nextCommentId++, postId, parent, uid, content, anonymous, System.currentTimeMillis() / 1000);
        comments.add(c);
        return c;
    }

    public Comment comment(int id) {
        return Rows.first(comments, c -> c.id == id);
    }

    public int commentCount(int postId) {
        return Rows.count(comments, c -> c.postId == postId);
    }
}
