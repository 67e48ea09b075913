// Stand-in for the maker's keyboard library: watches an activity's window for the soft keyboard.
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * The keyboard's height is what the window's visible frame lost at its bottom; listeners hear
 * each change (0 when it closed). One watcher per activity.
 */
final class SoftInputWatcher {

    interface Listener {
        void onChanged(int height);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> WATCHERS = new WeakHashMap<>();

    private SoftInputWatcher() {
    }

    static synchronized void watch(Activity activity, Listener listener) {
        unwatch(activity);
        final View decor = activity.getWindow().getDecorView();
        final int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener l = () -> {
            Rect r = new Rect();
            decor.getWindowVisibleDisplayFrame(r);
            int height = Math.max(0, decor.getRootView().getHeight() - r.bottom);
            if (height != last[0]) {
                last[0] = height;
                listener.onChanged(height);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(l);
        WATCHERS.put(activity, l);
    }

    static synchronized void unwatch(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener l = WATCHERS.remove(activity);
        if (l != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(l);
        }
    }

    static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
