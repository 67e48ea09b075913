// Stand-in for the maker's wrapper of the CSJ (Pangle) cloud short-video SDK: keeps its settings; no content is fetched.
package shortvideo;

import android.content.Context;

public final class VideoFragmentManager {

    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();

    private boolean initialized;
    private String appId;
    private String siteId;
    private boolean agreePrivacy;

    private VideoFragmentManager() {
    }

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
                     String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
        this.agreePrivacy = agreePrivacy;
        this.initialized = true;
    }

    public boolean isInitialized() { return initialized; }
    public String getAppId() { return appId; }
    public String getSiteId() { return siteId; }
}
