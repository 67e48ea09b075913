// Stand-in for the maker's keyboard library: soft keyboard listener (older name).
package keyboard;

import android.app.Activity;

public final class KeyboardHelper {

    public interface OnSoftInputChangedListener {
        /** The keyboard's height in pixels, 0 when it closed. */
        void onSoftInputChanged(int heightDiff);
    }

    private KeyboardHelper() {
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        SoftInputWatcher.watch(activity, listener::onSoftInputChanged);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        SoftInputWatcher.unwatch(activity);
    }
}
