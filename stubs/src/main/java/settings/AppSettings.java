// Stand-in for the maker's settings holder: privacy consent and the site's base settings, fetched from the server and cached on the device.
package settings;

import callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    /** Listeners of the fetch under way (one fetch at a time). */
    private final List<SettingsReceivedListener> waiting = new ArrayList<>();
    private boolean loading;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static AppSettings getSettings() {
        return INSTANCE;
    }

    public synchronized boolean isSettingsInitialized() {
        return initialized;
    }

    public boolean isBaseSettingLoaded() { return isSettingsInitialized(); }
    public boolean isBaseSettingReady() { return isSettingsInitialized(); }
    public boolean isBaseSettingReceived() { return isSettingsInitialized(); }
    public boolean hasCachedSetting() { return isSettingsInitialized(); }

    /**
     * Fetches the settings and stores them in place of the last ones; the listener hears whether they
     * arrived (on the main thread). A call while a fetch is under way waits for that fetch.
     */
    public void loadBaseSettings(final SettingsReceivedListener listener) {
        synchronized (this) {
            if (listener != null) waiting.add(listener);
            if (loading) return;
            loading = true;
        }
        RetrofitClient.getInstance().create(SettingsApi.class).getSettings().enqueue(new ApiCallback<BaseEntity<Map<String, Object>>>() {
            @Override
            public void onSuc(BaseEntity<Map<String, Object>> entity) {
                synchronized (AppSettings.this) {
                    Map<String, Object> data = entity.getData();
                    PrefUtil.getInstance().putString(KEY_SETTINGS, JSON.toJSONString(data == null ? new JSONObject() : data));
                    initialized = true;
                }
                tell(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Map<String, Object>>> call, Throwable t, int httpCode) {
                tell(false);
            }

            @Override
            public void onOtherRet(BaseEntity<Map<String, Object>> entity, int ret) {
                tell(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void tell(boolean success) {
        List<SettingsReceivedListener> listeners;
        synchronized (this) {
            loading = false;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SettingsReceivedListener l : listeners) l.onBaseSettingReceived(success);
    }

    public void requestBaseSetting(SettingsReceivedListener listener) { loadBaseSettings(listener); }
    public void requestSetting(SettingsReceivedListener listener) { loadBaseSettings(listener); }
    public void addBaseSettingListener(SettingsReceivedListener listener) { loadBaseSettings(listener); }

    /**
     * Marks the settings stale (after a login or logout they may differ): the next screen that checks
     * them fetches them again, and until then every getter reads the last ones.
     */
    public synchronized void clearCachedData() {
        initialized = false;
    }

    public void clear() {
        clearCachedData();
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
    /** A board's publish button: 0 the classic publish screen, 1 the newer one. */
    public int getPublishType() { return intValue("publish_type"); }
    /** 2: a board shows its search button (powerful search). */
    public int getSearchType() { return intValue("search_type"); }
    public String getSearchUrl() { return stringValue("search_url"); }
    public int getPhotoLimit() { return intValue("photo_limit"); }
    public int getEnterpriseFlag() { return intValue("enterprise_flag"); }
    /** 1: an unbound third-party login binds a phone first; otherwise it fills in a profile. */
    public int getLoginMode() { return intValue("login_mode"); }
    /** Above 0: the account field takes user names only. */
    public int getLoginType() { return intValue("login_type"); }
    /** 0: the account field takes a user name or a phone; otherwise a user name only. */
    public int getLoginAccountMode() { return intValue("login_account_mode"); }
    /** 1: a third-party login the server does not know binds a phone first. */
    public int getThirdLoginBindMode() { return intValue("third_login_bind_mode"); }
    /** 1 or 2: registration starts from the phone; otherwise from name and password. */
    public int getRegisterMode() { return intValue("register_mode"); }
    /** 1 or 2: the name-and-password registration needs no image code. */
    public int getRegisterSetting() { return intValue("register_setting"); }
    /** 1: phone numbers of other countries are accepted (a prefix is picked). */
    public int getOpenCountry() { return intValue("open_country"); }
    public int getOpenCountryCode() { return intValue("open_country"); }
    public int getPhoneAreaMode() { return intValue("open_country"); }
    public String getDefaultCountry() { return stringValue("default_country"); }
    public String getDefaultCountryName() { return stringValue("default_country"); }
    public String getDefaultMobilePrefix() { return stringValue("default_mobile_prefix"); }
    public String getDefaultCountryCode() { return stringValue("default_mobile_prefix"); }
    /** 1: the login screen offers the carrier's one-click login. */
    public int getOneClickLogin() { return intValue("one_click_login"); }
    /** 1: the login screen leads with WeChat sign-in. */
    public int getWxLoginFirst() { return intValue("wx_login_first"); }
    /** The page of the site's privacy policy, "" when it has none. */
    public String getPrivacyUrl() { return stringValue("privacy_url"); }
    /** The page of the site's service agreement, "" when it has none. */
    public String getAgreementUrl() { return stringValue("agreement_url"); }
    /** 0 turns registration off. */
    public int getOpenRegister() { return intValue("open_register"); }

    /** 1 when a post must have a title. */
    public int getTitleRequired() { return intValue("title_required"); }
    /** The same setting, under the name the older publisher reads. */
    public int getForumTitleRequired() { return getTitleRequired(); }
    /** The notice shown above the post editor, "" for none. */
    public String getPostTips() { return stringValue("post_tips"); }
    /** Not 0 when an edited post may be moved to another board or type. */
    public int getClassifyEnabled() { return intValue("classify_enabled"); }

    /** The site's name for its coins; "金币" when the site sets none. */
    public String getGoldName() {
        String name = stringValue("gold_name");
        return name.isEmpty() ? "金币" : name;
    }
    public boolean isCustomGoldName() { return intValue("custom_gold_name") == 1; }
    /** 1 when posts may carry share red packets. */
    public int getShareRedPacketSwitch() { return intValue("share_red_packet_switch"); }

    public String getApiDomain() { return stringValue("api_domain"); }
    public String getWapDomain() { return stringValue("wap_domain"); }
    /** The site domains the pages get the session cookie on (comma separated). */
    public String getCookieDomains() { return stringValue("cookie_domains"); }
    /** 1 when the viewer is a VIP (posts then show in the full display mode). */
    public int getEnterpriseStatus() { return intValue("enterprise_status"); }
    public int getHideSayHi() { return intValue("hide_say_hi"); }
    public int getAuthorMode() { return intValue("author_mode"); }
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
    /** 1 when chats run in message mode (the classified-info card may be sent). */
    public int getMessageMode() { return intValue("message_mode"); }
    /** 1 when sent one-to-one messages show read / delivered. */
    public int getReadStatusMode() { return intValue("read_status_mode"); }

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

    /** The share targets the site offers, in its order (e.g. "wechat", "moments", "qq"); empty: all. */
    public List<String> getShareChannels() {
        Object v = value("share_channels");
        List<String> channels = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) if (o != null && !o.toString().trim().isEmpty()) channels.add(o.toString().trim());
        }
        return channels;
    }
    /** Non-zero: the share panel offers a poster. */
    public int getPosterSwitch() { return intValue("poster_switch"); }
    /** The poster leaves out the post's text (site setting "poster_hide_content" = 1). */
    public boolean getPosterConfig() { return intValue("poster_hide_content") == 1; }
    /** 1: authors may delete their own posts. */
    public int getAuthorDeleteSwitch() { return intValue("author_delete_switch"); }
    /** 1: the signed-in user is an admin who may delete any post. */
    public int getAdminDeleteSwitch() { return intValue("admin_delete_switch"); }
    /** 1: an author may put a red packet on a post. */
    public int getRedPacketSwitch() { return intValue("red_packet_switch"); }
    /** What the reply box says on a post whose replies are closed. */
    public String getReplyBanText() { return stringValue("reply_ban_text"); }
    /** 0: a post with a red packet shows the "share for a red packet" tip once. */
    public int getShareTipSwitch() { return intValue("share_tip_switch"); }

    /**
     * The site's licence images, in the site's order; empty when it lists none. A path without a
     * scheme is a file of the site's own host.
     */
    public List<String> getCredentialImages() {
        Object v = value("credential_images");
        List<String> images = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                String s = o == null ? "" : o.toString().trim();
                if (s.isEmpty()) continue;
                images.add(s.contains("://") ? s : HostManager.HOST + (s.startsWith("/") ? s.substring(1) : s));
            }
        }
        return images;
    }

    /**
     * Forgets the settings the server sent for this session, so the next screen that needs them asks
     * again (after a profile change they may differ).
     */
    public synchronized void clearSession() {
        initialized = false;
    }
}
