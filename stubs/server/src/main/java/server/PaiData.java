// Stand-in for the app's backend: the videos, their comments, likes and views (in memory).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What the pai and video routes answer from. */
public final class PaiData {

    /** A paid-content video. */
    public static final class Video {
        public final int id;
        public final String title;
        public final String description;
        public final String cover;
        /** A web page that plays it ("" when the app's player plays playUrl). */
        public final String url;
        public final String playUrl;
        public int views;
        public final Set<Integer> likers = new LinkedHashSet<>();

        public Video(int id, String title, String description, String cover, String url, String playUrl) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.cover = cover;
            this.url = url;
            this.playUrl = playUrl;
        }
    }

    /** A comment on a video; parent 0 for a comment on the video, else the comment it is under. */
    public static final class Comment {
        public final int id;
        public final int videoId;
        public final int parent;
        public final int uid;
        public final String content;
        public final long time;
        public final Set<Integer> likers = new LinkedHashSet<>();

        public Comment(int id, int videoId, int parent, int uid, String content, long time) {
            this.id = id;
            this.videoId = videoId;
            this.parent = parent;
            this.uid = uid;
            this.content = content;
            this.time = time;
        }
    }

    public final Map<Integer, Video> videos = new LinkedHashMap<>();
    /** All comments, oldest first. */
    public final List<Comment> comments = new ArrayList<>();
    private int nextCommentId = 1;

    PaiData() {
        videos.put(1, new Video(1, "七天学会手冲咖啡", "从磨豆到萃取，一步一步讲清楚。", "", "", "https://video.invalid/coffee.mp4"));
    }

    public Comment addComment(int videoId, int parent, int uid, String content) {
        Comment c = new Comment(nextCommentId++, videoId, parent, uid, content, System.currentTimeMillis() / 1000);
        comments.add(c);
        return c;
    }

    public Comment comment(int id) {
        return Rows.first(comments, c -> c.id == id);
    }

    /** Every comment and reply on the video. */
    public int commentCount(int videoId) {
        return Rows.count(comments, c -> c.videoId == videoId);
    }
}
