// Stand-in for the maker's media/report library: the media SDK (rongmedia) behind it, set up with the app's ids.
package im;

import android.content.Context;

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
}
