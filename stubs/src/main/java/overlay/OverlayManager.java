// Stand-in for the maker's overlay library: the floating window (a live room or an audio player) kept over screens.
package overlay;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtils;

import android.app.Activity;

public final class OverlayManager {

    public static final OverlayManager INSTANCE = new OverlayManager();

    private boolean showing;
    private Activity host;

    private OverlayManager() {
    }

    public void show() { showing = true; }

    public void hide() { showing = false; host = null; }

    /** Moves a showing overlay onto the current top screen. */
    public void refresh(Context context) {
        host = showing ? ActivityUtils.getTopActivity() : null;
    }

    public Activity getHost() { return host; }
}
