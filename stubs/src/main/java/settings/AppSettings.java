// Stand-in for the maker's settings holder: privacy consent and the site settings cached on the device.
package settings;

import pref.PrefUtil;

public class AppSettings {

    /** Whether the user agreed to the privacy policy (stored under "checkIsAgreePrivacyPolicy"). */
    public static boolean isAgreePrivacy = false;

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The customer-service account's IM id, "" when the site has none. */
    public String getServiceUid() {
        return PrefUtil.getInstance().getString("setting_service_uid", "");
    }

    /** 1 when the splash ad shows again after the app was in the background. */
    public int getStartAdSwitch() {
        return PrefUtil.getInstance().getInt("setting_start_ad_switch", 0);
    }

    /** Seconds in the background before the splash ad shows again. */
    public int getStartAdInterval() {
        return PrefUtil.getInstance().getInt("setting_start_ad_interval", 0);
    }

    /** 1 when a post must have a title (site setting "title_required"). */
    public int getTitleRequired() {
        return PrefUtil.getInstance().getInt("setting_title_required", 0);
    }

    /** The same site setting, under the name the older publisher reads. */
    public int getForumTitleRequired() {
        return getTitleRequired();
    }

    /** The notice shown above the post editor, "" for none (site setting "post_tips"). */
    public String getPostTips() {
        return PrefUtil.getInstance().getString("setting_post_tips", "");
    }

    /** Not 0 when an edited post may be moved to another board or type (site setting "classify_enabled"). */
    public int getClassifyEnabled() {
        return PrefUtil.getInstance().getInt("setting_classify_enabled", 0);
    }
}
