// Stand-in for the maker's media/report library: the media SDK (rongmedia) behind it, set up with the app's ids.
package im;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/** The default does nothing; a media SDK installs its own manager with {@link #setInstance}. */
public class ImManager {

    private static ImManager instance;

    public static synchronized ImManager getInstance() {
        if (instance == null) instance = new media.DefaultImManager();
        return instance;
    }

    public static synchronized void setInstance(ImManager manager) {
        instance = manager;
    }

    protected String appId;
    protected String area;
    protected String version;
    protected String deviceId;
    protected String channel;

    public void init(Context context, String appId, String area, String version, String deviceId, String channel) {
        this.appId = appId;
        this.area = area;
        this.version = version;
        this.deviceId = deviceId;
        this.channel = channel;
    }

    public String getAppId() { return appId; }

    /** The uid the IM channel was registered for; "" when nobody is. */
    protected String uid = "";

    /** Registers the IM channel for the user ("" for nobody). */
    public synchronized void register(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        register(uid);
    }

    public synchronized String getUid() {
        return uid;
    }

    private final List<String[]> publishReports = new ArrayList<>();

    /** A post was published: who, which thread, its blocks (JSON), title and kind ("4" forum post); kept for the statistics SDK. */
    public synchronized void recordPublish(String uid, String tid, String content, String title, String kind) {
        publishReports.add(new String[]{uid, tid, content, title, kind});
    }

    public synchronized List<String[]> getPublishReports() {
        return new ArrayList<>(publishReports);
    }

    /** Analytics reports to the IM service (collect, like, page stay); here they go to the log. */
    public void reportCollect(String uid, String targetId, String title, String type, boolean collected) {
        LogUtils.e("ImManager", "collect uid=" + uid + " target=" + targetId + " type=" + type + " collected=" + collected);
    }

    public void reportLike(String uid, String targetId, String title, int action, String type) {
        LogUtils.e("ImManager", "like uid=" + uid + " target=" + targetId + " action=" + action + " type=" + type);
    }

    /** A page view (enter "0") or leave (enter "1", with the seconds stayed); the same report as {@link #uploadPageStat}. */
    public void reportView(String uid, String targetId, String title, String url, String enter, String channel,
                           int seconds, String type, String time, String extra, String extra2) {
        uploadPageStat(uid, targetId, title, url, enter, channel, seconds, type, time, extra, extra2);
    }

    public void uploadPageStat(String uid, String targetId, String title, String url, String enter, String version,
                               int seconds, String type, String time, String extra, String extra2) {
        LogUtils.e("ImManager", "page uid=" + uid + " target=" + targetId + " enter=" + enter + " stay=" + seconds + "s");
    }

    /** A like (action 1) or its withdrawal (2) of a post, told to the author through the IM service; here it goes to the log. */
    public void sendNotice(String uid, String targetId, String title, int action, String type) {
        reportLike(uid, targetId, title, action, type);
    }
}
