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
}
