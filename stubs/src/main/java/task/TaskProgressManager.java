// Stand-in for the maker's task library: the reading task of a post (seconds read while the page is in use).
package task;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;

/**
 * Counts the seconds a post is read (the page scrolled within the last 10 s) up to the task's 30
 * seconds and shows them on the bound progress ring. One post at a time.
 */
public final class TaskProgressManager {

    public static final int TASK_SECONDS = 30;
    private static final long IDLE_MS = 10_000;
    private static final TaskProgressManager INSTANCE = new TaskProgressManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String threadId;
    private CircleTaskProgress view;
    private boolean active;
    private boolean canCount = true;
    private int seconds;
    private long lastScroll;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            if (canCount && System.currentTimeMillis() - lastScroll < IDLE_MS && seconds < TASK_SECONDS) {
                seconds++;
                show();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static TaskProgressManager getInstance() {
        return INSTANCE;
    }

    public void setThreadId(String threadId) {
        if (threadId == null || !threadId.equals(this.threadId)) seconds = 0;
        this.threadId = threadId;
    }

    public void bindProgressView(CircleTaskProgress view) {
        this.view = view;
        show();
    }

    public void bindProgress(CircleTaskProgress view, String threadId) {
        setThreadId(threadId);
        bindProgressView(view);
    }

    public void setActive(boolean active) {
        this.active = active;
        handler.removeCallbacks(tick);
        if (active) handler.postDelayed(tick, 1000);
    }

    public void onPageScrolled() {
        lastScroll = System.currentTimeMillis();
    }

    public void setCanCount(boolean canCount) { this.canCount = canCount; }

    public int getSeconds() { return seconds; }

    public void resetTimer() {
        seconds = 0;
        show();
    }

    public void refresh() {
        show();
    }

    public void stopTimer() {
        active = false;
        handler.removeCallbacks(tick);
    }

    public void clear() {
        view = null;
        threadId = null;
        seconds = 0;
    }

    private void show() {
        if (view != null) view.setProgress(seconds * 100 / TASK_SECONDS);
    }
}
