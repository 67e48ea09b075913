// Stand-in for the maker's keyboard library: soft keyboard listener and hiding (editor screens).
package keyboard;

import android.app.Activity;

public final class SoftInputHelper {

    public interface OnSoftInputChangeListener {
        /** The keyboard's height in pixels, 0 when it closed. */
        void onSoftInputChanged(int height);
    }

    private SoftInputHelper() {
    }

    public static void addSoftInputListener(Activity activity, OnSoftInputChangeListener listener) {
        SoftInputWatcher.watch(activity, listener::onSoftInputChanged);
    }

    public static void removeSoftInputListener(Activity activity) {
        SoftInputWatcher.unwatch(activity);
    }

    public static void hideSoftInput(Activity activity) {
        SoftInputWatcher.hide(activity);
    }
}
