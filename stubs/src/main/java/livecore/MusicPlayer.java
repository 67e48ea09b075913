// Stand-in for the maker's live library background-music player (a device: it keeps what it plays).
package livecore;

/** Plays one background track for the live's host. */
public final class MusicPlayer {

    /** Whether a track plays; read it, {@link #play} and {@link #stop} set it. */
    public static boolean isPlaying;
    private static String url;

    private MusicPlayer() {
    }

    public static void play(String trackUrl) {
        url = trackUrl;
        isPlaying = trackUrl != null;
    }

    public static void stop() {
        url = null;
        isPlaying = false;
    }

    /** The track that plays, or null. */
    public static String getUrl() {
        return url;
    }
}
