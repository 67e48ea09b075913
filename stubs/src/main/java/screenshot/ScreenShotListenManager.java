// Stand-in for the maker's screenshot library: watches for screenshots the user takes.
package screenshot;

import android.content.Context;

/** Screenshots are a device event; nothing takes them here, so listening only records its state. */
public class ScreenShotListenManager {
    private boolean listening;

    public ScreenShotListenManager(Context context) {
    }

    public void startListen() { listening = true; }

    public void stopListen() { listening = false; }

    public boolean isListening() { return listening; }
}
