// Stand-in for the maker's share library: the site's share link prefixes.
package share;

import com.pelmevex.app277290.base.retrofit.HostManager;

/** Links are made on the host the app talks to: e.g. a post's link is HOST + "wap/thread/view-thread/tid/" + tid. */
public final class ShareConfig {
    public static final String SHARE_URL = "share_url";
    public static final String KEY_THREAD = "thread";

    private ShareConfig() {
    }

    public static String get(String key) {
        return getShareUrl(KEY_THREAD);
    }

    public static String getShareUrl(String key) {
        if (KEY_THREAD.equals(key)) return HostManager.HOST + "wap/thread/view-thread/tid/";
        return HostManager.HOST;
    }
}
