// Stand-in for the maker's statistics library: the screens now visible, by class name.
package tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<String> visible = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onStart(Activity activity) {
        visible.add(activity.getClass().getName());
    }

    public synchronized void onStop(Activity activity) {
        visible.remove(activity.getClass().getName());
    }

    public synchronized List<String> getVisible() {
        return new ArrayList<>(visible);
    }
}
