/*
 * Sets up process-wide state for the app. onCreate feeds build resources into AppConfig and
 * installs delegates for routing, the event bus, emoji, plate adapters and network errors;
 * lateInit starts the maps, IM, analytics and content SDKs, and onCreate calls it only once
 * privacy consent is stored. A lifecycle callback counts started activities to detect switches
 * between foreground and background, which drive notification cancelling, config refresh, the
 * start ad and IM reconnects. IM listeners turn server command messages into logout, profile,
 * affair and module updates, and they re-check login status when the token fails or another device
 * logs in. Static fields hold screen data shared between activities.
 */
package com.pelmevex.app277290;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import api.FaceAuthService;

import chat.LongConnectManager;
import chat.MessageSyncHandler;
import chat.RecentListDataStore;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.activity.Chat.AlertDialog;
import com.pelmevex.app277290.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app277290.activity.Chat.BaiduMapActivity;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.Chat.ChatFriendActivity;
import com.pelmevex.app277290.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app277290.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app277290.activity.Chat.MessageLikeActivity;
import com.pelmevex.app277290.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app277290.activity.DebugInfoActivity;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Forum.ForumPublishActivity;
import com.pelmevex.app277290.activity.Forum.ForumSearchActivity;
import com.pelmevex.app277290.activity.Forum.RankListActivity;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.GiftListActivity;
import com.pelmevex.app277290.activity.GuideActivity;
import com.pelmevex.app277290.activity.HomeSpecialTopicActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app277290.activity.My.PersonDetailActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.My.PopularityListActivity;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.activity.My.SetBakNameActivity;
import com.pelmevex.app277290.activity.My.UploadFileDetailActivity;
import com.pelmevex.app277290.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app277290.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app277290.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app277290.activity.My.wallet.PayActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app277290.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app277290.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app277290.activity.Pai.PaiPublishActivity;
import com.pelmevex.app277290.activity.Pai.PaiTagActivity;
import com.pelmevex.app277290.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app277290.activity.Pai.RewardActivity;
import com.pelmevex.app277290.activity.Pai.VideoPlayActivity;
import com.pelmevex.app277290.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app277290.activity.StartActivity;
import com.pelmevex.app277290.activity.VideoFullScreenActivity;
import com.pelmevex.app277290.activity.circle.CircleMemberActivity;
import com.pelmevex.app277290.activity.expression.ExpressionSortActivity;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app277290.activity.live.StartLiveActivity;
import com.pelmevex.app277290.activity.photo.CaptureActivity;
import com.pelmevex.app277290.activity.photo.NewCropImageActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app277290.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app277290.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app277290.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app277290.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app277290.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app277290.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app277290.activity.weather.SearchCityActivity;
import com.pelmevex.app277290.activity.weather.WeatherDetailActivity;
import com.pelmevex.app277290.base.retrofit.NetErrorHandler;
import com.pelmevex.app277290.entity.chat.MyGroupEntity;
import com.pelmevex.app277290.entity.chat.ResultContactsEntity;
import com.pelmevex.app277290.entity.forum.ForumListActivityEntity;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app277290.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app277290.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.AffairDialogHelper;
import com.pelmevex.app277290.util.CommonUtil;
import com.pelmevex.app277290.util.ConfigParams;
import com.pelmevex.app277290.util.HttpUtil;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.ResumeTracker;
import com.pelmevex.app277290.util.WebViewInit;
import com.pelmevex.app277290.util.log.ImLogRecorder;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.RxResultFilter;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AdaptHelper;
import com.qianfanyun.base.util.EmojiProvider;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.util.GdtSdkHelper;
import com.qianfanyun.base.util.NotifyUtil;
import com.qianfanyun.base.util.PushTokenHelper;
import com.qianfanyun.base.util.SecretKeyUtil;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.wedgit.LogSwitch;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import config.DeviceInfo;

import de.greenrobot.event.EventBus;

import event.ShowFullAdEvent;

import image.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import location.LocationHelper;

import account.LoginManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import media.DefaultImManager;
import im.ImManager;

import network.RetrofitClient;

import neterror.NetErrorProvider;

import network.NetworkMonitor;

import novel.NovelFragmentManager;

import io.reactivex.functions.Consumer;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayManager;

import plate.PlateAdapterHolder;
import plate.PlateAdapterProvider;

import pref.PrefUtil;

import preinit.PreInitManager;

import router.QfRouter;
import router.RouteRegistry;
import router.RouterDelegate;

import settings.AppSettings;

import video.VideoFragmentManager;

import startup.StartupHelper;

import statusbar.StatusBarHelper;

import tongdun.TongdunHelper;

import tracker.ActivityTracker;

import userdb.DatabaseManager;
import db.UserDataStore;

import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;

/**
 * Every static field below lives as long as the process and is reset only when a new process runs
 * onCreate again.
 */
public class MyApplication extends Application {

	/**
	 * Sentinel that marks hasSearch as not yet known in this process, so the getter-style
	 * setIsHasSearch() falls back to preferences.
	 */
	public static final int UNSET_VALUE = -1;

	/**
	 * Created lazily by getBus(). initEventBus also routes EventBusProvider to this same instance,
	 * so subscribers registered through either path receive the same events.
	 */
	public static EventBus eventBus;
	public static String extraInfo;
	public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
	/**
	 * Set in onActivityStarted to the LoginAuthActivity being started, so it points at the most
	 * recent such activity.
	 */
	public static Context umAuthContext;
	/**
	 * Maps an IM user name to an hx name. addId skips empty keys or values, and getHxId returns ""
	 * for an unknown or empty key.
	 */
	public static final Map<String, String> hxIdMap = new HashMap<>();
	/**
	 * Per-type dialog flags written by setCustomDialogState. getDialogState reports false for any
	 * type that was never stored.
	 */
	public static final Map<String, Boolean> dialogStateMap = new HashMap<>();
	public static String init_avatar_path;

	public static String sync_avatar_path;

	public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntities;
	public static ResultContactsEntity.ContactsDataEntity contactsData;
	public static JudgeNewGiftEntity.DataEntity judgeNewData;
	public static String rewardText;

	public static final String TAG = MyApplication.class.getSimpleName();
	/**
	 * Count of activities that have passed onActivityStarted but not onActivityStopped. Zero means
	 * no activity is visible, and the lifecycle callbacks treat a move to or from zero as a switch
	 * between foreground and background.
	 */
	public int activityCount = 0;
	/**
	 * Assigned in onCreate only after the routing, event bus and adapter delegates are installed,
	 * so it is null before that point. getSiteId, getUmid and initMapSdk all depend on it.
	 */
	public static Context mContext;
	/**
	 * Only read in this class, never written. For the three-hour config refresh in
	 * onActivityStarted to fire, other code must clear this flag and record mConfigLastUpdateTime.
	 */
	public static boolean mIsConfigFirstConfig = true;
	public static long mConfigLastUpdateTime = 0L;

	/**
	 * When false, the next onActivityStarted skips the whole foreground block once and sets it
	 * back to true, so clearing it suppresses a single foreground check.
	 */
	public static boolean showAd = true;
	/**
	 * When false, the next switch to the background on the listed site ids skips the toast once
	 * and resets the flag to true.
	 */
	public static boolean showHackHint = true;
	/**
	 * Set true in onOtherDeviceLogin and cleared in onAfter of the follow-up status request. While
	 * it is true, onActivityStarted does not reconnect the long connection.
	 */
	public static boolean otherDeviceLoginState = false;
	/**
	 * Starts at 1. addchannelAuth pre-increments, so its first call returns 2.
	 */
	public static int channelAuthCount = 1;
	public static int queryDotState = 0;
	/**
	 * UNSET_VALUE until setIsHasSearch(int) stores a value; the no-argument accessor reads
	 * preferences while it stays unset.
	 */
	public static int hasSearch = UNSET_VALUE;
	public static boolean hasColumnEdit = false;
	public static boolean pushStatus = false;
	public static String pushErrStr = "";
	public static String thirdPushToken = null;
	public static String thirdPushTokenErr = null;

	public static List<TagsData> mTags = new ArrayList<>();
	public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

	public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();
	public static List<String> imagPathInPhone = new ArrayList<>();
	public static List<FileEntity> mVideoFilePathList = new ArrayList<>();
	public static boolean playVideoAnyway = false;


	public static String getInit_avatar_path() {
		return init_avatar_path;
	}

	public static void setInit_avatar_path(String init_avatar_path) {
		MyApplication.init_avatar_path = init_avatar_path;
	}

	public static String getSync_avatar_path() {
		return sync_avatar_path;
	}

	public static void setSync_avatar_path(String sync_avatar_path) {
		MyApplication.sync_avatar_path = sync_avatar_path;
	}

	public static List<String> getImagPathInPhone() {
		return imagPathInPhone;
	}

	public static void setImagPathInPhone(List<String> imagPathInPhone) {
		MyApplication.imagPathInPhone = imagPathInPhone;
	}

	/**
	 * Recreates the list if it was set to null, so callers always receive a non-null list. The
	 * returned list is the shared instance, not a copy.
	 */
	public static List<AddImgTextEntity> getForumPTList() {
		if (forumPhotoTextList == null) {
			forumPhotoTextList = new ArrayList<>();
		}
		return forumPhotoTextList;
	}

	/**
	 * Same lazy recreation as getForumPTList, applied to the shared list of threads whose upload
	 * failed.
	 */
	public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
		if (uploadFailedThreadList == null) {
			uploadFailedThreadList = new ArrayList<>();
		}
		return uploadFailedThreadList;
	}

	public static List<FileEntity> getVideoFilePathList() {
		return mVideoFilePathList;
	}

	public static void setVideoFile(List<FileEntity> mVideoFilePathList) {
		MyApplication.mVideoFilePathList = mVideoFilePathList;
	}

	/**
	 * Despite the name, this reads the value. It returns the in-memory value once set; before
	 * that, it returns the stored "hasSearch" preference, or 0 when none is stored. The preference
	 * value is not cached into hasSearch, so each call reads preferences again until the setter
	 * runs.
	 */
	public static int setIsHasSearch() {
		if (hasSearch == UNSET_VALUE) {
			return PrefUtil.getInstance().getInt("hasSearch", 0);
		}
		return hasSearch;
	}

	/**
	 * Writes both the field and the preference, so the value survives into later processes, where
	 * the getter reads it back from preferences.
	 */
	public static void setIsHasSearch(int hasSearch) {
		MyApplication.hasSearch = hasSearch;
		PrefUtil.getInstance().putInt("hasSearch", hasSearch);
	}

	/**
	 * Caches the Umeng UMID in preferences the first time the SDK returns a non-empty value. An
	 * empty result is not stored, so later calls ask the SDK again. It needs mContext to be set,
	 * so it must not run before onCreate assigns it.
	 */
	public static String getUmid() {
		if (TextUtils.isEmpty(PrefUtil.getInstance().getString("umid", ""))) {
			String umid = UMConfigure.getUMIDString(MyApplication.mContext);
			if (TextUtils.isEmpty(umid)) {
				return "";
			}
			PrefUtil.getInstance().putString("umid", umid);
			return umid;
		} else {
			return PrefUtil.getInstance().getString("umid", "");
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	// 初始化地图
	public void initMapSdk() {
		// Any lbs_type other than "gaode", including an empty string, selects the Baidu key. The
		// same LocationHelper init call receives whichever key was chosen.
		String lbsKey;
		if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
			LogUtils.d("gaode 初始化");
			lbsKey = mContext.getString(R.string.map_api_key);
		} else {
			LogUtils.d("百度 初始化");
			lbsKey = mContext.getString(R.string.location_baidu_api_key);
		}
		LocationHelper.getInstance().init(getApplicationContext(), lbsKey);
	}

	// 检测是否可调试
	public boolean isDebuggable() {
		// Tests the FLAG_DEBUGGABLE bit from the manifest flags. For example, flags with that bit
		// set give a non-zero mask and return true.
		return 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
	}

	public static boolean isOtherDeviceLogin() {
		return otherDeviceLoginState;
	}

	public static void setOtherDeviceLoginState(boolean loginState) {
		otherDeviceLoginState = loginState;
	}

	/**
	 * Starts SDKs that onCreate defers until privacy consent. The early return means secondary
	 * processes get none of them.
	 */
	public void lateInit() {
		if (!ActivityUtils.isMainProcess(MyApplication.mContext)) {
			return;
		}
		// AppConfig.loadConfig and the startup, network and WebView setup run before the map and
		// IM SDKs below.
		AppConfig.loadConfig();
		StartupHelper.init(this);
		NetworkMonitor.getInstance().init(this);
		WebViewInit.init(getApplicationContext(), false);
		initMapSdk();
		// IM init is skipped when the current ImManager instance is a DefaultImManager. The
		// channel id is concatenated with "" to pass it as a String.
		if (!(ImManager.getInstance() instanceof DefaultImManager)) {
			ImManager.getInstance().init(MyApplication.this, MyApplication.this.getString(R.string.rongmedia_appid), MyApplication.this.getString(R.string.rongmedia_area), MyApplication.this.getString(R.string.versionName), CommonUtil.getDeviceId(MyApplication.mContext), JumpUtils.getChannelId() + "");
		}
		GdtSdkHelper.init(mContext, mContext.getString(R.string.gdt_appid));
		// Message and connection listeners are registered here. The bury-point init that follows
		// reads the uid and push token as they stand at this moment.
		initImChat();

		initBuryPoint();
		// The Tongdun SDK starts only when a partner code is configured.
		if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
			initTongdun(TongdunHelper.CHANNEL);
		}
		try {
			// cloud_content_open picks the content SDKs: 0 or below starts neither, 1 starts only
			// the novel manager, 2 starts only the video manager, and any other positive value,
			// such as 3, starts both. Both need the "init" object with app_id and site_id in
			// SDK_CSJ_Setting.json.
			int openAd = getResources().getInteger(R.integer.cloud_content_open);
			String json = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");

			if (!(openAd <= 0) && !TextUtils.isEmpty(json)) {
				JSONObject jsonObject = new JSONObject(json).getJSONObject("init");

				String appId = jsonObject.getString("app_id");
				String qfId = jsonObject.getString("site_id");

				if (openAd == 1) {
					NovelFragmentManager.getInstance().init(this, appId, AppSettings.isAgreePrivacy, qfId, ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
				} else if (openAd == 2) {
					VideoFragmentManager.getInstance().init(this, appId, AppSettings.isAgreePrivacy, qfId, ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
				} else {
					VideoFragmentManager.getInstance().init(this, appId, AppSettings.isAgreePrivacy, qfId, ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
					NovelFragmentManager.getInstance().init(this, appId, AppSettings.isAgreePrivacy, qfId, ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		int sdk = Build.VERSION.SDK_INT;
		try {
			// AppConfig.init goes first, so a missing resource among its arguments skips all the
			// setup that follows.
			AppConfig.init(getResources().getString(R.string.app_name_pinyin),
					getResources().getString(R.string.app_name),
					getResources().getString(R.string.versionName),
					getResources().getInteger(R.integer.site_id),
					getResources().getString(R.string.versionCode),
					getResources().getString(R.string.branch),
					getResources().getString(R.string.commtid),
					getResources().getString(R.string.inner_version),
					ResUtils.getString(R.string.package_name),
					ResUtils.getString(R.string.host),
					getResources().getString(R.string.has_find_password).equals("true"),
					getResources().getInteger(R.integer.im),
					ResUtils.getString(R.string.forum_key),
					ResUtils.getString(R.string.upload_key),
					ResUtils.getString(R.string.app_private_key_left),
					ResUtils.getString(R.string.app_private_key_right),
					getResources().getString(R.string.wx_appId),
					R.mipmap.ic_launcher,
					getResources().getBoolean(R.bool.open_gdt),
					getResources().getInteger(R.integer.style_id),
					ConfigParams.getExtraParam(),
					ConfigParams.getBaseParam());
			// MMKV must be initialised before MMKV.defaultMMKV() is used for useBaseFunctionMode
			// further down.
			MMKV.initialize(this);
			ThemeUtils.init();//皮肤初始化
			AutoSize.initCompatMultiProcess(this);
			// This stored consent flag decides, at the end of onCreate, whether lateInit runs now.
			AppSettings.isAgreePrivacy = PrefUtil.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
			PreInitManager.getInstance().init(this);
			setRxErrorHandler();
			initRouter();
			initForumPlateAdapters();
			initEventBus();
			removeForumPlateRoute();
			initEmojiProvider();
			initNetErrorHandler();
			// mContext is assigned only here, after the delegates above are installed.
			// parentForumsList is created empty so that addAllForumData and followForumPlate have
			// a list to work on.
			mContext = this;
			parentForumsList = new ArrayList<>();
			mContext = this;

			// Four-thread pool. The only task submitted here is initLogSdk, so logging setup runs
			// off the main thread.
			Executor executor = Executors.newFixedThreadPool(4);
			ActivityUtils.init(this);
			// 屏蔽基础功能
			DeviceInfo.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
			// The database must be initialised before migrateDatabase reads the old and new user
			// DAOs.
			DatabaseManager.init(this);
			migrateDatabase();
			HttpUtil.initRetrofit();
			initReserved();
			if (sdk >= 24) {
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
			}
			// 定义公共的加载中图片
			ImageLoader.INSTANCE.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);

			// Spaces are removed from the user agent before it becomes an image request header,
			// for example "A B/1.0 (C)" becomes "AB/1.0(C)".
			Map<String, String> headers = new HashMap<>();
			headers.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
			ImageLoader.INSTANCE.setHeaders(headers);

			executor.execute(new Runnable() {
				@Override
				public void run() {
					initLogSdk();
				}
			});
			// These callbacks drive foreground and background detection through activityCount and
			// reconnect the IM long connection as activities start.
			this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
				public void onActivityCreated(Activity activity, Bundle bundle) {
					// The class is matched by its fully qualified name string, so no compile-time
					// reference to that SDK activity is needed.
					if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
						StatusBarHelper.apply(activity);
					}
				}

				public void onActivityDestroyed(Activity activity) {
				}

				public void onActivityPaused(Activity activity) {
				}

				// Each resume resets ResumeTracker.count and refreshes the overlay, except while
				// StartLiveActivity is on top. While DeviceInfo reports a conflict, which
				// restartToMainTab sets, the callback relaunches MainTabActivity with the task
				// stack cleared. Nothing here clears that flag, so every resume relaunches it
				// while the flag stays set.
				public void onActivityResumed(Activity activity) {
					ResumeTracker.count = 0;
					RecentListDataStore.INSTANCE.onActivityResumed();
					if (!QfRouter.isActivity(ActivityUtils.getTopActivity(), QfRouterClass.StartLiveActivity)) {
						OverlayManager.INSTANCE.refresh(mContext);
					}
					if (DeviceInfo.isConflict()) {
						LogUtils.print("onActivityResumed:isConflict");
						Intent intent = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						if (ActivityUtils.getTopActivity() != null) {
							ActivityUtils.getTopActivity().startActivity(intent);
						} else {
							ActivityUtils.getContext().startActivity(intent);
						}
					}
				}

				public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
				}

				// Runs each time any activity becomes visible. The checks below run before
				// activityCount is incremented, so a count of 0 identifies the first activity
				// after the app was in the background.
				@RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
				public void onActivityStarted(Activity activity) {
					ActivityTracker.getInstance().onStart(activity);
					RecentListDataStore.INSTANCE.onActivityStarted();
					if (showAd) {
						if (getActivityCount() == 0) {
							// Cancels the notification ids stored under "msgId". Each entry must
							// parse as an int; otherwise Integer.parseInt throws inside this
							// callback.
							HashSet<String> msgid = PrefUtil.getInstance().getStringSet("msgId", null);
							if (msgid != null && msgid.size() > 0) {
								NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
								for (String s : msgid) {
									notificationManager.cancel(Integer.parseInt(s));
								}
							}

							NotifyUtil.onAppForeground();
							LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
							// 距离上次更新配置超过3小时，跳转启动页更新配置
							if (!mIsConfigFirstConfig && (System.currentTimeMillis() - mConfigLastUpdateTime > 3 * 3600 * 1000) && !(activity instanceof StartActivity)) {
								LogUtils.print("跳转启动页更新配置");
								Intent intent = new Intent(activity, StartActivity.class);
								intent.putExtra("update_config", true);
								activity.startActivity(intent);
							} else {
								showStartAd(activity);
							}
						}
					} else {
						showAd = true;
					}
					// The auth web page's first content child is made to fit system windows and
					// insets are requested again, which assumes the content view has at least one
					// child.
					if (activity instanceof AuthWebVeiwActivity) {
						ViewGroup rootView = (ViewGroup) getDecorViewGroup(activity).findViewById(android.R.id.content);
						rootView.getChildAt(0).setFitsSystemWindows(true);
						rootView.getChildAt(0).requestApplyInsets();
						StatusBarHelper.apply(activity);
					} else if (activity instanceof LoginAuthActivity) {
						activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
						umAuthContext = activity;
					}

					// The long connection is opened only outside StartActivity, and only when the
					// manager asks for it or a ChatActivity is starting. The user must also be
					// logged in and not flagged as logged in on another device.
					if (!(activity instanceof StartActivity)) {
						LongConnectManager cloudConnect = LongConnectManager.INSTANCE;
						if (cloudConnect.shouldConnect() || activity instanceof ChatActivity) {
							if (LoginManager.getInstance().isLogin()) {
								if (!isOtherDeviceLogin()) {
									cloudConnect.connect();
								}
							}
						}
					}
					// The increment comes last, so the foreground check above sees the count from
					// before this activity started.
					int activityCount = getActivityCount();
					activityCount++;
					setActivityCount(activityCount);
				}

				public void onActivityStopped(Activity activity) {
					ActivityTracker.getInstance().onStop(activity);


					// Reaching zero here means the last visible activity stopped. The background
					// toast and the timestamp below depend on the decrement happening first.
					int activityCount = getActivityCount();
					activityCount--;
					setActivityCount(activityCount);
					if (getActivityCount() == 0) {
						int siteId = activity.getResources().getInteger(R.integer.site_id);
						// Only these site ids show the toast saying the app is now running in the
						// background.
						if(siteId == 534 || siteId == 575|| siteId == 3765||siteId == 120) {
							if (showHackHint) {
								Toast.makeText(activity, ResUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
							} else {
								showHackHint = true;
							}
						}
						LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
						// 存储应用进入后台的时间
						PrefUtil.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
					}
				}
			});

			AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
				@Override
				public void onAdaptBefore(Object target, Activity activity) {
					// Before AutoSize adapts each activity, AdaptHelper gets a chance to adjust
					// it.
					AdaptHelper.adapt(activity);
				}

				@Override
				public void onAdaptAfter(Object target, Activity activity) {

				}
			});

			// 扩大 CursorWindow 的大小
			try {
				// Sets the private static CursorWindow size field by reflection to 100 * 1024 *
				// 1024 = 104,857,600 bytes. If the field does not exist, the stack trace is
				// printed and the default size stays in effect.
				Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
				field.setAccessible(true);
				field.set(null, 100 * 1024 * 1024);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		// The debugger guard starts only for these site ids.
		if (AppConfig.siteId == 797 || AppConfig.siteId == 6 || AppConfig.siteId == 3438 || AppConfig.siteId == 2245) {
			startSafeGuard();
		}

		// Without stored consent, lateInit is not called from onCreate at all.
		if (AppSettings.isAgreePrivacy) {
			lateInit();
		}

	}

	private void setRxErrorHandler() {
		// Installs a global RxJava error handler. Without one, RxJava 2 routes undeliverable
		// errors to the thread's uncaught exception handler, which ends the process; here they are
		// only printed.
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
			@Override
			public void accept(Throwable e) throws Exception {
				e.printStackTrace();
			}
		});
	}

	/**
	 * A debuggable build exits at once. Otherwise a background thread checks every 100 ms for an
	 * attached Java debugger or a non-zero TracerPid and exits the process if either is found. One
	 * extra tracer check runs immediately on the calling thread. The loop has no exit condition,
	 * so the thread runs for the life of the process.
	 */
	private void startSafeGuard() {
		if (isDebuggable()) {
			System.exit(0);
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(100L);
						if (Debug.isDebuggerConnected()) {
							System.exit(0);
						}
						if (isBeingTraced()) {
							System.exit(0);
						}
					} catch (InterruptedException ignored) {
						ignored.printStackTrace();

					}
				}
			}
		}, "SafeGuardThread").start();

		if (isBeingTraced()) {
			System.exit(0);
		}
	}

	/**
	 * Reads /proc/<pid>/status and looks for the TracerPid line. For example, "TracerPid:\t1234"
	 * splits on ':' into two parts whose trimmed value 1234 is non-zero, so the method returns
	 * true; "TracerPid:\t0" does not. Any read or parse error returns false.
	 */
	private boolean isBeingTraced() {
		BufferedReader reader = null;
		String path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
		String TracerPid = "TracerPid";
		File file = new File(path);
		try {
			reader = new BufferedReader(new FileReader(file));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.contains(TracerPid)) {
					String[] s = line.split(":");
					if (s.length == 2 && Integer.parseInt(s[1].trim()) != 0) {
						return true;
					}
				}
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Runs on every launch and does nothing once the old table is empty. Rows are inserted into
	 * the new DAO before the old rows are deleted, so if the insert fails, the old data is still
	 * there for the next launch.
	 */
	private void migrateDatabase() {
		List oldUserEntity = UserDataStore.getOldUserDao().loadAll();
		if (oldUserEntity == null || oldUserEntity.isEmpty()) {
			LogUtils.e("updateSql", "数据不存在");
		} else {
			LogUtils.e("updateSql", "数据存在，正在迁移");
			LogUtils.e("updateSql", "" + oldUserEntity.size());
			UserDataStore.getUserDao().insertAll(oldUserEntity);
			UserDataStore.getOldUserDao().deleteAll();
		}
	}


	private void initReserved() {

	}

	/**
	 * The uid is turned into a String by concatenation. The push token is read once here, as it
	 * stands at init time.
	 */
	private void initBuryPoint() {
		String key = SecretKeyUtil.getSecretKey();
		BuryPointManager.getInstance().init(mContext, ResUtils.getString(R.string.site_hostname), LoginManager.getInstance().getUid() + "", PushTokenHelper.INSTANCE.getToken(), ResUtils.getString(R.string.versionName), key);
	}

	private void initTongdun(String tongduanChannel) {
		TongdunHelper.init(mContext, tongduanChannel);
	}

	/**
	 * Registers the message listener, initialises the message manager with an account provider,
	 * then registers the connection listener that logs connection events and re-checks login
	 * state.
	 */
	private void initImChat() {
		MessageManager messageManager = MessageManager.INSTANCE;
		messageManager.addMessageListener(new MessageManager.MessageListener() {
			@Override
			public void onMessageUpdated(@NonNull QfMessage qfMessage) {

			}

			@Override
			public void onMessageReceived(@NonNull QfMessage qfMessage) {
				// Messages sent by the current IM id are skipped. Other messages update the recent
				// list, and only chat_type 1 raises a notification.
				if (!qfMessage.getFrom().equals(LoginManager.getInstance().getImId())) {
					RecentListDataStore.INSTANCE.onMessageReceived(qfMessage);
					if (qfMessage.getChat_type() == 1) {
						NotifyUtil.notifyMessage(qfMessage, mContext);
					}
				}


				//若有客服，通知去掉
				if (!StringUtils.isEmpty(AppSettings.getInstance().getServiceUid()) && qfMessage.getFrom().equals(AppSettings.getInstance().getServiceUid())) {
					NotifyUtil.clearServiceNotice();
				}
			}

			@Override
			public void onCmdMessage(@NonNull QfMessage qfMessage) {
				String action = qfMessage.getStringExt("action");
				if (TextUtils.isEmpty(action)) {
					return;
				}
				switch (action) {
					//强制下线
					case "logout": {
						// The optional text is toasted on the UI thread of the top activity.
						// Without a top activity, no toast is shown, but logout still proceeds.
						String text = qfMessage.getStringExt("text");
						if (!TextUtils.isEmpty(text)) {
							if (ActivityUtils.getTopActivity() != null) {
								ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(ActivityUtils.getTopActivity(), text, Toast.LENGTH_SHORT).show();
									}
								});
							}
						}

						// showLogoutDialog posts to the main looper itself, so the direct call
						// when no activity is on top still runs its work on the main thread.
						if (ActivityUtils.getTopActivity() != null) {
							ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MyApplication.this.showLogoutDialog();
								}
							});
						} else {
							MyApplication.this.showLogoutDialog();
						}
						return;
					}
					// 用户状态更新
					case "userinfo": {
						// Builds a UserDataEntity from the message extras and hands it to
						// LoginManager. The refresh event is posted only when a top activity
						// exists to run it on.
						String username = qfMessage.getStringExt("username");
						String avatar = qfMessage.getStringExt("faceurl");
						String phone = qfMessage.getStringExt("phone");
						String sign = qfMessage.getStringExt("sign");
						int gender = qfMessage.getIntExt("gender");
						String birthday = qfMessage.getStringExt("birthday");
						String email = qfMessage.getStringExt("email");
						UserDataEntity userDataEntity = new UserDataEntity();
						userDataEntity.setUsername(username);
						userDataEntity.setAvatar(avatar);
						userDataEntity.setPhone(phone);
						userDataEntity.setSign(sign);
						userDataEntity.setGender(gender);
						userDataEntity.setBirthday(birthday);
						userDataEntity.setEmail(email);
						LoginManager.getInstance().updateUserInfo(userDataEntity);

						if (ActivityUtils.getTopActivity() != null) {
							ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MyApplication.getBus().post(new UpdateUserInfoEvent());
								}
							});
						}
						return;
					}
					// 模块更新
					case "module":
						break;
					// 处理违规
					case "affair": {
						// expire_at is in seconds and is compared with the current time in
						// seconds. For example, with expire_at 1000, a current time of 999 shows
						// the affair dialog and 1001 skips it. An empty affair string also skips
						// it.
						String str = qfMessage.getStringExt("data");
						if (!TextUtils.isEmpty(str)) {
							com.alibaba.fastjson.JSONObject object = JSON.parseObject(str);
							int hasaffair = object.getInteger("hasaffair");
							String affairStr = object.getString("affair");
							long expire_at = object.getLong("expire_at");
							long currtime = System.currentTimeMillis() / 1000;

							if (currtime <= expire_at && !TextUtils.isEmpty(affairStr)) {
								AffairEntity affairEntity = JSON.parseObject(affairStr, AffairEntity.class);
								AffairDialogHelper.showAffairByType(hasaffair, affairEntity);
							}
						}
						break;
					}
					default:
						return;
				}
				// Reached only for the "module" and "affair" actions. A "module" JSON extra with a
				// "data" string is parsed into a ModuleItemEntity and posted on the bus.
				if (qfMessage.containsKey("module")) {
					try {
						JSONObject jsonObject = qfMessage.getJsonObjectExt("module");
						if (jsonObject != null && jsonObject.has("data")) {
							String data = jsonObject.getString("data");
							ModuleItemEntity itemEntity = JSON.parseObject(data, ModuleItemEntity.class);
							if (itemEntity != null) {
								MyApplication.getBus().post(new UpdateModuleEvent(itemEntity));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onReset() {
			}

			@Override
			public void onMessageStored(@NonNull QfMessage qfMessage) {
			}
		});


		// When the package_name resource equals the example package, the IM host can be overridden
		// through the MMKV key "im_host". Otherwise the first entry of chat_api is used.
		boolean useTestEnv = ResUtils.getString(R.string.package_name).equals("com.example.forum");
		String[] apiArray = getResources().getStringArray(R.array.chat_api);
		String api = apiArray[0];
		if (useTestEnv) {
			api = apiArray[0];
			api = "" + MMKV.defaultMMKV().decodeString("im_host", api);
		}

		// Each provider method reads LoginManager on every call, so a later login or logout is
		// picked up without initialising the message manager again.
		messageManager.init(this, api, "demo_" + getResources().getInteger(R.integer.site_id), new MessageManager.AccountProvider() {
			@NonNull
			@Override
			public String getUsername() {
				return LoginManager.getInstance().getUserName();
			}

			@Override
			public String getUid() {
				return "" + LoginManager.getInstance().getUid();
			}

			@NonNull
			@Override
			public String getPassword() {
				return LoginManager.getInstance().getPassword();
			}

			@NonNull
			@Override
			public String getToken() {
				return LoginManager.getInstance().getImToken();
			}

			@NonNull
			@Override
			public String getImId() {
				return LoginManager.getInstance().getImId();
			}
		}, false);

		// Most callbacks only write a labelled entry to ImLogRecorder. The ones that act are token
		// invalidation, other-device login, message status, unread changes and login success.
		messageManager.addConnectionListener(new MessageManager.ConnectionListener() {
			@Override
			public void onSendToken(@NonNull String message) {

				String log = "event:onSendToken" + '\n' +
						"token:" + message;
				ImLogRecorder.INSTANCE.record(log, "发送token");
			}

			@Override
			public void onClosing(int code, @NonNull String reason) {
				String log = "event:onClosing" + "\n" +
						"code:" + code + "\n" +
						"reason:" + reason;
				ImLogRecorder.INSTANCE.record(log, "连接正在关闭");
			}

			@Override
			public void onTokenInvalid(int code, @NonNull String reason) {
				String log = "event:onTokenInvalid" + "\n" +
						"code:" + code + "\n" +
						"reason:" + reason;
				ImLogRecorder.INSTANCE.record(log, "token失效");
				// For any code other than 404, asks the server whether the user is still logged
				// in. Status 1 resets the account verifier and reconnects; any other status
				// removes the account and restarts at MainTabActivity with account_removed.
				// onAfter clears the other-device flag in every case.
				if (code != 404) {
					RetrofitClient.getInstance().create(FaceAuthService.class)
							.getUserInfo(PushTokenHelper.INSTANCE.getToken())
							.compose(RxSchedulers.ioToMain())
							.compose(RxResultFilter.filter())
							.subscribe(new BaseObserver<UserInfoEntity>() {
								@Override
								public void onSuccess(UserInfoEntity result) {
									String log = "event:onTokenInvalid，通过验证当前登录状态" + "," + "onSuccess" + "\n"
											+ "Login_status:" + result.getLogin_status();
									ImLogRecorder.INSTANCE.record(log, "token失效");
									if (result.getLogin_status() == 1) {
										ImAccountVerifier.INSTANCE.reset();
										LongConnectManager.INSTANCE.connect();
									} else {
										MyApplication.this.restartAfterAccountRemoved();
									}
								}

								@Override
								public void onOtherRet(BaseEntity data, int ret) {
									String log = "event:onTokenInvalid，通过验证当前登录状态" + "," + "onOtherRet" + "\n"+"ret:" + ret;
									ImLogRecorder.INSTANCE.record(log, "token失效");
								}

								@Override
								public void onAfter() {
									setOtherDeviceLoginState(false);
								}

								@Override
								public void onFail(Throwable e, int errorType) {
									String log = "event:onTokenInvalid，通过验证当前登录状态" + "," + "onFail" + "\n"+"httpCode:" + errorType;
									ImLogRecorder.INSTANCE.record(log, "token失效");
								}
							});
				}
			}

			@Override
			public void onMessageStatus(@NonNull QfMessage qfMessage, @NonNull String syncStatus) {
				// Message status changes are delegated to MessageSyncHandler together with the
				// status string.
				MessageSyncHandler.INSTANCE.handle(qfMessage, syncStatus);
			}

			@Override
			public void onMessageSendFailure(int code, @NonNull String reason) {
				String log = "event:onMessageSendFailure" + "\n" +
						"code:" + code + '\n' +
						"reason:" + reason;
				ImLogRecorder.INSTANCE.record(log, "消息发送失败");
			}

			@Override
			public void onRawMessage(@NonNull String message) {
			}

			@Override
			public void onConversationInitLocalEnd() {
				String log = "event:onConversationInitLocalEnd" + "\n" +
						"endTime:" + System.currentTimeMillis();
				ImLogRecorder.INSTANCE.record(log, "初始化会话消息");
			}

			@Override
			public void onMessageSaved(@NonNull QfMessage qfMessage) {
			}

			@Override
			public void onMessageParseFailure(@NonNull String reason, @NonNull String data) {
				String log = "event:onMessageParseFailure" + "\n" +
						"reason:" + reason + '\n' +
						"text:" + data;
				ImLogRecorder.INSTANCE.record(log, "消息解析失败");
			}

			@Override
			public void onUnreadChanged() {
				// Posts an event so that unread badges refresh.
				MyApplication.getBus().post(new UpdateUnreadLabelEvent());//未读label 红点显示
			}

			@Override
			public void onLoginSuccess() {
				// After an IM login, the chat history and the chat list are both asked to refresh.
				MyApplication.getBus().post(new RefreshChatHistoryEvent());
				MyApplication.getBus().post(new RefreshChatEvent());
				String log = "event:onLoginSuccess";

				ImLogRecorder.INSTANCE.record(log, "登录成功");
			}

			@Override
			public void onGetTokenFailure(@NonNull String errorMsg, @NonNull String extra, @NonNull String extra2) {
				String log = "event:onGetTokenFailure" + "\n" +
						"reason:" + errorMsg + "\n" + extra + "\n" + extra2;
				ImLogRecorder.INSTANCE.record(log, "");
			}

			@Override
			public void onMessage(@NonNull String message) {
				String log = "event:onMessage" + "\n" +
						"text:" + message;
				ImLogRecorder.INSTANCE.record(log, "收到消息");
			}

			@Override
			public void onFailure(@NonNull Throwable t, @Nullable Response response) {
				String log = "event:onFailure" + "\n" +
						"reason:" + t.getMessage();
				ImLogRecorder.INSTANCE.record(log, "连接报错");

			}

			@Override
			public void onMessageSend(@NonNull String message) {
				String log = "event:onMessageSend" + "\n" +
						"text:" + message;
				ImLogRecorder.INSTANCE.record(log, "发送消息");
			}

			@Override
			public void onOtherDeviceLogin(int code, @NonNull String reason) {
				String log = "event:onOtherDeviceLogin" + "\n" +
						"code:" + code + "\n" +
						"reason:" + reason;
				ImLogRecorder.INSTANCE.record(log, "其他设备登录");
				// The flag is raised before the status request, so onActivityStarted does not
				// reconnect while the check is pending. onAfter clears it once the request ends.
				setOtherDeviceLoginState(true);
				RetrofitClient.getInstance().create(FaceAuthService.class)
						.getUserInfo(PushTokenHelper.INSTANCE.getToken())
						.compose(RxSchedulers.ioToMain())
						.compose(RxResultFilter.filter())
						.subscribe(new BaseObserver<UserInfoEntity>() {
							@Override
							public void onSuccess(UserInfoEntity result) {
								String log = "event:onOtherDeviceLogin，通过验证当前登录状态" + "," + "onSuccess" + "\n"
										+ "Login_status:" + result.getLogin_status();
								ImLogRecorder.INSTANCE.record(log, "其他设备登录");
								// Status 1 means this device is still logged in, so the verifier
								// is reset and the connection reopened. Any other status goes to
								// restartToMainTab, which marks the conflict and clears the stored
								// account.
								if (result.getLogin_status() == 1) {
									ImAccountVerifier.INSTANCE.reset();
									LongConnectManager.INSTANCE.connect();
								} else {
									MyApplication.this.restartToMainTab();
								}
							}

							@Override
							public void onOtherRet(BaseEntity data, int ret) {
								String log = "event:onOtherDeviceLogin，通过验证当前登录状态" + "," + "onOtherRet" + "\n" + "ret:" + ret;
								ImLogRecorder.INSTANCE.record(log, "其他设备登录");
							}

							@Override
							public void onAfter() {
								setOtherDeviceLoginState(false);
							}

							@Override
							public void onFail(Throwable e, int errorType) {
								String log = "event:onOtherDeviceLogin，通过验证当前登录状态" + "," + "onFail" + "\n" + "httpCode:" + errorType;
								ImLogRecorder.INSTANCE.record(log, "其他设备登录");
							}
						});
			}

			@Override
			public void onOpen(@NonNull Response response) {
				String log = "event:onOpen" + "\n" +
						"response:" + response;
				ImLogRecorder.INSTANCE.record(log, "连接开启");
			}

			@Override
			public void onClosed(int code, @NonNull String reason) {
				String log = "event:onClosed" + "\n" +
						"code:" + code + "\n" +
						"reason:" + reason;
				ImLogRecorder.INSTANCE.record(log, "连接关闭");
			}

			@Override
			public void onConversationInitLocalStart() {
				String log = "event:onConversationInitLocalStart" + "\n" +
						"startTime:" + System.currentTimeMillis();
				ImLogRecorder.INSTANCE.record(log, "初始化会话消息");
			}
		});
	}

	/**
	 * Runs on the executor thread. It does nothing unless LogSwitch reports logging as enabled
	 * when it runs.
	 */
	private void initLogSdk() {
		if (LogSwitch.isLogEnabled()) {
			LogUtils.enableLog();

			LogStrategy logPrinter = new TagLogPrinter();

			// Each entry shows two stack frames, skipping one, without thread info. The output
			// goes through TagLogPrinter with the tag "QF Log".
			com.orhanobut.logger.PrettyFormatStrategy config = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(2).methodOffset(1).logStrategy(logPrinter)
					.tag("QF Log").build();
			// isLoggable reads LogSwitch on every call, so turning logging off later silences this
			// adapter without removing it.
			Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(config) {
				@Override
				public boolean isLoggable(int priority, @Nullable String tag) {
					return LogSwitch.isLogEnabled();
				}
			});
		}
	}


	/**
	 * Creates the shared bus on the first call. EventBusProvider and the IM callbacks all post
	 * through this instance.
	 */
	public static EventBus getBus() {

		if (eventBus == null)
			eventBus = new EventBus();
		return eventBus;
	}

	/**
	 * Empty types are ignored, so getDialogState keeps returning false for them.
	 */
	public static void setCustomDialogState(String type, boolean isFirst) {
		if (StringUtils.isEmpty(type)) {
			return;
		}
		if (dialogStateMap != null) {
			dialogStateMap.put(type, isFirst);
		}
	}


	/**
	 * The null check on the result of get is avoided because containsKey is tested first, and only
	 * true or false are ever stored.
	 */
	public static boolean getDialogState(String type) {
		if (!StringUtils.isEmpty(type) && dialogStateMap.containsKey(type)) {
			return dialogStateMap.get(type);
		}
		return false;
	}

	public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
		return judgeNewData;
	}

	public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewDa) {
		judgeNewData = judgeNewDa;
	}

	/**
	 * 群组列表数据
	 */
	public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
		return groupEntities;
	}

	/**
	 * 群组列表数据
	 *
	 * @param groupEntityList
	 */
	public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
		groupEntities = groupEntityList;
	}

	public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
		return contactsData;
	}

	/**
	 * Copies the new data into the existing instance instead of replacing it, so references
	 * already handed out see the new fixed and list entries. A null argument drops the cached data
	 * entirely.
	 */
	public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsDataEntitys) {
		if (contactsDataEntitys != null) {
			if (contactsData != null) {
				if (contactsData.getFixed() != null) {
					contactsData.getFixed().clear();
				}
				if (contactsData.getList() != null) {
					contactsData.getList().clear();
				}
			} else {
				contactsData = new ResultContactsEntity.ContactsDataEntity();
			}

			contactsData.getFixed().addAll(contactsDataEntitys.getFixed());
			contactsData.getList().addAll(contactsDataEntitys.getList());
		} else {
			contactsData = null;
		}
	}

	/**
	 * Replaces the contents in place. It relies on onCreate having created parentForumsList.
	 */
	public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> originalData) {
		parentForumsList.clear();
		parentForumsList.addAll(originalData);
	}

	public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
		return parentForumsList;
	}

	/**
	 * Marks the first subforum whose fid matches and stops. Parents without subforums are skipped.
	 * It holds the class lock while iterating. Any exception, such as a subforum with a null fid,
	 * is printed and the update is dropped.
	 */
	public static void followForumPlate(String forumPlateId, int isFavor) {
		try {
			synchronized (MyApplication.class) {
				for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForumsList) {
					if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
						for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
							if (subforumEntity.getFid().equals(forumPlateId)) {
								subforumEntity.setIsfavor(isFavor);
								LogUtils.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
								return;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initEventBus() {
		// Every provider call goes straight to getBus(), which keeps the provider and direct
		// getBus() users on one bus.
		EventBusProvider.INSTANCE.setDelegate(new EventBusProvider.Delegate() {
			@Override
			public void register(@NonNull Object subscriber) {
				getBus().register(subscriber);
			}

			@Override
			public void postSticky(@NonNull Object event) {
				getBus().postSticky(event);
			}

			@Override
			public void post(@NonNull Object event) {
				getBus().post(event);
			}

			@Override
			public void unregister(@NonNull Object subscriber) {
				getBus().unregister(subscriber);
			}
		});
	}

	private void initForumPlateAdapters() {
		// addData and cleanData cast to ForumPlateTopDelegateAdapter, so they accept only adapters
		// produced by create; any other adapter throws ClassCastException.
		PlateAdapterProvider.INSTANCE.setFactory(new PlateAdapterProvider.Factory() {
			@Override
			public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
				((ForumPlateTopDelegateAdapter) adapter).addData(data);
			}

			@Override
			public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
				((ForumPlateTopDelegateAdapter) adapter).cleanData();
			}

			@NonNull
			@Override
			public PlateAdapterHolder create(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager) {
				// The holder carries both the delegate adapter and its child adapters.
				ForumPlateTopDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, viewPool, layoutManager);
				return new PlateAdapterHolder(adapter, adapter.getAdapters());
			}
		});
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		LogUtils.print("myapplication onTerminate");
	}

	@Override
	public void onTrimMemory(int level) {
		LogUtils.print("myapplication onTrimMemory");
		super.onTrimMemory(level);
	}

	public int getActivityCount() {
		return this.activityCount;
	}

	public void setActivityCount(int activityCount) {
		this.activityCount = activityCount;
	}

	/**
	 * The decor view is cast to ViewGroup so that the content frame can be looked up by id.
	 */
	private ViewGroup getDecorViewGroup(Activity activity) {
		return (ViewGroup) activity.getWindow().getDecorView();
	}

	public static boolean getPlayVideoAnyway() {
		return playVideoAnyway;
	}

	public static void setPlayVideoAnyway(boolean playVideoAnyway) {
		MyApplication.playVideoAnyway = playVideoAnyway;
	}

	// 注册路由
	private void initRouter() {
		QfRouter.setDelegate(new RouterDelegate() {
			@Override
			public int jump(@NonNull Context mContext, String mRoutPath, @Nullable Boolean canBeOne) {
				return JumpUtils.jump(mContext, mRoutPath, canBeOne);
			}

			@Override
			public void jumpWithIndex(@NonNull Context mContext, String mRoutPath, int mType, int index) {
				JumpUtils.jumpWithIndex(mContext, mRoutPath, mType, index);
			}

			@Override
			public void jumpToChat(@NonNull Context mContext, int chatUseType, @NonNull String title, @NonNull String id, String quanzi_id, int metnion, @NonNull String image) {
				JumpUtils.jumpToChat(mContext, chatUseType, title, id, quanzi_id, metnion, image);
			}

			@Override
			public Intent getIntent(@NonNull Context mContext, String mRoutPath, Bundle bundle) {
				// The Intent is built with the application context, not the caller's context.
				return JumpUtils.buildIntent(MyApplication.mContext, mRoutPath, bundle);
			}

			@Override
			public Class getRouteClass(QfRouterClass name) {
				switch (name) {
					case MainTabActivity:
						return MainTabActivity.class;
					case Login:
						return LoginActivity.class;
					case PersonDetailActivity:
						return PersonDetailActivity.class;
					case ChatActivity:
						return ChatActivity.class;
					case PersonHomeActivity:
						return PersonHomeActivity.class;
					case PhotoSeeAndSaveActivity:
						return PhotoSeeAndSaveActivity.class;
					case RankListActivity:
						return RankListActivity.class;
					case GiftListActivity:
						return GiftListActivity.class;
					case PaiLikeListActivity:
						return PaiLikeListActivity.class;
					case Pai_NearDynamicActivity:
						return Pai_NearDynamicActivity.class;
					case RewardActivity:
						return RewardActivity.class;
					case PhotoSeeAndSaveChatActivity:
						return PhotoSeeAndSaveChatActivity.class;
					case MyWalletDetailActivity:
						return MyWalletDetailActivity.class;
					case RedPacketDetailsActivity:
						return RedPacketDetailsActivity.class;
					case PopularityListActivity:
						return PopularityListActivity.class;
					case ForumPublishActivity:
						return ForumPublishActivity.class;
					case IdentificationInfoActivity:
						return IdentificationInfoActivity.class;
					case VerifiedResultActivity:
						return VerifiedResultActivity.class;
					case ChatFriendActivity:
						return ChatFriendActivity.class;
					case MessageCommentNoticeActivity:
						return MessageCommentNoticeActivity.class;
					case MessageLikeActivity:
						return MessageLikeActivity.class;
					case StartActivity:
						return StartActivity.class;
					case SearchCityActivity:
						return SearchCityActivity.class;
					case WeatherDetailActivity:
						return WeatherDetailActivity.class;
					case CircleMemberActivity:
						return CircleMemberActivity.class;
					case ForumSearchActivity:
						return ForumSearchActivity.class;
					case PowerfulSearchActivity:
						return PowerfulSearchActivity.class;
					case PaiMyTopicActivity:
						return PaiMyTopicActivity.class;
					case PaiNewTopicActivity:
						return PaiNewTopicActivity.class;
					case PaiTagActivity:
						return PaiTagActivity.class;
					case ApplyAddGroupActivity:
						return ApplyAddGroupActivity.class;
					case VideoFullScreenActivity:
						return VideoFullScreenActivity.class;
					case RewardRedPackDetailActivity:
						return RewardRedPackDetailActivity.class;
					case OtherZhibuActivity:
						return OtherZhibuActivity.class;
					case ForumPlateActivity:
						return ForumPlateActivity.class;
					case PayActivity:
						return PayActivity.class;
					case SystemWebviewActivity:
						return SystemWebviewActivity.class;
					case PayMakeFriendsActivity:
						return PayMakeFriendsActivity.class;
					case SelectContactsActivity:
						return SelectContactsActivity.class;
					case AlertDialog:
						return AlertDialog.class;
					case NewCropImageActivity:
						return NewCropImageActivity.class;
					case NewPhotoActivity:
						return NewPhotoActivity.class;
					case NewCameraActivity:
						return NewCameraActivity.class;
					case NewViewVideoActivity:
						return NewViewVideoActivity.class;
					case NewPublishEditPhotoActivity:
						return NewPublishEditPhotoActivity.class;
					case NewPublishEditVideoActivity:
						return NewPublishEditVideoActivity.class;
					case NewFilePhotoSeeSelectedActivity:
						return NewFilePhotoSeeSelectedActivity.class;
					case NewEditVideoActivity:
						return NewEditVideoActivity.class;
					case EditPicActivity:
						return EditPicActivity.class;
					case NewEditPicListActivity:
						return NewEditPicListActivity.class;
					case VideoPlayActivity:
						return VideoPlayActivity.class;
					case SeeSelectedPhotoActivity:
						return SeeSelectedPhotoActivity.class;
					case ChatRecentlyActivity:
						return ChatRecentlyActivity.class;
					case SetBakNameActivity:
						return SetBakNameActivity.class;
					case SendRedPacketActivity:
						return SendRedPacketActivity.class;
					case PaiDetailActivity:
						return PaiDetailActivity.class;
					case BaiduMapActivity:
						return BaiduMapActivity.class;
					case ExpressionSortActivity:
						return ExpressionSortActivity.class;
					case HomeFragment:
						return HomeFragment.class;
					case ChannelFragment:
						return ChannelFragment.class;
					case SystemPostActivity:
						return SystemPostActivity.class;
					case GuideActivity:
						return GuideActivity.class;
					case StartLiveActivity:
						return StartLiveActivity.class;
					case UploadFileDetailActivity:
						return UploadFileDetailActivity.class;
					case MyDraftActivity:
						return MyDraftActivity.class;
					case CaptureActivity:
						return CaptureActivity.class;
					case PayContentVideoDetailActivity:
						return PayContentVideoDetailActivity.class;
					case DebugInfoActivity:
						return DebugInfoActivity.class;
					case VoiceCallMsgActivity:
						return VoiceCallMsgActivity.class;
					case PaiPublishActivity:
						return PaiPublishActivity.class;
					case ManagerAccountActivity:
						return ManagerAccountActivity.class;
					default:
						return null;
				}
			}


		});
	}

	/**
	 * Called after initRouter in onCreate. It removes the registry entry keyed by the simple name
	 * of ForumPlateActivity; being protected, it can be overridden to change that behaviour.
	 */
	protected void removeForumPlateRoute() {
		RouteRegistry.INSTANCE.remove(ForumPlateActivity.class.getSimpleName());
	}

	private void initEmojiProvider() {
		EmojiProvider.setDelegate(new EmojiProvider.Delegate() {
			@Override
			@NonNull
			public List<Emojicon> getAllByType(int type) {
				return DisplayRules.getAllByType(type);
			}

			@Override
			@NonNull
			public Emojicon getEmojiFromName(@NonNull String url) {
				return DisplayRules.getEmojiFromName(url);
			}

			@Override
			@NonNull
			public Map<String, Integer> getMapAll() {
				return DisplayRules.getMapAll();
			}

			// Scans every expression in every classification in order and returns the first
			// matching local path. It returns "" when no name matches.
			@Override
			@NonNull
			public String getLocalSmilePath(@NonNull String key) {
				List<ExpressionClassification> list = ExpressionManager.getInstance().getClassifications();
				for (ExpressionClassification classification : list) {
					for (EveryExpression expression : classification.allExpression) {
						if (expression.getName().equals(key)) {
							return expression.getLocalSmilePath();
						}
					}
				}
				return "";
			}
		});
	}

	private void initNetErrorHandler() {
		NetErrorProvider.INSTANCE.setHandler(new NetErrorProvider.Handler() {
			@Override
			public void handleRet(@NonNull BaseEntity data, @NonNull String errorMsg) {
				NetErrorHandler.handleRet(data, errorMsg);
			}

			@Override
			public int splitCount(@NonNull String text, @NonNull String splitText) {
				// Delegates counting of a substring's occurrences to CommonUtil.
				return CommonUtil.countOccurrences(text, splitText);
			}
		});
	}


	public static String getRewardTxt() {
		return rewardText;
	}

	public static void setRewardTxt(String txt) {
		rewardText = txt;
	}

	public static int getQueryDotState() {
		return queryDotState;
	}

	public static void setQueryDotState(int queryDot) {
		queryDotState = queryDot;
	}

	public static void setHasColumnEdit(boolean state) {
		hasColumnEdit = state;
	}

	public static boolean isHasColumnEdit() {
		return hasColumnEdit;
	}


	// 被踢
	protected void showLogoutDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccountUtil.logout(new AccountUtil.LoginCallback() {
					@Override
					public void onSuccess() {
						if (ActivityUtils.getActivityCount() > 0) {
							Intent intent = new Intent(ActivityUtils.getTopActivity(), LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ActivityUtils.getTopActivity().startActivity(intent);
						}
					}

					@Override
					public void onFailure(String error) {
						Toast.makeText(ActivityUtils.getTopActivity(), "退出登录失败……", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onStart() {

					}
				});
			}
		});
	}

	// 日志输出，tag 前加随机数字
	private class TagLogPrinter implements LogStrategy {

		private int lastTagDigit;

		@Override
		public void log(int level, String tag, @NonNull String message) {
			String msg = message;
			Log.println(level, nextRandomTag() + tag, msg);
		}

		private String nextRandomTag() {
			int tag = (int) (Math.random() * 10);
			if (tag == lastTagDigit) {
				tag = (tag + 1) % 10;
			}
			lastTagDigit = tag;
			return String.valueOf(lastTagDigit);
		}
	}

	/**
	 * Marks the device conflict that onActivityResumed reacts to. When any user rows are stored,
	 * it also removes the current account, clears login and empties the forum list, then opens
	 * MainTabActivity with the stack cleared.
	 */
	private void restartToMainTab() {
		Intent intent = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		DeviceInfo.setConflict(true);
		if (UserDataStore.getUserDao().loadAll().size() > 0) {
			AccountUtil.removeAccount(LoginManager.getInstance().getUid());
			LoginManager.getInstance().clearLogin();
			getParentForumsList().clear();
		}
		if (ActivityUtils.getTopActivity() != null) {
			ActivityUtils.getTopActivity().startActivity(intent);
		} else {
			ActivityUtils.getContext().startActivity(intent);
		}
	}

	/**
	 * Like restartToMainTab, but it does not set the conflict flag and adds account_removed. It
	 * always starts the activity from the application context, which the NEW_TASK flag permits.
	 */
	private void restartAfterAccountRemoved() {
		Intent intent = new Intent(ActivityUtils.getContext(), MainTabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("account_removed", true);
		if (UserDataStore.getUserDao().loadAll().size() > 0) {
			AccountUtil.removeAccount(LoginManager.getInstance().getUid());
			LoginManager.getInstance().clearLogin();
			getParentForumsList().clear();
		}
		ActivityUtils.getContext().startActivity(intent);
	}

	public static void addId(String imUserName, String hx_name) {
		if (StringUtils.isEmpty(imUserName) || StringUtils.isEmpty(hx_name)) {
			return;
		}
		if (hxIdMap != null) {
			hxIdMap.put(imUserName, hx_name);
		}
	}

	public static String getHxId(String imUserName) {
		if (!StringUtils.isEmpty(imUserName) && hxIdMap.containsKey(imUserName)) {
			return hxIdMap.get(imUserName);
		}
		return "";
	}

	/**
	 * Reads the resource through mContext on each call, so calling it before onCreate assigns
	 * mContext throws.
	 */
	public static int getSiteId() {
		return mContext.getResources().getInteger(R.integer.site_id);
	}

	/**
	 * Synchronized, so concurrent callers each get a distinct value.
	 */
	public static synchronized int addchannelAuth() {
		return ++channelAuthCount;
	}

	private void showStartAd(Activity activity) {
		// The ad is shown only when a cached start_ad exists, the switch is 1, and the time spent
		// in the background exceeds the interval in seconds times 1000. With a 30 s interval,
		// 45,000 ms in the background shows it and 20,000 ms returns. With no stored time, the
		// default of 0 makes the elapsed time exceed any interval.
		String cache = PrefUtil.getInstance().getString("start_ad", null);
		// 算出应用切换到后台的时间
		long sub = System.currentTimeMillis() - PrefUtil.getInstance().getLong("new_foreground_time", 0L);
		if (!(cache != null && AppSettings.getInstance().getStartAdSwitch() == 1 && sub > AppSettings.getInstance().getStartAdInterval() * 1000)) {
			return;
		}
		// The flag is set before choosing the path. If HomeSpecialTopicActivity is on top, an
		// event is posted to it; otherwise StartActivity opens with again_open_ad and no
		// transition animation.
		HomeSpecialTopicActivity.needShowFullAd = true;
		if (ActivityUtils.getTopActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
			getBus().post(new ShowFullAdEvent());
		} else {
			Intent intent = new Intent(activity, StartActivity.class);
			intent.putExtra("again_open_ad", true);
			activity.startActivity(intent);
			activity.overridePendingTransition(0, 0);
		}

	}

}
