// Stand-in for the maker's task library: the reading task of a post (seconds read while the page is in use).
package task;

/** Counts the seconds read of one post; a logout resets it, since the count belongs to the user. */
public final class TaskProgressManager {

    private static final TaskProgressManager INSTANCE = new TaskProgressManager();

    private String threadId;
    private int seconds;

    public static TaskProgressManager getInstance() {
        return INSTANCE;
    }

    public int getSeconds() {
        return seconds;
    }

    /** Forgets the post and its count. */
    public void reset() {
        threadId = null;
        seconds = 0;
    }
}
