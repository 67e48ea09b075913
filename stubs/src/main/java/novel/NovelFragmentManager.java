// Stand-in for the maker's wrapper of the CSJ (Pangle) cloud novel SDK: keeps its settings; no content is fetched.
package novel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import video.ContentFragment;

public final class NovelFragmentManager {

    private static final NovelFragmentManager INSTANCE = new NovelFragmentManager();

    private Context context;
    private boolean initialized;
    private String appId;
    private String siteId;
    private boolean agreePrivacy;

    private NovelFragmentManager() {
    }

    public static NovelFragmentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
                     String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
        this.agreePrivacy = agreePrivacy;
        this.context = context;
        this.initialized = true;
    }

    /** The SDK's novel page (its book store). */
    public Fragment getNovelFragment() {
        return ContentFragment.of("小说书城");
    }

    public Fragment createNovelFragment() {
        return getNovelFragment();
    }

    public boolean isInitialized() { return initialized; }
    public Context getContext() { return context; }
    public String getAppId() { return appId; }
    public String getSiteId() { return siteId; }
}
