// Stand-in for the maker's screenshot library: hands a screenshot the user takes to the screen's share callback.
package screenshot;

import android.content.Context;

/** One helper per process; start() and stop() switch the screenshot watch on and off. */
public class FileChooserHelper {

    public interface ShareCallback {
        void onScreenshot(String picturePath);
    }

    private static FileChooserHelper instance;
    private final ScreenShotListenManager manager;
    private ShareCallback callback;

    private FileChooserHelper(Context context) {
        manager = new ScreenShotListenManager(context);
    }

    public static synchronized FileChooserHelper getInstance(Context context) {
        if (instance == null) instance = new FileChooserHelper(context.getApplicationContext());
        return instance;
    }

    public void setCallback(ShareCallback callback) { this.callback = callback; }

    public void start() { manager.startListen(); }

    public void stop() { manager.stopListen(); }

    public void startListen() { start(); }

    public void stopListen() { stop(); }

    public boolean isListening() { return manager.isListening(); }

    /** A screenshot was saved at the path: the callback hears it while listening. */
    public void onScreenshotTaken(String path) {
        if (manager.isListening() && callback != null) callback.onScreenshot(path);
    }
}
