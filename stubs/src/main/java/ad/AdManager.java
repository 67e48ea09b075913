// Stand-in for the ad SDK: this build has no ad network, so every slot is answered as unfilled.
package ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the ad of slot adId into container; with no ad network it reports loadFail (later, as an SDK does). */
    public void showAd(Context context, String adId, ViewGroup container, AdListener listener) {
        main.post(listener::loadFail);
    }

    /** Lets go of the ads shown. */
    public void destroy() {
    }
}
