// Stand-in for the maker's keyboard library: soft keyboard listener and hiding.
package keyboard;

import android.app.Activity;

public final class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        /** The keyboard's height in pixels, 0 when it closed. */
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
    }

    public static void registerSoftInputListener(Activity activity, OnSoftInputChangedListener listener) {
        SoftInputWatcher.watch(activity, listener::onSoftInputChanged);
    }

    public static void unregisterSoftInputListener(Activity activity) {
        SoftInputWatcher.unwatch(activity);
    }

    public static void hideSoftInput(Activity activity) {
        SoftInputWatcher.hide(activity);
    }
}
