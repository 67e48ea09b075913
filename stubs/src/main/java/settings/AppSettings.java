// Stand-in for the maker's settings holder: privacy consent and the site settings cached on the device.
package settings;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import callback.ApiCallback;
import network.RetrofitClient;
import pref.PrefUtil;
import retrofit2.Call;
import retrofit2.http.GET;
import setting.SettingsReceivedListener;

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

    interface SettingsApi {
        @GET("site/settings")
        Call<BaseEntity<Map<String, Object>>> getSettings();
    }

    private volatile boolean baseSettingLoaded;

    /**
     * Loaded already: the listener hears true at once. Otherwise GET site/settings is cached as
     * "setting_<name>" (numbers as ints, the rest as strings) and the listener hears whether it came.
     */
    public void requestBaseSetting(final SettingsReceivedListener listener) {
        if (baseSettingLoaded) {
            if (listener != null) listener.onBaseSettingReceived(true);
            return;
        }
        RetrofitClient.getInstance().create(SettingsApi.class).getSettings().enqueue(new ApiCallback<BaseEntity<Map<String, Object>>>() {
            @Override
            public void onSuc(BaseEntity<Map<String, Object>> entity) {
                if (entity.getData() != null) {
                    for (Map.Entry<String, Object> e : entity.getData().entrySet()) {
                        if (e.getValue() instanceof Number) {
                            PrefUtil.getInstance().putInt("setting_" + e.getKey(), ((Number) e.getValue()).intValue());
                        } else {
                            PrefUtil.getInstance().putString("setting_" + e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
                        }
                    }
                }
                baseSettingLoaded = true;
                if (listener != null) listener.onBaseSettingReceived(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Map<String, Object>>> call, Throwable t, int httpCode) {
                if (listener != null) listener.onBaseSettingReceived(false);
            }

            @Override
            public void onOtherRet(BaseEntity<Map<String, Object>> entity, int ret) {
                if (listener != null) listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public boolean isBaseSettingLoaded() {
        return baseSettingLoaded;
    }

    /** The site's name for its coins; "金币" when the site sets none. */
    public String getGoldName() {
        String name = PrefUtil.getInstance().getString("setting_gold_name", "");
        return name == null || name.isEmpty() ? "金币" : name;
    }

    public boolean isCustomGoldName() {
        return PrefUtil.getInstance().getInt("setting_custom_gold_name", 0) == 1;
    }

    /** 1 when posts may carry share red packets. */
    public int getShareRedPacketSwitch() {
        return PrefUtil.getInstance().getInt("setting_share_red_packet_switch", 0);
    }

    /** Forgets that the base settings were loaded; the next request fetches them again. */
    public void clear() {
        baseSettingLoaded = false;
    }
}
