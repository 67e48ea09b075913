/*
 * Turns navigation requests into screens: route strings (the app's own scheme, web links, other
 * apps' schemes) and numeric type codes become Activity launches, dialogs, login prompts or
 * network lookups. jumpDialogSlef is the core: it parses a route, acts directly for many hosts and
 * returns null, or returns an Intent that openUrlFull then starts, and openUrl, openUrlWithFlag,
 * openPostOrUrl, jump, jumpByUrl and jumpWithIndex all funnel into openUrlFull. The publishing
 * paths read AppSettings (publish mode, publish style, post type, default fid) to pick a publish
 * screen, and publishWithSettingsInit loads those settings before reading them when they are not
 * yet initialized. Picker callbacks carry the original route Uri into navigateToPublishWithFiles,
 * which reads its type and fid query values again. The only static state read here is the lazily
 * filled channelName cache; the remaining helpers cover device signing, unique ids and a stored
 * set of clicked ids.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.Chat.MyGroupActivity;
import com.pelmevex.app277290.activity.Chat.NewGroupActivity;
import com.pelmevex.app277290.activity.DatingCharmListActivity;
import com.pelmevex.app277290.activity.DatingGiftActivity;
import com.pelmevex.app277290.activity.DatingHomeActivity;
import com.pelmevex.app277290.activity.DatingRadarActivity;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Forum.ForumPublishActivity;
import com.pelmevex.app277290.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app277290.activity.Forum.ForumSearchActivity;
import com.pelmevex.app277290.activity.Forum.Forum_AllActivity;
import com.pelmevex.app277290.activity.Forum.HomeHotActivity;
import com.pelmevex.app277290.activity.Forum.SelectTypeActivity;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.HomeSpecialTopicActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.MatchmakerActivity;
import com.pelmevex.app277290.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app277290.activity.My.BlackListActivity;
import com.pelmevex.app277290.activity.My.DatingFootprintActivity;
import com.pelmevex.app277290.activity.My.JoinBoardActivity;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.My.MyMeetActivity;
import com.pelmevex.app277290.activity.My.PersonArticleActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app277290.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app277290.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app277290.activity.NewFriendMeetActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.activity.Pai.PaiFriendActivity;
import com.pelmevex.app277290.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app277290.activity.Pai.PaiPublishActivity;
import com.pelmevex.app277290.activity.Pai.PaiTagActivity;
import com.pelmevex.app277290.activity.Pai.VideoDetailActivity;
import com.pelmevex.app277290.activity.PayVideoListActivity;
import com.pelmevex.app277290.activity.TagDetailActivity;
import com.pelmevex.app277290.activity.basefunction.BaseFunctionPostActivity;
import com.pelmevex.app277290.activity.live.LookLiveActivity;
import com.pelmevex.app277290.activity.pangolin.ArticleActivity;
import com.pelmevex.app277290.activity.pangolin.CloudGameActivity;
import com.pelmevex.app277290.activity.pangolin.NovelActivity;
import com.pelmevex.app277290.activity.pangolin.NovelReadRecordActivity;
import com.pelmevex.app277290.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app277290.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app277290.activity.pangolin.UserCollectVideoActivity;
import com.pelmevex.app277290.entity.PaiNetFileEntity;
import com.pelmevex.app277290.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app277290.entity.WaiMaiLinkEntity;
import com.pelmevex.app277290.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app277290.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app277290.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app277290.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app277290.service.FloatViewService;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.dialog.MessageDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.CameraModeUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.MiniProgramUtils;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClipboardUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import picker.ImagePicker;
import picker.PickResultListener;
import settings.AppSettings;
import setting.SettingsReceivedListener;
import network.RetrofitClient;
import session.UserSession;
import crypto.CryptoUtils;
import dialog.ConfirmDialog;
import dialog.ProgressDialogUtil;
import pref.PrefUtil;
import retrofit2.Call;
import callback.ApiCallback;
import config.AppConfig;
import config.DeviceInfo;
import channel.ChannelUtils;
import api.FaceAuthService;
import account.LoginManager;
import ccb.CcbHelper;
import live.LiveHelper;
import api.GroupApi;
import api.WaiMaiApi;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class JumpUtils {
    public static final String GIFT_AUTHORITY = "easemobGift";

    /**
     * getAuthority includes any user info or port, so the match against GIFT_AUTHORITY only
     * succeeds when the authority is exactly that text; an empty authority returns before the try
     * block.
     */
    public static void openGiftDialog(String scheme) {
        Uri parseUrl = Uri.parse(scheme);
        String host = parseUrl.getAuthority();
        if (TextUtils.isEmpty(host)) return;
        try {
            if (host.equals(GIFT_AUTHORITY)) {
                if (ActivityUtils.getTopActivity() != null) {
                    if (parseUrl.getQueryParameter("uid") != null) {
                        int uid = Integer.parseInt(parseUrl.getQueryParameter("uid"));
                        GiftDialog dialog = new GiftDialog();
                        GiftSourceEntity entity = new GiftSourceEntity();
                        // The same uid fills the recipient, target and fid fields, together with
                        // the fixed source type 5.
                        entity.setType(5);
                        entity.setToUid(uid);
                        entity.setTargetId(uid);
                        entity.setFid(uid);
                        // The cast requires the top activity to be a FragmentActivity; any other
                        // activity throws ClassCastException inside the try, and the dialog is
                        // then not shown.
                        dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), entity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float scaleRatio = -1.0F;

    /**
     * Starts the friends screen through createFansIntent, which sets toFans so that screen opens
     * on the fans list.
     */
    public static void openFansList(Context context) {
        context.startActivity(createFansIntent(context));
    }

    /**
     * 根据type，进行不同页面的跳转
     *
     * @param activity 上下文
     * @param type     跳转类型
     * @param senId    目标id
     */
    public static void jumpByType(Context activity, int type, String senId, String title, String url, int forum_jump_link_mode, String forum_jump_link_url) {
        // Only the cases that assign intent start an activity at the end; case 3 and case 6, and
        // case 4 when a forum link is configured, act directly and leave intent null.
        Intent intent = null;
        // Codes with no case here, such as 8 or 20, leave intent null, so the call does nothing.
        switch (type) {
            case 1:
                intent = new Intent(activity, SystemPostActivity.class);
                // Appending "" turns a null senId into the text "null" instead of a null extra.
                intent.putExtra("tid", senId + "");
                break;
            case 2:// 标签
                intent = new Intent(activity, PaiTagActivity.class);
                intent.putExtra("tag_id", senId + "");
                intent.putExtra("tag_name", title + "");
                break;
            // Case 3 delegates to RouteUtil.openRoute with url and the title in a Bundle; senId is
            // not used here.
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("title", title + "");
                RouteUtil.openRoute(activity, url, bundle);
                break;
            }
            case 4:
                // A forum with link mode 1 and a non-empty link opens that link, and
                // tryOpenUrlByFid returns true so the plate page is skipped; otherwise the plate
                // page opens with the fid and name.
                if (!tryOpenUrlByFid(activity, forum_jump_link_mode, forum_jump_link_url)) {
                    intent = new Intent(activity, ForumPlateActivity.class);
                    intent.putExtra("fid", senId + "");
                    intent.putExtra("FNAME", title + "");
                }
                break;
            case 5:// 圈子
                intent = new Intent(activity, PaiDetailActivity.class);
                intent.putExtra("id", senId + "");
                break;
            // Copies url (not senId or title) to the clipboard and opens nothing; a null url is
            // copied as the text "null".
            case 6:// 复制文本
                ClipboardUtils.copy(activity, url + "");
                break;
            case 7:
                intent = new Intent(activity, HomeHotActivity.class);
                break;
            case 17:// 发现好友
                intent = new Intent(activity, PaiFriendActivity.class);
                break;
            case 18:// 发现约会
                intent = new Intent(activity, NewFriendMeetActivity.class);
                break;
            case 19:// 板块列表页
                intent = new Intent(activity, Forum_AllActivity.class);
                break;
            case 22: {
                intent = new Intent(activity, HomeSpecialTopicActivity.class);
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException for a non-numeric or null senId,
                // and nothing here catches it, so the exception reaches the caller.
                bundle.putInt("sid", Integer.parseInt(senId));
                intent.putExtras(bundle);
                break;
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the url to RouteUtil.openRoute without extras and ignores whatever that call does
     * with the result.
     */
    public static void openUrlDirect(Context context, String url) {
        RouteUtil.openRoute(context, url, null);
    }

    /**
     * Builds a digit string from the current time in milliseconds followed by a random number from
     * 0 to 998; the random part is not zero-padded, so with millis 5000 and random 42 the result
     * is "500042" and the length varies.
     */
    public static String getUniqueValue() {
        Random random = new Random();
        return System.currentTimeMillis() + "" + random.nextInt(999);
    }

    /**
     * Thin wrapper used as the image-picker callback target in jumpDialogSlef; the chosen files
     * and the route Uri go on to navigateToPublishWithFiles.
     */
    public static void handleSelectedFiles(List<FileEntity> beforeSelectList, Uri uri, Context context) {
        navigateToPublishWithFiles(beforeSelectList, uri, context);
    }

    /**
     * Maps the platform query value to a type, asks WaiMaiApi.authType whether the account is
     * bound, and only when bind is 1 fetches the link and opens its mini-program route; failures
     * and other return codes are ignored, so the user gets no feedback.
     */
    public static void handleTakeoutAuth(Uri uri) {
        // Both branches below overwrite this starting value.
        int type = 1;
        String platform = uri.getQueryParameter("platform");
        // "mt" gives 1; every other value, null included, gives 2 here.
        if ("mt".equals(platform)) {
            // 美团
            type = 1;
        } else {
            type = 2;
        }
        // This check runs after the first one, so "elm" first becomes 2 and is then raised to 3;
        // for example platform=elm gives 3 and platform=xyz stays 2.
        if ("elm".equals(platform)) {
            // 饿了么
            type = 3;
        }
        // The anonymous callbacks can only capture an effectively final variable, and type is
        // reassigned above, so a final copy is taken.
        int finalType = type;
        RetrofitClient.getInstance().service(WaiMaiApi.class).authType(type).enqueue(new ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<WaiMaiAuthorizationEntity>> apiCall, Throwable e, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<WaiMaiAuthorizationEntity> other, int errorCode) {

            }

            @Override
            public void onSuc(BaseEntity<WaiMaiAuthorizationEntity> result) {
                // Any bind value other than 1 ends the flow silently; getData is assumed non-null.
                if (result.getData().bind == 1) {
                    RetrofitClient.getInstance().service(WaiMaiApi.class).linkType(finalType).enqueue(new ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<WaiMaiLinkEntity>> apiCall, Throwable e, int errorType) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<WaiMaiLinkEntity> other, int errorCode) {

                        }

                        @Override
                        public void onSuc(BaseEntity<WaiMaiLinkEntity> result) {
                            // The returned route goes through openUrl without a login requirement,
                            // so jumpDialogSlef decides how to open it, for example through the
                            // gominiprogram host.
                            openUrl(ActivityUtils.getTopActivity(), result.getData().wechat.mini_direct, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as openForumPublishWithType with type 0.
     */
    public static void openForumPublish(Context activity) {
        openForumPublishWithType(activity, 0);
    }

    /**
     * Publish mode 1 always shows the publish type selection screen, with type passed as "sid".
     * Otherwise post type 0 opens a publish screen for the default fid, chosen by publish style,
     * and any other post type opens SelectTypeActivity with no extras.
     */
    public static void openForumPublishWithType(Context activity, int type) {
        if (AppSettings.getSettings().getPublishMode() == 1) {
            Intent intent = new Intent(activity, ForumPublishSelectActivity.class);
            intent.putExtra("sid", type);
            activity.startActivity(intent);
        } else {
            if (AppSettings.getSettings().getPostType() == 0) {
                // The default fid is stored as text; Integer.valueOf throws NumberFormatException
                // if it is not numeric, and nothing here catches that.
                int defaultFid = Integer.valueOf(AppSettings.getSettings().getDefaultFid());
                if (AppSettings.getSettings().getPublishStyle() == 0) {
                    // A true result from the limit check stops the flow before any screen opens;
                    // only publish style 0 runs this check here.
                    if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
                        return;
                    }
                    Intent i = new Intent(activity, ForumPublishActivity.class);
                    i.putExtra("fid", defaultFid);
                    activity.startActivity(i);
                } else if (AppSettings.getSettings().getPublishStyle() == 1) {
                    // Style 1 opens the newer publish screen with the default fid, an empty ext
                    // and the type; any other style falls to NewForumPublishActivity with only the
                    // fid.
                    NewForumPublish2Activity.navToActivityWithFid(activity, defaultFid, "", type);
                } else {
                    NewForumPublishActivity.navToActivityWithFid(activity, defaultFid);
                }
            } else {
                activity.startActivity(new Intent(activity, SelectTypeActivity.class));
            }
        }
    }

    /**
     * Lazily resolves the channel and caches it in channelName: first the channel that
     * ChannelUtils reads, then the umeng_channel string resource, then a fixed fallback name; once
     * the field is non-empty, later calls return it without looking again.
     */
    public static String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            String channel = ChannelUtils.getChannel(ActivityUtils.getAppContext());
            if (TextUtils.isEmpty(channel)) {
                channel = ActivityUtils.getAppContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(channel)) {
                channelName = "Lumen";
            } else {
                channelName = channel;
            }
        }
        return channelName;
    }

    /**
     * Appends a fixed suffix to the device id before CryptoUtils.encrypt, so the result differs
     * from getDeviceSign for the same id; a null deviceId throws NullPointerException from concat.
     */
    public static String signSalted(String deviceId) {
        return CryptoUtils.encrypt(deviceId.concat("YOUR_SALT_HERE"));
    }

    /**
     * Encrypts the device id from DeviceInfo with no suffix.
     */
    public static String getDeviceSign() {
        return CryptoUtils.encrypt(DeviceInfo.getDeviceId());
    }

    /**
     * Cache behind getChannelName; the empty string marks "not resolved yet", so any non-empty
     * value already here is returned as it is.
     */
    public static String channelName = "";

    /**
     * Returns the intent without starting it, so callers can add flags or extras; openFansList
     * starts it directly.
     */
    public static Intent createFansIntent(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    /**
     * Returns an Intent for the caller (normally openUrlFull) to start, or null when the route was
     * handled here (an activity started, a dialog or toast shown, a login prompt, a network
     * request) or could not be opened. Checks run in order: trim, foreign scheme, need_login,
     * specific hosts, then a generic ACTION_VIEW fallback.
     */
    public static Intent jumpDialogSlef(Context context, String route, Bundle extras) {
        String url = "";
        if (!TextUtils.isEmpty(route)) {
            // 去掉前后空格
            url = route.trim();
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // For an opaque Uri such as "mailto:x" getHost returns null, so none of the host
        // comparisons below match it.
        Uri parseUrl = Uri.parse(url);
        String host = parseUrl.getHost();

        //非自己APP的URL
        if (!TextUtils.isEmpty(parseUrl.getScheme()) && !parseUrl.getScheme().equals(context.getString(R.string.app_name_pinyin)) && !parseUrl.getScheme().contains("http")) {
            // Reached for a non-empty scheme that is not the app's own scheme
            // (R.string.app_name_pinyin) and does not contain "http", so http and https skip this
            // block. When an installed app resolves the route, a two-button dialog is set up and
            // the external app starts only if the user confirms.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
                // The text tells the user they are about to leave the app for another application,
                // with allow and cancel buttons.
                dialog.setContent("即将离开" + ResUtils.getString(R.string.app_name) + "，前往其他应用程序", "允许", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return null;
            }
            // No installed app resolved the scheme; for this one app code the user is offered the
            // store page of a companion app, and for any other code the route continues to the
            // checks below.
            if (AppConfig.appCode == 3272) {
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.setContent("暂未安装云港App，是否跳转到下载页面？", "允许", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("market://details?id=com.example.cloudport");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // Starting the store link is inside try because a device without a
                            // store app throws; the dialog then stays open.
                            context.startActivity(it);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return null;
            }
        }

        // need_login is read only for hierarchical Uris because getBooleanQueryParameter throws
        // UnsupportedOperationException on opaque ones; "false" and "0" read as false and any
        // other present value as true, so need_login=1 sends a logged-out user to login and drops
        // the route.
        if (parseUrl.isHierarchical()) {
            boolean neeLogin = parseUrl.getBooleanQueryParameter("need_login", false);
            if (neeLogin) {
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                    return null;
                }
            }
        }
        // In meet mode 1 the matchmaker page opens without login; in any other mode a logged-in
        // user gets a chat with the uid, nickname and avatar configured in settings.
        if ("meetmatchmaker".equals(host)) {
            if (AppSettings.getSettings().getMeetMode() == 1) {
                return new Intent(context, MatchmakerActivity.class);
            }
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("uid", AppSettings.getSettings().getChatUid() + "");
            intent.putExtra("nickname", AppSettings.getSettings().getChatNickname());
            intent.putExtra("headimagename", AppSettings.getSettings().getChatAvatar());
            return intent;
        }
        if ("meetradar".equals(host)) {
            // Opens the radar page with no login check.
            return new Intent(context, DatingRadarActivity.class);
        }
        // Requires login, then opens the charm ranking for the current user's uid.
        if ("meetcharmrank".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            Intent intent = new Intent(context, DatingCharmListActivity.class);
            intent.putExtra("uid", LoginManager.getInstance().getUid());
            return intent;
        }
        // The type query value is passed through unchanged and is null when absent; the receiving
        // screen has to handle that.
        if ("meet_visitor".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            String type = parseUrl.getQueryParameter("type");
            Intent intent = new Intent(context, DatingFootprintActivity.class);
            intent.putExtra("type", type);
            return intent;
        }
        // Same pattern as meet_visitor: login required, type passed through and null when absent.
        if ("myencounter".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            String type = parseUrl.getQueryParameter("type");
            Intent intent = new Intent(context, MyMeetActivity.class);
            intent.putExtra("type", type);
            return intent;
        }
        // Starts the gift page here and returns null, so openUrlFull reports 2 even though a page
        // opened.
        if ("mymeetgift".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            context.startActivity(new Intent(context, DatingGiftActivity.class));
            return null;
        }
        // No login check; a missing uid is passed as the text "null".
        if ("meetprofile".equals(host)) {
            String uid = parseUrl.getQueryParameter("uid");
            Intent intent = new Intent(context, DatingHomeActivity.class);
            intent.putExtra("user_id", uid + "");
            return intent;
        }
        // A missing or non-numeric type leaves the default 1, because parseInt throws
        // NumberFormatException (null included) and the catch ignores it.
        if ("ccb_route".equals(host)) {
            int type = 1;
            try {
                type = Integer.parseInt(parseUrl.getQueryParameter("type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The route needs MainTabActivity somewhere in the stack; without it a short toast
            // says this jump is not supported here.
            Activity mainTabActivity = ActivityUtils.getActivity(MainTabActivity.class);
            if (mainTabActivity != null) {
                CcbRouteUtil.startCcbRoute(mainTabActivity, type);
            } else {
                Toast.makeText(ActivityUtils.getTopActivity(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        if ("mini_video".equals(host)) {
            // The next entries open content pages with no extras and no login check.
            return new Intent(context, PangolinFullVideoActivity.class);
        }
        if ("video_list".equals(host)) {
            return new Intent(context, PangolinGridVideoActivity.class);
        }
        if ("collect_video".equals(host)) {
            return new Intent(context, UserCollectVideoActivity.class);
        }
        if ("novel".equals(host)) {
            return new Intent(context, NovelActivity.class);
        }
        if ("read_novels".equals(host)) {
            return new Intent(context, NovelReadRecordActivity.class);
        }
        if ("yun_info".equals(host)) {
            // Both yun_info hosts open ArticleActivity, differing only in the single or multi tab
            // type.
            Intent intent = new Intent(context, ArticleActivity.class);
            intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB);
            return intent;
        }
        if ("tabs_yun_info".equals(host)) {
            Intent intent = new Intent(context, ArticleActivity.class);
            intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB);
            return intent;
        }
        // history 0 marks the hot games list; show_type defaults to 1, and a non-empty non-numeric
        // type throws NumberFormatException, which nothing here catches.
        if ("hot_games".equals(host)) {
            Intent intent = new Intent(context, CloudGameActivity.class);
            intent.putExtra("history", 0);
            String type = parseUrl.getQueryParameter("type");
            intent.putExtra("show_type", !TextUtils.isEmpty(type) ? Integer.parseInt(type) : 1);
            return intent;
        }
        // history 1 marks the played games list; no show_type is set.
        if ("played_games".equals(host)) {
            Intent intent = new Intent(context, CloudGameActivity.class);
            intent.putExtra("history", 1);
            return intent;
        }
        // A "0" is prefixed to both values, so tag_id=12 becomes "012" and a missing value becomes
        // "0null"; the page starts here and null is returned.
        if ("tagFeed".equals(host)) {
            Intent intent = new Intent(context, TagDetailActivity.class);
            intent.putExtra("tag_id", "0" + parseUrl.getQueryParameter("tag_id"));
            intent.putExtra("type", "0" + parseUrl.getQueryParameter("type"));
            context.startActivity(intent);
            return null;
        }
        // Opens only when uid is non-empty; otherwise the route does nothing and still returns
        // null.
        if ("contentWorks".equals(host)) {
            String uid = parseUrl.getQueryParameter("uid");
            if (!TextUtils.isEmpty(uid)) {
                Intent intent = new Intent(context, PersonArticleActivity.class);
                intent.putExtra("uid", parseUrl.getQueryParameter("uid"));
                context.startActivity(intent);
            }
            return null;
        }
        // The uid is parsed to an int for this screen; a non-numeric uid throws
        // NumberFormatException, which nothing here catches.
        if ("paimytopic".equals(host)) {
            String uid = parseUrl.getQueryParameter("uid");
            if (!TextUtils.isEmpty(uid)) {
                Intent intent = new Intent(context, PaiMyTopicActivity.class);
                intent.putExtra("uid", Integer.parseInt(parseUrl.getQueryParameter("uid")));
                context.startActivity(intent);
            }
            return null;
        }
        // Same shape as contentWorks, but the uid stays a string.
        if ("joinForum".equals(host)) {
            String uid = parseUrl.getQueryParameter("uid");
            if (!TextUtils.isEmpty(uid)) {
                Intent intent = new Intent(context, JoinBoardActivity.class);
                intent.putExtra("uid", parseUrl.getQueryParameter("uid"));
                context.startActivity(intent);
            }
            return null;
        }
        // Missing username or avatar become "null"; gender gets a "0" prefix, so gender=1 becomes
        // "01".
        if ("privacyuser".equals(host)) {
            Intent intent = new Intent(context, AnonymousPersonHomeActivity.class);
            intent.putExtra("username", parseUrl.getQueryParameter("username") + "");
            intent.putExtra("avatar", parseUrl.getQueryParameter("avatar") + "");
            intent.putExtra("gender", "0" + parseUrl.getQueryParameter("gender"));
            context.startActivity(intent);
            return null;
        }
        // Logged-out users get the login dialog here rather than the login page used by the other
        // hosts.
        if ("echuzhou_ccb".equals(host)) {
            if (LoginManager.getInstance().isLogin()) {
                CcbHelper.getInstance().openCcb(context, LoginManager.getInstance().getUid());
            } else {
                RouteUtil.openLoginDialog();
            }
            return null;
        }
        if ("register".equals(host)) {
            RouteUtil.openRegister(context);
            return null;
        }
        // Requires login, then queries the face authentication status asynchronously; null is
        // returned at once, so the screen opens later from the callback, and failures are ignored.
        if ("user_face_authentication".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            RetrofitClient.getInstance().service(FaceAuthService.class).query(0).enqueue(new ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Call<BaseEntity<FaceAuthResultEntity>> apiCall, Throwable e, int errorType) {

                }

                @Override
                public void onOtherRet(BaseEntity<FaceAuthResultEntity> other, int errorCode) {

                }

                @Override
                public void onSuc(BaseEntity<FaceAuthResultEntity> result) {
                    // Status -1 opens the identification form, status 1 shows a notice that the
                    // identity is already verified, and every other status opens the result page.
                    if (result.getData().getStatus().intValue() == -1) {
                        context.startActivity(new Intent(context, IdentificationInfoActivity.class));
                    } else if (result.getData().getStatus().intValue() == 1) {
                        MessageDialog dialog = MessageDialog.newInstance(ActivityUtils.getTopActivity());
                        dialog.title("提醒").message("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。").buttonText("好的").buttonTextColor(context.getResources().getColor(R.color.color_4B8DFF)).onButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        context.startActivity(new Intent(context, VerifiedResultActivity.class));
                    }
                }
            });
            return null;
        }
        // Closes the open VideoDetailActivity before starting a new one. Defaults when a value is
        // absent or empty: mode 3, first_target_type 0, first_target_id 0, first_relate_id 0; a
        // non-numeric value throws inside the try, and then nothing opens.
        if ("smallvideos".equals(host)) {
            try {
                ActivityUtils.finishActivity(VideoDetailActivity.class);
                Intent intent = new Intent(context, VideoDetailActivity.class);
                if (!TextUtils.isEmpty(parseUrl.getQueryParameter("mode"))) {
                    intent.putExtra("mode", Integer.parseInt(parseUrl.getQueryParameter("mode")));
                } else {
                    intent.putExtra("mode", 3);
                }
                if (!TextUtils.isEmpty(parseUrl.getQueryParameter("target_type"))) {
                    intent.putExtra("first_target_type", Integer.parseInt(parseUrl.getQueryParameter("target_type")));
                } else {
                    intent.putExtra("first_target_type", 0);
                }
                if (!TextUtils.isEmpty(parseUrl.getQueryParameter("target_id"))) {
                    // first_target_id goes in as the raw string when present but as the int 0 when
                    // absent, so the receiver sees a different extra type in the two cases.
                    intent.putExtra("first_target_id", parseUrl.getQueryParameter("target_id"));
                } else {
                    intent.putExtra("first_target_id", 0);
                }
                if (!TextUtils.isEmpty(parseUrl.getQueryParameter("relate_id"))) {
                    intent.putExtra("first_relate_id", Integer.parseInt(parseUrl.getQueryParameter("relate_id")));
                } else {
                    intent.putExtra("first_relate_id", 0);
                }
                // The feed starts at cursor "0"; SCENARIO is null when the route has no scenario.
                intent.putExtra("mCursor", "0");
                intent.putExtra("SCENARIO", parseUrl.getQueryParameter("scenario"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // Requires login, then starts the group list here and returns null.
        if ("chatgrouplist".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
            context.startActivity(new Intent(context, MyGroupActivity.class));
            return null;
        }
        // Search mode 2 opens the powerful search with the keyword and mode 3 opens the configured
        // search URL; any other mode leaves this else-if chain and reaches the generic ACTION_VIEW
        // handling at the end.
        if ("forumsearch".equals(host)) {
            if (AppSettings.getSettings().getSearchMode() == 2) {
                Intent i = new Intent(context, PowerfulSearchActivity.class);
                i.putExtra("keyword", parseUrl.getQueryParameter("keyword"));
                context.startActivity(i);
                return null;
            } else if (AppSettings.getSettings().getSearchMode() == 3) {
                openUrl(context, AppSettings.getSettings().getSearchUrl(), false);
                return null;
            }
        } else if ("powerfulsearch".equals(host)) {
            if (AppSettings.getSettings().getSearchMode() == 1) {
                context.startActivity(new Intent(context, ForumSearchActivity.class));
                return null;
            } else if (AppSettings.getSettings().getSearchMode() == 3) {
                openUrl(context, AppSettings.getSettings().getSearchUrl(), false);
                return null;
            }
        } else if ("create_live".equals(host)) {
            LiveHelper.INSTANCE.openCreateLive(context);
            return null;
        } else if ("live".equals(host)) {
            // live_id defaults to "-1" when absent; the room id is passed as it is, even when
            // null.
            String liveId = parseUrl.getQueryParameter("live_id");
            String roomId = parseUrl.getQueryParameter("id");

            // While the floating player is running, a toast is shown instead and nothing opens.
            if (!FloatViewService.isFloatPlaying) {
                Intent i = new Intent(context, LookLiveActivity.class);
                i.putExtra("roomId", roomId);
                i.putExtra("liveId", liveId == null ? "-1" : liveId);
                // Marks the page as opened from the live list when the top activity is the web
                // view showing a URL that ends with store-view/live/list.
                if (ActivityUtils.getTopActivity() instanceof SystemWebviewActivity) {
                    if (((SystemWebviewActivity) ActivityUtils.getTopActivity()).getUrl().endsWith("store-view/live/list")) {
                        i.putExtra("isFromLiveList", true);
                    }
                }
                return i;
            } else {
                Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show();
            }
            return null;
        } else if ("chat".equals(host)) {
            if (!LoginManager.getInstance().isLogin()) {
                RouteUtil.openLogin(context);
                return null;
            }
        } else {
            // The hosts below are tested one after another inside this branch, and the first match
            // wins.
            if ("webview".equals(host) || "webview/".equals(host)) {
                return RouteUtil.openWebview(parseUrl);
            }
            if ("side".equals(host)) {
                LogUtils.info("UtilsUtils", "执行了thread");
                // Collects the side parameters; isHasScenario is true whenever the scenario key is
                // present, even with an empty value such as "scenario=".
                String sid = parseUrl.getQueryParameter("sid");
                String replyId = parseUrl.getQueryParameter("reply_id");
                String scenario = parseUrl.getQueryParameter("scenario");

                Set<String> set = parseUrl.getQueryParameterNames();
                boolean isHasScenario = false;
                if (set != null && set.size() > 0) {
                    if (set.contains("scenario")) {
                        isHasScenario = true;
                    }
                }

                String pagettitle = parseUrl.getQueryParameter("pagettitle");
                String toComment = parseUrl.getQueryParameter("toComment");

                return RouteUtil.openSideUrl(sid, replyId, scenario, isHasScenario, pagettitle, toComment);
            }
            if ("thread".equals(host)) {//帖子界面
                // With DeviceInfo.routeEnabled the post opens in BaseFunctionPostActivity with tid
                // only (a missing tid becomes "null"); otherwise RouteUtil.openThread also
                // receives replyid and toComment.
                if (DeviceInfo.routeEnabled) {
                    Intent intent = new Intent(context, BaseFunctionPostActivity.class);
                    intent.putExtra("tid", "" + parseUrl.getQueryParameter("tid"));
                    return intent;
                } else {
                    LogUtils.info("UtilsUtils", "执行了thread");
                    String tid = parseUrl.getQueryParameter("tid");
                    String replyid = parseUrl.getQueryParameter("replyid");
                    String toComment = parseUrl.getQueryParameter("toComment");
                    return RouteUtil.openThread(tid, replyid, toComment);
                }
            }
            if ("allforum".equals(host)) {//论坛列表界面
                LogUtils.info("UtilsUtils", "执行了allforum jumpForum_AllActivity ");
                // The page title comes from the pagettitle query key and is passed to
                // RouteUtil.openAllForum as it is.
                String pageTitle = parseUrl.getQueryParameter("pagettitle");
                return RouteUtil.openAllForum(pageTitle);
            }
            if ("gominiprogram".equals(host)) {//go to mini program
                // openMiniProgram rebuilds the mini-program path from the query; the route needs a
                // path parameter.
                openMiniProgram(parseUrl);
                return null;
            }
            if ("videoList".equals(host)) {//视频列表
                PayVideoListActivity.naveToActivity(context);
                return null;
            }
            if ("blackList".equals(host)) {//黑名单
                Intent intent = new Intent(context, BlackListActivity.class);
                context.startActivity(intent);
                return null;
            }
            if ("videoDetail".equals(host)) {
                //视频详情页
                String videoId = parseUrl.getQueryParameter("videoId");
                PayContentVideoDetailActivity.naveToActivity(context, videoId);
                return null;
            }
            if ("tbk-takeout".equals(host)) {
                // The takeout flow is asynchronous, so null is returned before it finishes.
                handleTakeoutAuth(parseUrl);
                return null;
            }
            // These prefix checks test the whole url, so they match routes whose scheme starts
            // with each name; the foreign-scheme block has already returned for schemes an
            // installed app handles, so these run when none did, and pass a display name for the
            // target app to RouteUtil.openThirdPartyApp.
            if (url.startsWith("openapp.jdmobile")) {
                RouteUtil.openThirdPartyApp("京东", url);
                return null;
            }
            if (url.startsWith("imeituan")) {
                RouteUtil.openThirdPartyApp("美团", url);
                return null;
            }
            if (url.startsWith("pinduoduo")) {
                RouteUtil.openThirdPartyApp("拼多多", url);
                return null;
            }
            if (url.startsWith("tbopen")) {
                RouteUtil.openThirdPartyApp("淘宝", url);
                return null;
            }
            if (url.startsWith("taobaolite")) {
                RouteUtil.openThirdPartyApp("淘特", url);
                return null;
            }
            // Any route starting with "dialog" goes to openGiftDialog, which still requires the
            // easemobGift authority.
            if (url.startsWith("dialog")) {
                openGiftDialog(url);
                return null;
            }
            // Web links go to RouteUtil.openHttpUrl together with the caller's extras, and its
            // result is returned unchanged.
            if (url.startsWith("http://") || url.startsWith("https://")) {

                return RouteUtil.openHttpUrl(context, url, extras);
            }
            // An own-scheme route containing "://ccb" requires login and gets the uid appended,
            // for example "<scheme>://ccb" becomes "<scheme>://ccb?uid=7"; the changed url then
            // continues to the generic intent at the end.
            if (url.contains("://ccb") && context.getString(R.string.app_name_pinyin).equals(parseUrl.getScheme())) {
                String ccbURl = "";
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                    return null;
                }
                ccbURl = url + "?uid=" + LoginManager.getInstance().getUid();
                url = ccbURl;
            } else if ("forum".equals(host) || "localhome".equals(host) || "usercenter".equals(host)) {
                switch (host) {
                    case "localhome":
                        host = "?cid=" + 1;
                        break;
                    case "forum":
                        host = "?cid=" + 5;
                        break;
                    case "usercenter":
                        host = "?cid=" + 4;
                        break;
                    default:
                        host = "?cid=" + 0;
                        break;
                }
                openUrl(context, context.getString(R.string.app_name_pinyin) + "://channel" + host, false);
                return null;
            } else if ("forumpublish".equals(host)) {
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                    return null;
                }
                if (!PermissionUtils.checkPermission(context, 1)) {
                    return null;
                }
                String fid = parseUrl.getQueryParameter("fid");
                int isSort = 0;
                int tid = 0;
                int sid = 0;
                String ext = "";
                // Unparsable is_sort, tid and sid values are logged and keep their default of 0.
                if (!TextUtils.isEmpty(parseUrl.getQueryParameter("is_sort"))) {
                    try {
                        isSort = Integer.parseInt(parseUrl.getQueryParameter("is_sort"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!StringUtils.isEmpty(parseUrl.getQueryParameter("tid"))) {
                    try {
                        tid = Integer.parseInt(parseUrl.getQueryParameter("tid"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // ext is replaced by the query value, so it becomes null when the key is
                    // absent rather than keeping "".
                    ext = parseUrl.getQueryParameter("ext");
                } catch (Exception e) {

                }

                if (!StringUtils.isEmpty(parseUrl.getQueryParameter("sid"))) {
                    try {
                        sid = Integer.parseInt(parseUrl.getQueryParameter("sid"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A tid takes precedence over every other parameter, fid included.
                if (tid > 0) {
                    NewForumPublish2Activity.navToActivityWithTid(context, tid);
                    return null;
                }

                if (TextUtils.isEmpty(fid)) {
                    publishWithSettingsInit(context, sid);
                    return null;
                }

                if (isSort != 0) {
                    Intent i = new Intent(context, SelectTypeActivity.class);
                    i.putExtra("fid", fid);
                    i.putExtra("sortid", parseUrl.getQueryParameter("sortid"));
                    context.startActivity(i);
                    return null;
                } else if (AppSettings.getSettings().getPublishStyle() == 0) {
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    // Here fid goes in as the query string, whereas openForumPublishWithType puts
                    // an int; this intent is returned for the caller to start.
                    intent.putExtra("fid", fid);
                    return intent;
                } else if (AppSettings.getSettings().getPublishStyle() == 1) {
                    // 新版发帖页面
                    NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid).intValue(), ext, sid);
                    return null;
                }
            } else if ("paipublishvideo".equals(host)) {
                // Requires login, permission check 1 and the face authentication limit check 2, in
                // that order, before anything else runs.
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                    return null;
                }

                if (!PermissionUtils.checkPermission(context, 1)) {
                    return null;
                }
                if (FaceAuthLimitUtil.INSTANCE.checkLimit(2)) {
                    return null;
                }
                // photo_first defaults to true and album to false; album=true passes false to
                // showAlbum below.
                boolean photoFirst = parseUrl.getBooleanQueryParameter("photo_first", true);
                boolean showAlbum = parseUrl.getBooleanQueryParameter("album", false);
                // images holds a JSON array of file addresses, for example ["a.jpg","b.jpg"] gives
                // two network files.
                List<String> imageList = JSON.parseArray(parseUrl.getQueryParameter("images"), String.class);
                String video = parseUrl.getQueryParameter("video");
                if (imageList != null && imageList.size() > 0) {
                    // With images or video present, type must be present and numeric; only type 0
                    // opens the publish page with the network files (type 0 for images, 2 for
                    // video), and other types do nothing.
                    if (Integer.valueOf(parseUrl.getQueryParameter("type")) == 0) {
                        Intent intent = new Intent(context, PaiPublishActivity.class);
                        PaiNetFileEntity netFileEntity = new PaiNetFileEntity();
                        netFileEntity.files = imageList;
                        netFileEntity.type = 0;
                        intent.putExtra("content", RouteUtil.getContentFromUri(parseUrl));
                        intent.putExtra("NETFILEDATA", netFileEntity);
                        context.startActivity(intent);
                    }
                } else if (!StringUtils.isEmpty(video)) {
                    if (Integer.valueOf(parseUrl.getQueryParameter("type")) == 0) {
                        Intent intent = new Intent(context, PaiPublishActivity.class);
                        PaiNetFileEntity netFileEntity = new PaiNetFileEntity();
                        netFileEntity.video = video;
                        netFileEntity.type = 2;
                        intent.putExtra("content", RouteUtil.getContentFromUri(parseUrl));
                        intent.putExtra("NETFILEDATA", netFileEntity);
                        context.startActivity(intent);
                    }
                } else {
                    int count;
                    int mode;
                    // Picker limits: type 0 or no type uses the PAI camera mode with up to 9
                    // files, and any other type uses the FORUM camera mode with the photo limit
                    // from settings; mode is -1 when that camera mode is enabled and 0 otherwise.
                    if (parseUrl.getQueryParameter("type") != null) {
                        if (Integer.valueOf(parseUrl.getQueryParameter("type")) == 0) {
                            mode = CameraModeUtil.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI) ? -1 : 0;
                            count = 9;
                        } else {
                            mode = CameraModeUtil.isEnabled(CameraConfig.CAMERA_USE_MODE.FORUM) ? -1 : 0;
                            count = AppSettings.getSettings().getPhotoLimit();
                        }
                    } else {
                        mode = CameraModeUtil.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI) ? -1 : 0;
                        count = 9;
                    }

                    // The picked files are passed, together with this route, to
                    // handleSelectedFiles, which reads type and fid from the route again to pick
                    // the publish screen.
                    ImagePicker.getInstance()
                            .mode(mode)
                            .maxCount(count)
                            .showAlbum(!showAlbum)
                            .photoFirst(photoFirst)
                            .crop(false)
                            .pick(new PickResultListener() {
                                @Override
                                public void onResult(List<FileEntity> beforeSelectList) {
                                    handleSelectedFiles(beforeSelectList, parseUrl, context);
                                }
                            });

                }
                return null;
            } else if ("paipublish".equals(host)) {
                // Same login and face authentication limit checks as paipublishvideo, but with
                // permission check 2.
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                    return null;
                }
                if (!PermissionUtils.checkPermission(context, 2)) {
                    return null;
                }
                if (FaceAuthLimitUtil.INSTANCE.checkLimit(2)) {
                    return null;
                }
                // With no top activity this branch does nothing and the route reaches the generic
                // intent at the end.
                if (ActivityUtils.getTopActivity() != null) {
                    if (parseUrl.isHierarchical()) {
                        // is_text_only=true skips the picker and opens a text-only publish page
                        // with the route's content.
                        boolean isTextOnly = parseUrl.getBooleanQueryParameter("is_text_only", false);
                        if (isTextOnly) {
                            Intent intent = new Intent(context, PaiPublishActivity.class);
                            intent.putExtra("long_click_publish_text", true);
                            intent.putExtra("content", RouteUtil.getContentFromUri(parseUrl));
                            context.startActivity(intent);
                            return null;
                        }
                    }

                    boolean showTakePhoto = parseUrl.getBooleanQueryParameter("show_take_photo", true);

                    // Up to 9 files with no cropping; show_take_photo defaults to true.
                    ImagePicker.getInstance()
                            .mode(CameraModeUtil.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI) ? -1 : 0)
                            .maxCount(9)
                            .crop(false)
                            .showTakePhoto(showTakePhoto)
                            .pick(new PickResultListener() {
                                @Override
                                public void onResult(List<FileEntity> beforeSelectList) {
                                    // An empty selection opens nothing.
                                    if (beforeSelectList.size() > 0) {
                                        Intent i = new Intent(context, PaiPublishActivity.class);
                                        i.putExtra("content", RouteUtil.getContentFromUri(parseUrl));
                                        i.putExtra("BEFORESELECTLIST", (Serializable) beforeSelectList);
                                        context.startActivity(i);
                                    }

                                }
                            });

                    return null;
                }
            } else if (url.contains("newgroup")) {
                openNewGroup(context);
                return null;
            } else if (url.contains("encounter") || (url.contains("friend")) || url.contains("myencounter")) {
                if (AppSettings.getSettings().getEnterpriseFlag() == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                    return null;
                }
            } else if ("clearallrecords".equals(host)) {
                // A logged-out user is sent to login; either way null is returned.
                if (!LoginManager.getInstance().isLogin()) {
                    RouteUtil.openLogin(context);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("将清空所有聊天记录");
                    builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming clears the user info, the cache and every conversation,
                            // then posts RefreshChatEvent so chat screens reload.
                            UserSession.INSTANCE.clearUserInfo();
                            UserSession.INSTANCE.clearCache();
                            ConversationManager.INSTANCE.clearAll();
                            MyApplication.getBus().post(new RefreshChatEvent());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消",
                            null);
                    // The dialog is not cancelable, so only its two buttons close it.
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                return null;
            }
        }
        // Generic fallback for every route not returned above: an ACTION_VIEW intent on url, which
        // the ccb branch may have extended with the uid.
        boolean singleTop = false;
        boolean newTask = false;
        //允许唯一实例且启动之后同一task重用本页面
        if (parseUrl.isHierarchical()) {
            singleTop = singleTop || parseUrl.getBooleanQueryParameter("single_top", false);
        }
        //当前任务栈是否开启一个新的activity
        if (parseUrl.isHierarchical()) {
            newTask = newTask || parseUrl.getBooleanQueryParameter("new_task", false);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setFlags replaces flags and the else-if means single_top wins, so
        // "?single_top=1&new_task=1" sets only FLAG_ACTIVITY_SINGLE_TOP.
        if (singleTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Extras are attached only when some activity resolves the intent; own-scheme urls are
        // also limited to this package, so the intent resolves only within this app.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
                intent.setPackage(context.getPackageName());
            }
            return intent;
        }
        // An own-scheme route that nothing resolves gets a toast telling the user their version is
        // too old.
        if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Any other unresolved route opens in the web view only when the caller passed scan=true
        // in extras; otherwise nothing happens and null is returned.
        if (extras != null && extras.getBoolean("scan", false)) {
            SystemWebviewActivity.jump(context, url, "scan", false, false, false, 0, false, "");
        }
        return null;
    }

    /**
     * Concatenates and then reverses, so ("ab", "cd") gives "dcba"; a null argument contributes
     * the text "null".
     */
    public static String reverseConcat(String first, String second) {
        return new StringBuffer(first + second).reverse().toString();
    }

    /**
     * Stores a generated id under KEY_USER_ID on first use and returns the stored value
     * afterwards; an empty stored value counts as absent and is regenerated.
     */
    public static String getOrCreateUserId() {
        String randomUserId = PrefUtil.getInstance().getString("KEY_USER_ID", "");
        if ("".equals(randomUserId)) {
            randomUserId = JumpUtils.getUniqueValue();
            PrefUtil.getInstance().putString("KEY_USER_ID", randomUserId);
        }
        return randomUserId;
    }

    /**
     * When onlyIfToken is true and no token exists, the login page opens and cls does not; when
     * onlyIfToken is false, cls opens without any login check. A null bundle becomes an empty one.
     */
    public static void startActivityWithLogin(Context context, Class<?> cls, Bundle b, boolean onlyIfToken) {
        if (onlyIfToken && LoginManager.getInstance().getToken() == null) {
            startLoginActivity(context, null);
        } else {
            Intent intent = new Intent();
            if (b == null) {
                b = new Bundle();
            }
            intent.setClass(context, cls);
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    public static void startLoginActivity(Context context, Bundle b) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (b == null) {
            b = new Bundle();
        }
        Class<?> cls = LoginActivity.class;
        intent.setClass(context, cls);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * A route with no type opens PaiPublishActivity with the files only, without content. Type 0
     * adds the route's content. Any other type goes to a forum publish screen chosen by publish
     * style. A non-numeric type throws NumberFormatException, which nothing here catches.
     */
    public static void navigateToPublishWithFiles(List<FileEntity> beforeSelectList, Uri uri, Context context) {
        if (uri.getQueryParameter("type") != null) {
            if (Integer.valueOf(uri.getQueryParameter("type")) == 0) {
                Intent i = new Intent(context, PaiPublishActivity.class);
                i.putExtra("BEFORESELECTLIST", (Serializable) beforeSelectList);
                i.putExtra("content", RouteUtil.getContentFromUri(uri));
                context.startActivity(i);
            } else {
                if (AppSettings.getSettings().getPublishStyle() == 1) {
                    int defaultFid = Integer.valueOf(AppSettings.getSettings().getDefaultFid());
                    // The fid comes from the route when present, otherwise from the default fid in
                    // settings; for example fid=8 gives 8.
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, Integer.valueOf(!StringUtils.isEmpty(uri.getQueryParameter("fid")) ? Integer.valueOf(uri.getQueryParameter("fid")) : defaultFid), beforeSelectList);
                } else {
                    navigateToForumPublishWithFiles(beforeSelectList, uri, context);
                }
            }
        } else {
            Intent i = new Intent(context, PaiPublishActivity.class);
            i.putExtra("BEFORESELECTLIST", (Serializable) beforeSelectList);
            context.startActivity(i);
        }
    }

    /**
     * Both branches run face authentication limit check 0 first and stop if it returns true. The
     * route's fid is passed as a string, the default fid as an int. The list goes under the
     * lowercase key "beforeselectlist", unlike the uppercase key used for PaiPublishActivity.
     */
    public static void navigateToForumPublishWithFiles(List<FileEntity> beforeSelectList, Uri uri, Context context) {
        String fid = uri.getQueryParameter("fid");
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
                return;
            }
            Intent i = new Intent(context, ForumPublishActivity.class);
            i.putExtra("beforeselectlist", (Serializable) beforeSelectList);
            i.putExtra("fid", fid);
            context.startActivity(i);
        } else {
            if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
                return;
            }
            Intent i = new Intent(context, ForumPublishActivity.class);
            i.putExtra("beforeselectlist", (Serializable) beforeSelectList);
            int tempfid = Integer.valueOf(AppSettings.getSettings().getDefaultFid());
            i.putExtra("fid", tempfid);
            context.startActivity(i);
        }
    }

    /**
     * Returns true only when mode is 1, the link is non-empty and opening it did not throw; on
     * false the caller falls back to its own page, as jumpByType case 4 does.
     */
    public static boolean tryOpenUrlByFid(Context context, int forum_jump_link_mode, String forum_jump_link_url) {
        try {
            if (forum_jump_link_mode == 1 && !StringUtils.isEmpty(forum_jump_link_url)) {
                openUrlDirect(context, forum_jump_link_url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up the id as text (15 becomes "15") in the stored "clickedList" string set; a missing
     * set counts as not clicked.
     */
    public static boolean isClicked(int id) {
        String text = id + "";
        HashSet<String> clickedList = PrefUtil.getInstance().getStringSet("clickedList", null);
        if (clickedList != null && clickedList.contains(text)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据url来跳转到不同的页面
     *
     * @param activity            打开的主activity
     * @param url                 跳转的链接
     * @param login_statues_open: 1：表示需要登录；其他值表示不需要登录
     * @return 0标识跳转顺利完成；1:表示跳转到登录页面； 2:表示未做处理；
     */
    public static int openUrlWithFlag(Context activity, String url, int login_statues_open) {
        // Only 1 means "requires login", so 0, 2 or any other value opens without the login check.
        return openUrl(activity, url, login_statues_open == 1);
    }

    /**
     * Returns 2 when there is neither a url nor a senId, and 0 after opening the post by senId;
     * with a url it returns openUrl's code, where open_flag 1 requires login.
     */
    public static int openPostOrUrl(Context activity, String openurl, int open_flag, int senId) {
        int h = 0;
        if (StringUtils.isEmpty(openurl)) {
            if (senId == 0) {
                h = 2;
            } else {
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", senId + "");
                activity.startActivity(intent);
            }
        } else {
            h = JumpUtils.openUrl(activity, openurl, open_flag == 1 ? true : false);
        }
        return h;
    }

    /**
     * 根据url来跳转到不同的页面
     *
     * @param url                 跳转的链接
     * @param login_statues_open: false标识打开链接不需要登录；true：表示需要登录；打开方式
     * @return int 0标识跳转顺利完成；1:标识跳转到登录；2:表示未做处理；
     */
    public static int openUrl(Context activity, String url, boolean login_statues_open) {
        // Uses no extras and does not set the return-to-home flag.
        return openUrlFull(activity, url, login_statues_open, null, false);
    }

    /**
     * Return codes: 1 when login is required and missing (the login page opens and the route is
     * dropped), 0 when jumpDialogSlef returned an intent that was started, and 2 when it returned
     * null. Null also covers routes it handled itself, so 2 does not mean nothing happened.
     */
    public static int openUrlFull(Context activity, String url, boolean login_statues_open, Bundle extras, boolean isNeedToHome) {
        if (login_statues_open && !LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return 1;
        } else {
            Intent extra = jumpDialogSlef(activity, url, extras);
            if (extra != null) {
                if (isNeedToHome) {
                    // isGoToMain tells the opened page to return to the home screen when it
                    // closes, as described for jump.
                    extra.putExtra("isGoToMain", true);
                }
                activity.startActivity(extra);

                if (!TextUtils.isEmpty(url)) {
                    try {
                        Uri parseUrl = Uri.parse(url);
                        // animate=true applies a slide-in-from-bottom transition; it has to follow
                        // startActivity to affect this launch, and the try covers opaque Uris,
                        // which throw here.
                        if (parseUrl.getBooleanQueryParameter("animate", false)) {
                            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            } else {
                return 2;
            }
        }
    }

    /**
     * 根据type，进行不同页面的跳转
     *
     * @param activity 上下文
     * @param titleId  帖子或动态的id
     */
    public static void jumpByMessageType(Context activity, int type, int titleId, int uid, String chatnickname, String chatheadimage) {
        // Type 1 opens the post, 2 the circle detail, 4 the user's home and 5 a chat with chatType
        // 1; type 3 and any unknown type open nothing.
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", titleId + "");
                break;
            case 2:
                intent = new Intent(activity, PaiDetailActivity.class);
                intent.putExtra("id", titleId + "");
                break;
            case 3:
                break;
            case 4:
                intent = new Intent(activity, PersonHomeActivity.class);
                intent.putExtra("uid", uid + "");
                break;
            case 5:
                intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", uid + "");
                intent.putExtra("nickname", chatnickname);
                intent.putExtra("headimagename", chatheadimage);
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 解析gominiprogram开头的路由url，
     * 将pid、path、appid以外的参数拼接到path之后，再跳转小程序
     *
     * @param uri
     */
    public static void openMiniProgram(Uri uri) {
        // Every query parameter except pid, path and appid is appended to path as "&name=value" in
        // order of first appearance, with the first value of a repeated key. Example:
        // pid=p1&path=pages/index&id=5 opens pages/index&id=5 for p1. A missing path throws
        // NullPointerException from the StringBuilder constructor.
        Set<String> paramSet = uri.getQueryParameterNames();
        String pid = uri.getQueryParameter("pid");
        StringBuilder path = new StringBuilder(uri.getQueryParameter("path"));
        LogUtils.debug("parseMiniProgram", "path before-->" + path.toString());
        for (String item : paramSet) {
            LogUtils.debug("parseMiniProgram", "params name:" + item);
            if (!"pid".equals(item) && !"path".equals(item) && !"appid".equals(item)) {
                path.append("&");
                path.append(item);
                path.append("=");
                path.append(uri.getQueryParameter(item));
            }
        }
        LogUtils.debug("parseMiniProgram", "pid-->" + pid);
        LogUtils.debug("parseMiniProgram", "path-->" + path.toString());
        MiniProgramUtils.open(pid, path.toString());
    }

    public static void showSendFailDialog(String content) {
        // The try covers failures such as a null top activity, which would make getString throw.
        try {
            final Context context = ActivityUtils.getTopActivity();
            String opration = context.getString(R.string.send_fail_content, "");
            if (!StringUtils.isEmpty("")) {
                String contentInfo = opration;
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                // The caller's content replaces the default message when it is non-empty; the
                // buttons offer the drafts page and a plain acknowledgement.
                confirmDialog.setContent(context.getString(R.string.send_fail_title), StringUtils.isEmpty(content) ? contentInfo : content, context.getString(R.string.go_to_draft), context.getString(R.string.send_fail_i_know));
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.show();
                confirmDialog.getOkButton().setTextColor(context.getResources().getColor(R.color.color_007aff));
                confirmDialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_007aff));
                confirmDialog.getMessageView().setGravity(Gravity.CENTER_VERTICAL);
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, MyDraftActivity.class);
                        context.startActivity(i);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示进度进行配置初始化
     *
     * @param activity
     */
    public static void publishWithSettingsInit(final Context activity, final int sid) {
        // Order: login, then permission check 1, then settings; openForumPublishWithType reads
        // publish mode, post type and default fid from settings, so when they are not initialized
        // it waits for loadBaseSettings. A failed load shows a toast and opens nothing.
        if (LoginManager.getInstance().isLogin()) {
            if (!PermissionUtils.checkPermission(activity, 1)) {
                return;
            }
            if (!AppSettings.getSettings().isSettingsInitialized()) {
                final ProgressDialog progressDialog = ProgressDialogUtil.create(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("数据加载中...");
                progressDialog.show();
                AppSettings.getSettings().loadBaseSettings(new SettingsReceivedListener() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        if (success) {
                            // The dialog is dismissed on both outcomes, after the publish screen
                            // is started on success.
                            openForumPublishWithType(activity, sid);
                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }
                });
            } else {
                openForumPublishWithType(activity, sid);
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Shows a spinner, asks the server whether a group can be created, and on a non-null result
     * clears the stored tempGroupAvatar and opens NewGroupActivity with the limit, max and now
     * values. A null result or another return code opens nothing.
     */
    public static void openNewGroup(final Context context) {
        final ProgressDialog progressDialog = ProgressDialogUtil.create(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        RetrofitClient.getInstance()
                .service(GroupApi.class)
                .getCanCreate()
                .enqueue(new ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> result) {
                        try {
                            if (result.getData() != null) {
                                PrefUtil.getInstance().putString("tempGroupAvatar", "");
                                Intent intent = new Intent(context, NewGroupActivity.class);
                                intent.putExtra("limit", result.getData().getLimit());
                                intent.putExtra("max", result.getData().getMax());
                                intent.putExtra("now", result.getData().getNow());
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupCanCreateEntity.GroupCanCreateData> other, int errorCode) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> apiCall, Throwable e, int errorType) {
                        // onFail dismisses only while the dialog is showing; onAfter dismisses it
                        // again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Opens a route without asking for login (ads, share links, the router). With canBeOne false
     * and no home screen running, the opened page goes home when it closes (extra isGoToMain).
     * Returns what openUrlFull returns.
     */
    public static int jump(Context context, String url, Boolean canBeOne) {
        // needToHome is true only when canBeOne is exactly false and MainTabActivity is not in the
        // stack; a null canBeOne gives false because Boolean.FALSE.equals(null) is false.
        boolean needToHome = Boolean.FALSE.equals(canBeOne) && !ActivityUtils.isActivityExist(MainTabActivity.class);
        return openUrlFull(context, url, false, null, needToHome);
    }

    /** Opens a link of the app's own scheme (a deep link or a link in a page); needLogin asks for login first. */
    public static int jumpByUrl(Context context, String url, boolean needLogin) {
        // Delegates to openUrl and returns its code (0, 1 or 2).
        return openUrl(context, url, needLogin);
    }

    /** Opens a route with the type and the index of the item it was picked from, as extras. */
    public static void jumpWithIndex(Context context, String url, int type, int index) {
        // The extras reach only the generic ACTION_VIEW intent or RouteUtil.openHttpUrl inside
        // jumpDialogSlef; routes handled by a specific host ignore them, and the result code is
        // dropped.
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putInt("index", index);
        openUrlFull(context, url, false, extras, false);
    }

    /** Opens a chat: chatType, title as nickname, id as uid, the circle id, the mention flag and the avatar. */
    public static void jumpToChat(Context context, int chatUseType, String title, String id, String quanzi_id, int metnion, String image) {
        // No login check here; the key "metnion" must match what ChatActivity reads.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", chatUseType);
        intent.putExtra("uid", id);
        intent.putExtra("nickname", title);
        intent.putExtra("headimagename", image);
        intent.putExtra("quanzi_id", quanzi_id);
        intent.putExtra("metnion", metnion);
        context.startActivity(intent);
    }

    /** The intent a route opens, or null when the route opens nothing itself. */
    public static Intent buildIntent(Context context, String url, Bundle extras) {
        // Not side-effect free: routes that return null may already have started a screen, shown a
        // dialog or sent a request.
        return jumpDialogSlef(context, url, extras);
    }

    public static String getVersionName() {
        Context context = ActivityUtils.getAppContext();
        try {
            // Returns "" on any failure, including a failed package lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId() {
        // The same id that getDeviceSign encrypts and that signSalted expects from its caller.
        return DeviceInfo.getDeviceId();
    }

    /** The channel the app was shipped through (the same value as getChannelName). */
    public static String getChannelId() {
        return getChannelName();
    }
}
