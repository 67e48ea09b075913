// Stand-in for the maker's settings holder: privacy consent and the site's base settings, fetched from the server and cached on the device.
package settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import callback.ApiCallback;
import network.RetrofitClient;
import pref.PrefUtil;
import retrofit2.Call;
import retrofit2.http.GET;
import setting.SettingsReceivedListener;

/**
 * The base settings (name to value) of GET site/settings, kept as one JSON object in PrefUtil under
 * {@code "base_settings"}: a start without network reads the last ones. {@link #getSettings()} and
 * {@link #getInstance()} are the same object; a key the server did not send reads as 0 or "".
 */
public class AppSettings {

    interface SettingsApi {
        @GET("site/settings")
        Call<BaseEntity<Map<String, Object>>> getSettings();
    }

    /** Whether the user agreed to the privacy policy (stored under "checkIsAgreePrivacyPolicy"). */
    public static boolean isAgreePrivacy = false;

    private static final String KEY_SETTINGS = "base_settings";
    private static final AppSettings INSTANCE = new AppSettings();

    /** True once this run has received the settings. */
    private boolean initialized;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static AppSettings getSettings() {
        return INSTANCE;
    }

    public synchronized boolean isSettingsInitialized() {
        return initialized;
    }

    /** Fetches the settings and stores them in place of the last ones; the listener hears whether they arrived (on the main thread). */
    public void loadBaseSettings(final SettingsReceivedListener listener) {
        RetrofitClient.getInstance().create(SettingsApi.class).getSettings().enqueue(new ApiCallback<BaseEntity<Map<String, Object>>>() {
            @Override
            public void onSuc(BaseEntity<Map<String, Object>> entity) {
                synchronized (AppSettings.this) {
                    Map<String, Object> data = entity.getData();
                    PrefUtil.getInstance().putString(KEY_SETTINGS, JSON.toJSONString(data == null ? new JSONObject() : data));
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

    private synchronized Object value(String key) {
        String json = PrefUtil.getInstance().getString(KEY_SETTINGS, null);
        return json == null ? null : JSON.parseObject(json).get(key);
    }

    private int intValue(String key) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : Integer.parseInt(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String stringValue(String key) {
        Object v = value(key);
        return v == null ? "" : v.toString();
    }

    /** The customer-service account's IM id, "" when the site has none. */
    public String getServiceUid() { return stringValue("service_uid"); }
    /** 1 when the splash ad shows again after the app was in the background. */
    public int getStartAdSwitch() { return intValue("start_ad_switch"); }
    /** Seconds in the background before the splash ad shows again. */
    public int getStartAdInterval() { return intValue("start_ad_interval"); }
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

    /** The matchmaker's WeChat account ("" when the site has none). */
    public String getWxAccount() { return stringValue("wx_account"); }
    /** The matchmaker's WeChat QR code image. */
    public String getWxQrCodeUrl() { return stringValue("wx_qrcode_url"); }
    /** 1: a new pair greets through the site's greeting instead of opening the chat. */
    public int getChatMode() { return intValue("chat_mode"); }
    /** 1: user rows open the dating home page instead of the personal home page. */
    public int getHomeStyle() { return intValue("home_style"); }
    /** 1: "my encounters" has the special-remind tab and the like-time filter. */
    public int getSpecialRemindSwitch() { return intValue("special_remind_switch"); }
    /** Received already in this run: the listener hears true at once; otherwise they are fetched first. */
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
    /** 1 when posts may carry share red packets. */
    public int getShareRedPacketSwitch() { return intValue("share_red_packet_switch"); }

    /** Forgets that this run received the settings; the next request fetches them again. */
    public synchronized void clear() {
        initialized = false;
    }
    public String getApiDomain() { return stringValue("api_domain"); }
    public String getWapDomain() { return stringValue("wap_domain"); }
    /** The site domains the pages get the session cookie on (comma separated). */
    public String getCookieDomains() { return stringValue("cookie_domains"); }
    public void requestSetting(SettingsReceivedListener listener) { loadBaseSettings(listener); }
    /** 1 when the viewer is a VIP (posts then show in the full display mode). */
    public int getDisplayMode() { return intValue("display_mode"); }
    public int getCollectSwitch() { return intValue("collect_switch"); }
    public int getEditSwitch() { return intValue("edit_switch"); }
    public int getShareRedPointStatus() { return intValue("share_red_point"); }
    public int getTipStatus() { return intValue("tip_status"); }
    public String getCommentHint() { return stringValue("comment_hint"); }
    public String getDefaultCommentHint() { return stringValue("comment_closed_hint"); }
    public String getCommentPlaceholder() { return stringValue("comment_placeholder"); }
    public boolean useX5Webview() { return intValue("use_x5") == 1; }
    public boolean isUseX5WebView() { return useX5Webview(); }
}
