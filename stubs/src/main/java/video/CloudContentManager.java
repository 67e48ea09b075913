// Stand-in for the maker's wrappers of the CSJ (Pangle) cloud content SDKs: the settings each keeps from its init.
package video;

import android.content.Context;

/** What init was given (the context and the SDK's app id); no content is fetched. */
public abstract class CloudContentManager {

    private Context context;
    private String appId;

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
                     String settingFile, String appNamePinyin, int versionCode) {
        this.context = context;
        this.appId = appId;
    }

    public Context getContext() { return context; }
    public String getAppId() { return appId; }
}
