// Stand-in for the maker's settings library: the site's base settings, fetched from the server.
package settings;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.GET;
import setting.SettingsReceivedListener;

/**
 * The base settings (name to value) of GET site/settings. {@link #getSettings()} and
 * {@link #getInstance()} are the same object; a key the server did not send reads as 0 or "".
 */
public final class AppSettings {

    interface SettingsApi {
        @GET("site/settings")
        Call<BaseEntity<Map<String, Object>>> getSettings();
    }

    private static final AppSettings INSTANCE = new AppSettings();

    private final Map<String, Object> values = new HashMap<>();
    private boolean initialized;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static AppSettings getSettings() {
        return INSTANCE;
    }

    public synchronized boolean isSettingsInitialized() {
        return initialized;
    }

    /** Fetches the settings; the listener hears whether they arrived (on the main thread). */
    public void loadBaseSettings(final SettingsReceivedListener listener) {
        RetrofitClient.getInstance().create(SettingsApi.class).getSettings().enqueue(new ApiCallback<BaseEntity<Map<String, Object>>>() {
            @Override
            public void onSuc(BaseEntity<Map<String, Object>> entity) {
                synchronized (AppSettings.this) {
                    values.clear();
                    if (entity.getData() != null) values.putAll(entity.getData());
                    initialized = true;
                }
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

    private synchronized int intValue(String key) {
        Object v = values.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : Integer.parseInt(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private synchronized String stringValue(String key) {
        Object v = values.get(key);
        return v == null ? "" : v.toString();
    }

    public int getPublishMode() { return intValue("publish_mode"); }
    public int getPostType() { return intValue("post_type"); }
    public int getDefaultFid() { return intValue("default_fid"); }
    public int getPublishStyle() { return intValue("publish_style"); }
    public int getMeetMode() { return intValue("meet_mode"); }
    public String getChatUid() { return stringValue("chat_uid"); }
    public String getChatNickname() { return stringValue("chat_nickname"); }
    public String getChatAvatar() { return stringValue("chat_avatar"); }
    public int getSearchMode() { return intValue("search_mode"); }
    public String getSearchUrl() { return stringValue("search_url"); }
    public int getPhotoLimit() { return intValue("photo_limit"); }
    public int getEnterpriseFlag() { return intValue("enterprise_flag"); }

    /** Already loaded: the listener hears true at once; otherwise the settings are fetched first. */
    public void requestBaseSetting(SettingsReceivedListener listener) {
        if (isSettingsInitialized()) {
            if (listener != null) listener.onBaseSettingReceived(true);
        } else {
            loadBaseSettings(listener);
        }
    }

    public boolean isBaseSettingLoaded() { return isSettingsInitialized(); }
    /** The site's name for its coins; "金币" when the site sets none. */
    public String getGoldName() {
        String name = stringValue("gold_name");
        return name.isEmpty() ? "金币" : name;
    }
    public boolean isCustomGoldName() { return intValue("custom_gold_name") == 1; }
    public int getShareRedPacketSwitch() { return intValue("share_red_packet_switch"); }

    /** Forgets the loaded settings; the next request fetches them again. */
    public synchronized void clear() {
        values.clear();
        initialized = false;
    }
}
