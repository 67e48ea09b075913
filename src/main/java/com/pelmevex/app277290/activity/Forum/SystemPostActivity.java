/*
 * Shows one forum thread in a web view and wires the native bottom bar, share panel and reply
 * dialog around it. init reads the thread id from a deep link or from extras and builds a tag for
 * this instance. initView then binds the listeners and registers on MyApplication's bus. Once
 * settings arrive, initWebview builds an X5 or system web view, and initPostData and loadPostData
 * fetch the thread HTML and its params, load the HTML, and copy the params into fields that the
 * like, collect, share and reply code reads later. Every page finish runs injectWebJs, which
 * injects the bridge scripts once per page, and the onEvent overloads answer the page by calling
 * named JS callbacks. The static helpers that take the activity let anonymous listeners reach
 * state, and many of them read or write a field whose name differs from their own, so check each
 * helper's body before trusting its name.
 */
package com.pelmevex.app277290.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import account.LoginManager;
import ad.AdVideoResultEvent;
import api.FaceAuthService;
import api.ForumApi;
import poster.SupportBridge;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ApiCallback;
import screenshot.FileChooserHelper;
import codec.Base64Util;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app277290.js.AndroidJsUtil;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.js.WebAppInterface;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.PlayerManager;
import com.pelmevex.app277290.util.TrackUtil;
import com.pelmevex.app277290.util.WebViewInit;
import com.pelmevex.app277290.webviewlibrary.PermissionHelper;
import com.pelmevex.app277290.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.webviewlibrary.WebViewConfig;
import com.pelmevex.app277290.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app277290.wedgit.PostAwardTip;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.pelmevex.app277290.wedgit.dialog.PhotoDialog;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.postview.NewSharePosterView;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireAdHelper;
import com.qianfanyun.base.util.MiniProgramUtils;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.util.ReplyUtils;
import com.qianfanyun.base.util.ShareDialog;
import com.qianfanyun.base.util.TaskRecordUtil;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.WebValueUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;
import config.AppConfig;
import settings.AppSettings;
import config.DebugConfig;
import config.DeviceInfo;
import db.UserDataStore;
import debug.DebugFunction;
import event.CaptureEvent;
import like.EventBus2;
import event.LoginEvent;
import event.WebviewLoginEvent;
import f9.ForumViewStateHelper;
import fb.SharePanelListener;
import forum.ReplyConfigEvent;
import forum.SendRedPacketEvent;
import forumevent.RefreshPostEvent;
import forumevent.RewardPageEvent;
import im.ImManager;
import image.SaveImageEvent;
import imageload.BitmapLoader;
import intercept.RequestInterceptor;
import jsbridge.JsBridgeCaller;
import jsbridge.JsBridgeChecker;
import jsbridge.JsBridgeUtil;
import jsbridge.JsCallbackHelper;
import jsbridge.JsUtil;
import jsbridge.WebviewTypeUtil;
import network.RetrofitClient;
import dialog.ProgressDialogUtil;
import posterlistener.PosterCallback;
import postevent.ExitPostEvent;
import postevent.FollowUserEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.ReplyRequestEvent;
import postevent.ReplyToFloorEvent;
import postevent.RewardListEvent;
import pref.PrefUtil;
import reply.JsReplyEvent;
import retrofit2.Call;
import rewardevent.RewardResultEvent;
import screenshot.ScreenShotListenManager;
import setting.SettingsReceivedListener;
import share.ShareConfig;
import task.TaskProgressManager;
import task.TaskRefreshEvent;
import taskprogress.TaskProgressEvent;
import upload.ForumPublishSuccessEvent;
import upload.ForumUploadFailedEvent;
import upload.PaiUploadFailedEvent;
import upload.PaiUploadSuccessEvent;
import urls.ApiConfig;
import viewstate.ForumViewStates;
import webevent.LegacyWebEvent;
import webevent.ReplyEvent;
import webview.IWebview;
import webview.WebScrollListener;
import webview.WebviewBuilder;
import webview.WebviewHelper;
import webview.WebviewSettings;
import dialog.WidgetHolder;
import x5.X5Utils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子详情 webview
 *
 * Page that routes bus events to its web view's JS callbacks. Most handlers act only when the
 * event tag equals VIEW_TYPE_19, so events from other pages are ignored.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int ACTION_FIRST = 1;
    public static final int ACTION_SECOND = 2;
    public static final int SOURCE_FIRST = 1;
    public static final int SOURCE_SECOND = 2;
    public static final int SOURCE_THIRD = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Static, so it is shared by every instance in the process. Once loadPostData shows the praise
     * tip and sets this, threads opened later in the same process skip that tip until the process
     * restarts.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise. It is set after the share-for-red-packet tip is shown once, so
     * only the first thread that loads with package_status 1 shows that tip in this process.
     */
    public static boolean hasShowShareIcon;

    /**
     * Bound by ButterKnife.bind in init right after setContentView, so it is null before that.
     * init hands it to TaskProgressManager, and TaskProgressEvent binds it again to the current
     * thread id.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    /**
     * Dimming overlay that the page dropdown listener shows when the dropdown opens and hides when
     * it closes. Both transitions play the dropdown's own show and dismiss animations.
     */
    @BindView(R.id.cover)
    View cover;
    /**
     * Holds the normal page content. It is hidden while frame_full_video shows a web video full
     * screen, and it is made visible again when the custom view is hidden or back is pressed.
     */
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    /**
     * Receives the custom view that either chrome client hands over for full-screen video.
     * onBackPressed checks its visibility to decide whether back leaves full screen or leaves the
     * page.
     */
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    /**
     * Bottom bar that updateProgress makes visible once the page reports 100 percent progress.
     */
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    /**
     * Loading overlay for the scroll-capture poster. The poster callback hides it on both success
     * and failure.
     */
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    /**
     * Like-count badge. likePost parses its text as the current count, so the text must stay a
     * plain number, or empty when nothing is shown.
     */
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    /**
     * Reply-count badge. loadPostData sets it from the reply total, and the reply-success events
     * set it from collectState after incrementing that field.
     */
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public String posterName;
    public String directUrl;
    public String inspireJsCallbackName;
    public String pageTitle;
    /**
     * init builds this from the current millisecond time followed by the thread id, so two pages
     * of the same thread still get different tags. WapAppInterface and the web view builder
     * receive it, so events raised from this page carry it back to the handlers below.
     */
    public String eventTag;
    public String directUrl2;
    public String categoryName;
    public WidgetHolder widgetHolder;
    public WebviewSettings webviewSettings;
    public ShareEntity shareEntity;
    public ViewStub viewStub;
    public OptionDialog loadingDialog;
    public WebView webView;
    public ProgressDialog progressDialog;
    public FileChooserHelper jsBridge;
    public String forumName;
    public PageDropdownView pageDropdownView;
    public ImageView imageView;
    public FrameLayout webContainer;
    public String extraInfo;
    public WapAppInterface wapInterface;
    /**
     * Set by applyForumParams to the author uid. likePost sends it as the second like parameter,
     * and the follow event sends it as the user to follow or unfollow.
     */
    public int replyFloor;
    public ProgressDialog2 shareDialog;
    public int fontSize;
    public String pageUrl2;
    /**
     * Holds is_hide_poster_content from the post params through setDataVersion. loadShareWeb
     * passes dataVersion == 1 to the poster view.
     */
    public int dataVersion;
    public String shareTitle;
    public PhotoDialog photoDialog;
    public int gfCategoryId;
    public String pageText;
    public float webScale;
    public String pageUrl;
    /**
     * Holds the liked state and is read and written through getPageNumber and setTotalPages: 1
     * means liked and 0 means not liked. likePost sends like 0 when this is 1 and like 1
     * otherwise, then flips it after a successful request.
     */
    public int fid;
    public int shareType;
    public boolean isReplying;
    /**
     * Holds the reply total through setSelectedIndex. The reply-success events increment it and
     * write it to the reply badge, and initShareMenu passes collectState == 1 to setSelectable.
     */
    public int collectState;
    public long startTime;
    public String forumIdText;
    public WebChromeClient.CustomViewCallback customViewCallback2;
    /**
     * Forum id from the post params, stored by setReplyCount and read by getReplyCount. It stays 0
     * until the first successful load, and the reply, like and screenshot handlers use that 0 to
     * show a please-wait toast instead of acting.
     */
    public int forumId2;
    public IX5WebChromeClient.CustomViewCallback customViewCallback3;
    public int pageCount;
    public int totalCount;
    public JsReplyView jsReplyView;
    public String shareLink;
    public ReplyConfig replyConfig;
    public String shareDescription;
    public EventBus2 eventBus;
    public String shareImageUrl;
    public String shareExtra;
    public SupportBridge jsHelper;
    /**
     * Post author uid from getTouid, stored through setShareCount. It is compared with the
     * logged-in uid to decide on the share red dot and on the reply option in the share menu.
     */
    public int authorId;
    public WxParams wxParams;
    public int targetId;
    public String initialUrl = null;
    /**
     * Reply id from the deep link or the extras, sent with every getPostData request. A non-empty
     * value other than "0" makes the comment button open a fresh instance instead of scrolling
     * this page to its replies.
     */
    public String forumId = "0";
    public int commentCount = 0;
    public int likeCount = 0;
    /**
     * Busy flag shared by likePost and the follow event. Both return at once while it is true, and
     * each request's onAfter clears it through setCommentMode(false).
     */
    public boolean followInProgress = false;
    /**
     * Picks the pid that ForumReplySuccessEvent sends to the page. true sends extraParam, the
     * floor that was replied to. false, which onReplyClicked sets, sends "0" for a reply to the
     * thread itself.
     */
    public boolean allowReply = true;
    public String extraParam = "";
    public String extraText = "";
    public boolean hasCollected = false;
    public boolean hasLiked = false;
    public boolean shared = false;
    public boolean canShare = true;
    public boolean firstLoad = true;
    public boolean isFullScreen = false;
    /**
     * Sent as a getPostData parameter. Each successful load overwrites it with the post's
     * is_anonymous value through setZanCount, and ReplyConfigEvent can also set it before the next
     * request.
     */
    public int anonymousFlag = 0;
    /**
     * Page-size request parameter. resetPageState restores 2, onSelectChanged forces 2 when the
     * selection is 1, and onSizeChanged sets it from the menu.
     */
    public int pageSize = 2;
    public int loadingProgress = 0;
    /**
     * One-based page requested from getPostData, read as getTabIndex. The page-jump dialog accepts
     * values from 1 to hideFlag, and choosing a page from the dropdown writes it directly.
     */
    public int currentPage = 1;
    /**
     * Total page count, read as getSourceType. It is filled from getTotalpages on each load and
     * recomputed with calcPageCount after a reply succeeds.
     */
    public int hideFlag = 1;
    public int point = 0;
    public boolean hasPreload = false;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its runnables, such as the 5-second tip hides, run on the main thread. onDestroy removes
     * every pending one.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long lastLoadTime = 0L;
    public int pageState = 0;
    public boolean isCollectLocked = false;
    public boolean isPosting = false;
    public boolean canManage = false;
    public boolean hasHotReply = false;
    /**
     * Time in milliseconds of the last isFastDoubleClick call. Its starting value of 0 lets the
     * first call pass.
     */
    public long lastClickTime2 = 0L;
    /**
     * Chooses the JS function that likePost calls after a successful like. true calls the callback
     * name that JsCallbackEvent passed in, and false calls client_ping_thread.
     */
    public boolean autoPlay = false;
    public boolean fromNewJs = false;
    public boolean showBottom = true;
    public boolean pageClosed = false;
    public boolean webViewReady = false;
    public static final int DEFAULT_REPLY_MODE = 2;
    public String sourceTag;
    /**
     * Share panel that initShareMenu builds again on every successful load. showShareDialog,
     * CusShareEvent and the sharable and open-outside events act on it, and the last two do
     * nothing until it exists.
     */
    public WidgetHolder menuController;
    public ViewStub videoStub;
    public OptionDialog optionDialog;
    public String shareUrl;
    public ImageView topImageView;
    public WapAppInterface wapAppInterface;
    /**
     * Holds is_can_del through setFontSize. initShareMenu shows the delete option when this equals
     * 0.
     */
    public int canDelete;
    public int replyCount;
    public int scrollPosition;
    public float downY;
    public int pageIndex;
    public WebChromeClient.CustomViewCallback customViewCallback;//全屏时视频加载view
    public EventBus2 eventHelper;
    public String shareWord;
    public String subjectName;
    /**
     * Thread id as text, taken from the deep link or the extras. getSavedScrollY, saveViewState,
     * requestReplyConfig, likePost and ReplyToFloorEvent parse it as an int, so it must be numeric
     * there.
     */
    public String threadId = null;
    public boolean hasReplied = false;
    public boolean isLoaded = false;
    public boolean isFirstLoad = true;
    public boolean showToolbar = true;
    /**
     * Holds the share-menu selection from onSelectChanged, and is read back both as
     * getVideoPosition and as getSequence.
     */
    public int videoPosition = 0;
    public int retryCount = 0;
    public boolean flagS = true;
    public boolean isDestroyed = false;
    public boolean isPaused = false;
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 1;
    public String shareFunctionName;
    public PageDropdownView dialogHelper;
    public String author;
    public int postStatus;
    public String mShareImgUrl;
    public int commentId;
    /**
     * Holds the reply count as text, written by setNickname from getReplies.
     * ForumReplySuccessEvent parses it, adds one and stores it back so that it can recompute the
     * page total.
     */
    public String authorName;
    public int commentNum;
    public boolean pageLoaded;
    public String nickname;
    public int sourceType;
    public String shareDesc;
    public SupportBridge supportBridge;
    public int praiseState;
    public boolean isLiking = false;
    public boolean isCollecting = false;
    /**
     * Lets only the first loadPostData call show the loading view, so later reloads run without
     * the full-screen spinner.
     */
    public boolean needShowLoading = true;
    public boolean hasLoaded = false;
    public boolean hasPraised = false;
    public boolean needRefresh = false;
    /**
     * Makes the first onResume skip the red-packet task refresh, because loadPostData fills that
     * part of the bottom bar.
     */
    public boolean isFirstResume = true;
    public int forumPermissions;
    public float bottomBarRatio;
    public int authorType;
    /**
     * Collected state from isfavor, read as getMediaPosition and as getCollectState: 1 means
     * collected and 0 means not. A successful collectPost flips it, and the collect button chooses
     * add or remove from it.
     */
    public int mediaPosition;
    public String codeUrl;
    public boolean pendingReload = false;
    public int pageOffset = 0;
    public static final int DEFAULT_PAGE_SIZE = 2;
    public String postTime;
    public int bottomBarHeight;
    public int replyNum;
    public int sumPage;
    public int sourceId;
    public boolean flagP = false;
    public boolean flagQ = false;
    /**
     * Filled from the toComment extra and read as isPraiseShown. While it is true, the next
     * completed injectWebJs clears it and calls client_view_reply, so the page opens on its
     * replies.
     */
    public boolean toComment = false;
    public boolean flagV = false;
    public boolean extraFlag = false;
    public boolean extraState = false;
    public boolean isLiked = false;
    /**
     * Order id that RewardResultEvent saves for reward type 3. PayResultEvent reports
     * client_reward_success only for a paid order with this id.
     */
    public int currentPage3;
    public static final int REQUEST_CODE_CHOOSE_FILE = 2;
    public static final int REQUEST_CODE_CAMERA = 3;
    public boolean flagR = false;
    public ScreenShotListenManager screenShotListenManager;
    public long enterTime;
    /**
     * setLoading(false) clears this at every page start, so updateProgress runs again for the new
     * page.
     */
    public boolean stopProgress = false;// 是否停止刷新
    public String localShareParam;
    public String shareParam;
    public WebviewHelper webviewHelper;
    public String webUrl;
    /**
     * Forum id written by applyForumParams. showShareDialog and ReplyEvent treat 0 as not loaded
     * yet and show a please-wait toast.
     */
    public int url;
    /**
     * Author uid from applyForumParams. It is the gift target after the reward activity returns,
     * and ReplyEvent passes it as the reply hint argument.
     */
    public int targetUid;
    public String postTitle;
    public int inner_bbsid;
    public String shareContent;
    public int shareFlag;
    /**
     * Thread id text from the post params, written by setPendingUrl. getPendingUrl and getPageUrl
     * both read it, and the collect button parses it as the id of the thread to collect.
     */
    public String tid = null;
    /**
     * Holds package_id, written through setCommentCount, and is passed into both share entities
     * built by showShareDialog and by the screenshot callback.
     */
    public int isNightMode = 0;
    /**
     * Holds package_status, written through setReplyPage. loadPostData draws 0 as no red packet, 1
     * as a red packet with the share tip, and 2 as the empty red-packet icon.
     */
    public int isBlackBarShow = 0;
    public boolean canShareClear = true;
    /**
     * When true, back opens the main tab screen before finishing, instead of only finishing.
     */
    public boolean isShared = false;
    public boolean isLoadFinished = false;
    public int isNeedCharge = 0;
    public int isSystemNavigationBarShow = 0;
    /**
     * Set by LoginEvent, so the next onResume restarts the task timer and lets it count again.
     */
    public boolean needRefreshTask = false;
    /**
     * True while jsBridge listens for screenshots. It keeps registerCropScreenShare from
     * registering a second time between a pause and a resume.
     */
    public boolean isScreenShotListening = false;
    /**
     * Set to the same value as eventTag in init. The later onEvent handlers compare against this
     * field rather than eventTag, so the two must stay equal.
     */
    public String VIEW_TYPE_19;

    /**
     * These static helpers take the activity and give the anonymous listeners below a way to reach
     * instance state. Each returns the field as it is at call time, so it can be null before init
     * binds the views or creates the object.
     */
    public static LoadingView getLoadingPanel(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    public static void setVideoPosition(SystemPostActivity activity, int position) {
        activity.videoPosition = position;
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static EventBus2 getEventHelper(SystemPostActivity activity) {
        return activity.eventHelper;
    }

    public static void setForumId(SystemPostActivity activity, String forumId) {
        activity.forumId = forumId;
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void setHasReplied(SystemPostActivity activity, boolean replied) {
        activity.hasReplied = replied;
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * toggleSoftInput with showFlags 0 and HIDE_NOT_ALWAYS shows the keyboard when it is hidden
     * and hides it when it is shown, unless it was forced open.
     */
    public final void toggleSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Gives the comment, like and share buttons equal widths that together take 41.55 percent of
     * the screen width less 43dp. For example, at 1080 px wide and density 3, (1080 - 129) *
     * 0.41551247 / 3 is about 131.7, so each button gets 131 px after the int cast.
     */
    public final void adjustButtonWidths() {
        float j = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43f)) * 0.41551247f / 3.0f;
        ViewGroup.LayoutParams layoutParams = post_comment.getLayoutParams();
        layoutParams.width = (int) j;
        post_comment.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = rl_forum_detail_like.getLayoutParams();
        layoutParams2.width = (int) j;
        rl_forum_detail_like.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = post_share.getLayoutParams();
        layoutParams3.width = (int) j;
        post_share.setLayoutParams(layoutParams3);
    }

    public final void initPostData() {
        // Base settings supply the API domain, the wap domain and the allowed cookie domains. If
        // any of them is missing, the post waits for a settings request before loading.
        if (TextUtils.isEmpty(AppSettings.getInstance().getApiDomain())
                || TextUtils.isEmpty(AppSettings.getInstance().getWapDomain())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppSettings.getInstance().requestBaseSetting(new SettingsReceivedListener() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            // On success the post loads at once, and an exception from that load
                            // is printed instead of being thrown back into the settings callback.
                            SystemPostActivity.showLoadingState(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (SystemPostActivity.getLoadingCore(SystemPostActivity.this) != null) {
                            SystemPostActivity.getLoadingSpinner(SystemPostActivity.this).hideLoading();
                            // On failure the loading view shows the failed state with code 9999.
                            // Its retry calls refreshData, which calls loadPostData directly
                            // without repeating this settings check.
                            SystemPostActivity.getLoadingIndicator(SystemPostActivity.this).showFailed(9999);
                            SystemPostActivity.getLoadingCover(SystemPostActivity.this)
                                    .setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SystemPostActivity.refreshData(SystemPostActivity.this);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            loadPostData();
        }
    }

    /**
     * Shows a spinner dialog with no title and the given message, and keeps it in progressDialog,
     * where the onAfter of collectPost and of the follow event dismiss it. The same call runs
     * whatever ProgressDialogUtil.isEnabled returns.
     */
    public final void showProgressDialog(String msg) {
        if (ProgressDialogUtil.isEnabled()) {
            progressDialog = ProgressDialog.show(mContext, null, msg);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, msg);
        }
    }

    // -1 is WebSettings.LOAD_DEFAULT, 2 is WebSettings.LOAD_NO_CACHE
    public final int getWebViewLoadMode() {
        // initWebview passes the result to WebviewBuilder.setLoadMode.
        if (WebViewConfig.loadMode.isNativeMode()) {
            return -1;
        }
        return 2;
    }

    /**
     * Returns the host part of an absolute address. It returns an empty string when new URL throws
     * MalformedURLException, for example for text with no protocol.
     */
    public final String extractHost(String url) {
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    public final int getSavedScrollY() {
        // Reads the saved scroll state for this thread and returns 0 when none is stored. threadId
        // must parse as an int, or Integer.parseInt throws.
        ForumViewStateEntity entity = ForumViewStateHelper.getViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    public final String buildAuthorLabel() {
        // Label shown after the reply prefix. It is the thread-starter word alone when posterName
        // is empty, and that word with the name in parentheses otherwise, so posterName "abc"
        // gives 楼主(abc).
        String label = TextUtils.isEmpty(posterName)
                ? "楼主" : "楼主(" + posterName + ")";
        return label;
    }

    public final void onReplyClicked() {
        // The checks run in order: a one-second debounce, login, a loaded forum id, guest
        // permission, then the face-auth limit. A failure at any step stops before the reply
        // dialog is requested, and a missing login opens LoginActivity.
        if (isFastDoubleClick()) {
            return;
        } else if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (forumId2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            // Marks a reply to the thread itself, so ForumReplySuccessEvent sends pid "0". It is
            // set before the permission and face-auth checks, so it stays false even when those
            // checks stop here.
            allowReply = false;
            if (!PermissionUtils.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.needFaceAuth(1)) {
                return;
            }
            // Requests the reply dialog for the thread: pid "0", the thread-starter label as the
            // title, the author uid as the hint argument, replyForbidden 1 and no extra map.
            submitReply("0", "回复 ", buildAuthorLabel(), "" + authorId, null,
                    1, null);
        }
    }

    public final void bindClickListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.this.showShareDialog();
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reply id from the intent means this instance shows a single reply. The button
                // then opens a fresh instance for the same tid with toComment set, and that
                // instance reads reply_id as "0", loads the whole thread and scrolls to its
                // replies.
                if (!TextUtils.isEmpty(SystemPostActivity.getLastPostId(SystemPostActivity.this))
                        && !SystemPostActivity.getLastPostId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        Intent postIntent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        postIntent.putExtra("tid", "" + SystemPostActivity.getPendingUrl(SystemPostActivity.this));
                        postIntent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(postIntent);
                    }
                } else if (webContainer != null) {
                    // In the same thread view, the button sets the busy flag and the award flag,
                    // then asks the page to jump to its replies through client_view_reply. The
                    // busy flag makes likePost return until a later request's onAfter clears it.
                    SystemPostActivity.setCommentMode(SystemPostActivity.this, true);
                    SystemPostActivity.setShowAward(SystemPostActivity.this, true);
                    SystemPostActivity.getWebviewHolder(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                }
            }
        });
    }

    public final void initShareMenu() {
        // syncState calls this after every successful load, so the options follow the latest
        // params. Collect shows while the collect switch is on. The reply option shows only for
        // the author of a thread where commentCount is 0 or less, editing is allowed, flagS is set
        // and canManage is false. Edit needs commentCount above 0, and delete shows when canDelete
        // is 0.
        menuController = new WidgetHolder.Builder(mContext, 0).setShowCollect(
                AppSettings.getInstance().getCollectSwitch() != 0)
                .setSelectable(collectState == 1)
                .setShowAuthor(!TextUtils.isEmpty(shareTitle))
                .setShowReply(
                        commentCount <= 0
                                && LoginManager.getInstance().getUid() == authorId
                                && AppSettings.getInstance().getEditSwitch() == 1
                                && flagS && !canManage)
                .setShowEdit(commentCount > 0)
                .setShowDelete(canDelete == 0).build();
        // Ties the panel to the web view that getIWebview returns at this moment.
        menuController.attach(getIWebview());
        menuController.setListener(new SharePanelListener() {
            @Override
            public void onPageChanged(int position) {
                super.onPageChanged(position);
                // The panel reports the new collected state. The icon is tinted with the main
                // theme color when collected and grey otherwise, the same way loadPostData draws
                // it.
                SystemPostActivity.setMediaPosition(SystemPostActivity.this, position);
                if (SystemPostActivity.getMediaPosition(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(
                            SystemPostActivity.getDisplayContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getPanelContext(SystemPostActivity.this))));
                } else {
                    imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(
                            SystemPostActivity.getBodyContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getSurfaceContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                SystemPostActivity.this.finish();
            }

            @Override
            public void onDialogOpen() {
                super.onDialogOpen();
                // Prepares the page-jump dialog: the input is cleared, the title shows the current
                // page over the total, so currentPage 2 with hideFlag 5 gives 当前2/5页, and the
                // dialog opens with the keyboard showing.
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getInputView().setText(null);
                String pageInfo = "当前" + SystemPostActivity.getTabIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getSourceType(SystemPostActivity.this) + "页";
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getTitleView().setText(pageInfo);
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSelectChanged(int selectedPosition) {
                super.onSelectChanged(selectedPosition);
                // getSequence reads the videoPosition written just before it, so a selection of 1
                // also forces pageSize back to 2. Any selection restarts at page 1 and reloads the
                // post.
                SystemPostActivity.setVideoPosition(SystemPostActivity.this, selectedPosition);
                if (SystemPostActivity.getSequence(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageSize(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setTabIndex(SystemPostActivity.this, 1);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // resetPageState puts paging back to page 1 and size 2 before the request goes
                // out, and the scroll position is saved first so the reload does not lose it.
                SystemPostActivity.toggleLike(SystemPostActivity.this);
                SystemPostActivity.resumeVideo(SystemPostActivity.this);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }

            @Override
            public void onToggle() {
                super.onToggle();
                // Selection 0 stores praiseState 1 and any other selection stores 0. Then the same
                // reset, save and reload run as in onRefresh.
                if (SystemPostActivity.getVideoPosition(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setPraiseShown(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setPraiseShown(SystemPostActivity.this, 0);
                }
                SystemPostActivity.toggleLike(SystemPostActivity.this);
                SystemPostActivity.resumeVideo(SystemPostActivity.this);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }

            @Override
            public void onLoad() {
                super.onLoad();
                LogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // Builds the share poster from a fixed share address while the debug entry has set
                // the shared flag, and from the thread id text otherwise.
                String shareWebUrl = (SystemPostActivity.isVideoPlaying(SystemPostActivity.this))
                        ? "https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730"
                        : SystemPostActivity.getPageUrl(SystemPostActivity.this);
                SystemPostActivity.this.loadShareWeb(shareWebUrl);
            }

            @Override
            public void onSizeChanged(int size) {
                super.onSizeChanged(size);
                // setPageNumber writes pageSize, and the list restarts at page 1 with a reload.
                SystemPostActivity.setPageNumber(SystemPostActivity.this, size);
                SystemPostActivity.setTabIndex(SystemPostActivity.this, 1);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });
    }

    /**
     * Fetches the thread HTML and params for the current paging fields and reply id, then loads
     * the HTML and copies the params into fields. Every error path shows the loading view's failed
     * state with a retry that calls this method again.
     */
    public final void loadPostData() {
        try {
            // The loading spinner appears only on the first load of this instance, because
            // needShowLoading is cleared right after.
            if (needShowLoading) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                needShowLoading = false;
            }
            int mode = AppSettings.getInstance().getDisplayMode();
            // Any non-zero display mode is sent as vip 1, and zero is sent as vip 0.
            int vip = mode != 0 ? 1 : 0;
            Map<String, String> header = new HashMap<>();
            header.put("screen-width", "" + AppConfig.screenWidth);
            // The screen-width header carries AppConfig.screenWidth. An exception thrown while
            // building or enqueuing the call is printed, and then no request goes out.
            RetrofitClient.getInstance().create(ForumApi.class).getPostData(header, threadId, currentPage, anonymousFlag, loadingProgress, pageSize, vip, forumId, pageState).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable throwable, int errCode) {
                    // getAnchorContext returns mLoadingView, so the failed state and its retry
                    // appear only when the base activity has a loading view.
                    if (getAnchorContext(SystemPostActivity.this) != null) {
                        getLoadingGlass(SystemPostActivity.this).dismissLoadingView();
                        getLoadingView2(SystemPostActivity.this).showFailed(errCode);

                        getRetryLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingState(SystemPostActivity.this);
                            }
                        });
                    }

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity<PostData> data, int ret) {
                    if (getLoadingView(SystemPostActivity.this) != null) {
                        getLoadingWidget(SystemPostActivity.this).dismissLoadingView();
                        getLoadingHolder(SystemPostActivity.this).showFailed(ret);

                        getLoadingRoot(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingState(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (getResultLoadingView(SystemPostActivity.this) != null) {
                        getDoneLoadingView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // Empty HTML skips the whole page update, and the method only queues badge
                    // alignment at the end.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // A null container means onDestroy has already run, so nothing else is
                        // touched.
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        // Loads the HTML from a string with ApiConfig.BASE_URL plus v5_0/ as its
                        // base address, so relative links in it resolve against that address.
                        getWebviewHolder(SystemPostActivity.this).loadDataWithBaseURL(ApiConfig.BASE_URL + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);

                        Params data = entity.getData().getParams();
                        // A deleted thread hides share, collect and the whole bottom bar, and
                        // leaves every field below at its earlier value.
                        if (data.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            icon_share.setVisibility(View.VISIBLE);
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // Each setter below stores a param in a field whose name differs from
                            // the setter's name. The setter body shows which field is written, and
                            // later handlers read that same field back through the matching
                            // getter.
                            setPendingUrl(SystemPostActivity.this, data.getTid() + "");
                            setReplyCount(SystemPostActivity.this, data.getFid());
                            setZanCount(SystemPostActivity.this, data.getIs_anonymous());
                            // The page's QFNewPost bridge receives the fid, the author uid, the
                            // anonymity flag and the tid, so JS calls made through it act on this
                            // thread.
                            getWapInterface(SystemPostActivity.this).setFid(getReplyCount(SystemPostActivity.this));
                            setShareCount(SystemPostActivity.this, data.getTouid());
                            getWapInterface(SystemPostActivity.this).setAuthorId(getShareCount(SystemPostActivity.this));
                            getWapInterface(SystemPostActivity.this).setAnonymous(getZanCount(SystemPostActivity.this));
                            getWapInterface(SystemPostActivity.this).setTid(data.getTid());

                            setHtmlUrl(SystemPostActivity.this, data.getThreadTitle());
                            setTotalPages(SystemPostActivity.this, data.getIsping());
                            // Passes the liked flag, held in fid, to the bridge so that the page's
                            // own like button matches the native one.
                            getWebViewController(SystemPostActivity.this).setPraiseState(getPageNumber(SystemPostActivity.this));
                            setMediaPosition(SystemPostActivity.this, data.getIsfavor());
                            setTitle2(SystemPostActivity.this, data.getSharelink());
                            setContent(SystemPostActivity.this, data.getShareimg());
                            setUid(SystemPostActivity.this, data.getSharecontent());
                            setWxParams(SystemPostActivity.this, data.getWxMiniProgram());
                            setNickname(SystemPostActivity.this, data.getReplies() + "");
                            setSelectedIndex(SystemPostActivity.this, data.getTotalReplies());
                            setSourceType(SystemPostActivity.this, data.getTotalpages());
                            setFontSize(SystemPostActivity.this, data.getIs_can_del());
                            setCommentCount(SystemPostActivity.this, data.getPackage_id());
                            setReplyPage(SystemPostActivity.this, data.getPackage_status());
                            setShareTitle(SystemPostActivity.this, data.getDirect());
                            setShareImage(SystemPostActivity.this, data.getAllow_edit_url());
                            setShareDesc(SystemPostActivity.this, data.getAuthor());
                            setPageUrl(SystemPostActivity.this, data.getShare_poster_url());
                            setCurrentPage(SystemPostActivity.this, data.getIs_hot_pings());
                            setPageStartIndex(SystemPostActivity.this, data.getIs_hide_poster());
                            setDataVersion(SystemPostActivity.this, data.getIs_hide_poster_content());
                            // Also sets url, targetUid and replyFloor, and saves the read history.
                            applyForumParams(SystemPostActivity.this, data);
                            // With zero replies the badge becomes INVISIBLE and keeps its layout
                            // space, while a zero like count below uses GONE.
                            if (getSelectedIndex(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(String.valueOf(getSelectedIndex(SystemPostActivity.this)));
                                // Badge positions depend on the width of the new text, so
                                // alignment is queued again after each text change.
                                onPostRefresh(SystemPostActivity.this);
                            }
                            if (data.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(data.getPingnum() + "");
                                onPostRefresh(SystemPostActivity.this);
                            }
                            LogUtils.e("Client_get_paramsEvent", "totalPages==>" + getSourceType(SystemPostActivity.this));
                            // Like icon: the tinted selected icon when liked (1), the plain
                            // unselected icon when 0. Any other value leaves the icon as it was.
                            if (getPageNumber(SystemPostActivity.this) == 1) {
                                imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getAppContext(SystemPostActivity.this))));
                            } else if (getPageNumber(SystemPostActivity.this) == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            // Shows the current page over the total in the toolbar, for example
                            // 1/3.
                            onScrollState(SystemPostActivity.this, getSourceType(SystemPostActivity.this), getTabIndex(SystemPostActivity.this));
                            if (getMediaPosition(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getBaseContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(getHostContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getViewContext(SystemPostActivity.this), R.color.color_666666)));
                            }
                            // Stores the author uid in preferences under author_id.
                            PrefUtil.getInstance().putInt("author_id", getShareCount(SystemPostActivity.this));
                            // The share red dot shows only for the logged-in author of a
                            // non-anonymous thread, when the server switch is 1 and the dot was
                            // never dismissed. Tapping share stores that dismissal.
                            if (LoginManager.getInstance().isLogin() && getShareCount(SystemPostActivity.this) == LoginManager.getInstance().getUserId() && AppSettings.getInstance().getShareRedPointStatus() == 1 && !PrefUtil.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && getZanCount(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // Red-packet state from package_status. 2 shows the help count or the
                            // empty-packet icon. 1 does the same with the full icon and shows the
                            // share tip once per process. 0 hides the packet icon and shows only a
                            // non-zero help count. share_help_num must be numeric text whenever it
                            // is not empty.
                            if (getReplyPage(SystemPostActivity.this) != 0) {
                                if (getReplyPage(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    if (!StringUtils.isEmpty(data.getShare_help_num()) && Integer.valueOf(data.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(data.getShare_help_num());
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (getReplyPage(SystemPostActivity.this) == 1) {
                                    if (!hasShowShareIcon && AppSettings.getInstance().getTipStatus() == 0) {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        // The tip hides itself after 5 seconds through the
                                        // activity's handler, which onDestroy clears.
                                        getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        hasShowShareIcon = true;
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }

                                    if (!StringUtils.isEmpty(data.getShare_help_num()) && Integer.valueOf(data.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(data.getShare_help_num());
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(data.getShare_help_num()) && Integer.valueOf(data.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(data.getShare_help_num());
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }


                            // package_open 1 sets canManage, which hides the reply option of the
                            // share menu. Any other value clears it.
                            if (data.package_open == 1) {
                                canManage = true;
                            } else {
                                canManage = false;
                            }
                            // Rebuilds the share panel from the params just stored.
                            syncState(SystemPostActivity.this);
                            // The float frame and the task tips appear only when tip status is 0.
                            // The praise tip also needs ping_open 1, the share tip not showing,
                            // and no earlier showing in this process.
                            if (AppSettings.getInstance().getTipStatus() == 0) {
                                postBottomRedPacket.setFloatFrame(data.getShow_float_frame(), data.getFloat_frame_icon(), data.getFloat_frame_direct());
                                if (data.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(data.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyInfo(data.getTask_reply_info());
                                    if (data.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE) {
                                        if (!hasShowPraise) {
                                            praise_tip.setText("点赞有礼");
                                            praise_tip.setVisibility(View.VISIBLE);
                                            getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    praise_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000L);
                                            hasShowPraise = true;
                                        } else {
                                            praise_tip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }

                            try {
                                // Tracking parses tid as an int. A parse failure is printed and
                                // the rest of the load continues.
                                TrackUtil.getInstance().track(1, Integer.valueOf(getPendingUrl(SystemPostActivity.this)), getReplyCount(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (data.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            if (data.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                // The hint falls back to a default text when no comment hint is
                                // configured. When replies are closed, the bar shows the default
                                // hint and is disabled.
                                if (StringUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppSettings.getInstance().getCommentHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppSettings.getInstance().getDefaultCommentHint());
                                llWriteComment.setEnabled(false);
                            }
                        }
                    }
                    LogUtils.e("onResponse", "" + entity.getData().getData());
                    // Runs for empty and non-empty HTML alike and queues badge alignment again.
                    onPostRefresh(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveViewState() {
        // Stores the web view's current scroll for this thread. With no record yet it inserts one
        // with type 1, otherwise it updates and saves the existing record. threadId must parse as
        // an int.
        ForumViewStateEntity forumViewStateEntity = ForumViewStates.getViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            ForumViewStates.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            UserDataStore.getInstance().save(forumViewStateEntity);
        }
    }

    /**
     * Sends add 1 to collect or add 0 to uncollect. The success branch flips the local state from
     * mediaPosition rather than from add, so a caller passes the add that matches the current
     * state, as the collect button does.
     */
    public final void collectPost(int tid, int add) {
        ForumApi apiClient = RetrofitClient.getInstance().create(ForumApi.class);
        apiClient.collectThread(tid, add).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onOtherRet(BaseEntity<Void> ret, int ecode) {
                Toast.makeText(SystemPostActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Dismisses the spinner from showProgressDialog unless the activity is finishing.
                if (!isFinishing()) {
                    if (SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                        SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> ret) {
                if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setMediaPosition(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getHeaderContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getMainContext(SystemPostActivity.this))));
                    Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    // Reports the change with the thread title and content type "4"; the uncollect
                    // branch reports the same with false.
                    ImManager.getInstance().reportCollect(LoginManager.getInstance().getUid() + "", tid + "", SystemPostActivity.getHtmlUrl(SystemPostActivity.this), "4", true);
                } else {
                    SystemPostActivity.setMediaPosition(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getShellContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getRuntimeContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    ImManager.getInstance().reportCollect(LoginManager.getInstance().getUid() + "", tid + "", SystemPostActivity.getHtmlUrl(SystemPostActivity.this), "4", false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                Toast.makeText(SystemPostActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles the like on the thread and tells the page about it. Returns at once while another
     * like or follow request is still in flight.
     */
    public final void likePost(String callbackName) {
        if (followInProgress) {
            return;
        }
        int like = 1;
        // fid holds the liked state, so 1 sends like 0 (unlike) and anything else sends like 1.
        if (fid == 1) {
            like = 0;
        }
        // Stays busy until onAfter clears the flag. finalLike copies like so the inner class can
        // read it.
        followInProgress = true;
        ForumApi apiClient = RetrofitClient.getInstance().create(ForumApi.class);
        final int finalLike = like;
        apiClient.likeThread(like, replyFloor + "", threadId + "", shareTitle, 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int ecode) {
                // The server refused, so the page and the icon are set back from fid, which still
                // holds the old state.
                SystemPostActivity.getWebViewController(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageNumber(SystemPostActivity.this));
                if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getWorkContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getNavContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onAfter() {
                SystemPostActivity.setCommentMode(SystemPostActivity.this, false);
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                String id = "" + LoginManager.getInstance().getUid();
                String threadUserGroup = "" + LoginManager.getInstance().getUserName();
                String threadAvatar = "" + LoginManager.getInstance().getAvatar();
                //点赞成功后发送通知
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                // Posts PaiPostLikeEvent for other screens, with its fid parsed from threadId and
                // like true when the thread was not liked before this request.
                paiPostLikeEvent.setFid(Integer.valueOf(SystemPostActivity.getShareTitleValue(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                // Updates the badge from its shown text. Not liked with "3" becomes 4 and turns
                // visible. Liked with "1" becomes 0, so the text is cleared and the badge hidden.
                // The unlike branch needs numeric text.
                if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0) {
                    int cur_num = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    cur_num = cur_num + 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(String.valueOf(cur_num));
                } else {
                    int cur_num = Integer.parseInt(post_zan_num.getText().toString());
                    cur_num = cur_num - 1;
                    if (cur_num <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(String.valueOf(cur_num));
                    }
                }
                SystemPostActivity.onPostRefresh(SystemPostActivity.this);
                // autoPlay true means the like came from the page through JsCallbackEvent, so the
                // page's own callback receives uid, user name and avatar. Otherwise
                // client_ping_thread receives them. The name and avatar are JSON-quoted.
                if (SystemPostActivity.isAutoPlay(SystemPostActivity.this)) {
                    imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getSceneContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getBridgeContext(SystemPostActivity.this))));
                    JsUtil.callJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), callbackName + "(" + id + "," + JSON.toJSONString(threadUserGroup) + "," + JSON.toJSONString(threadAvatar) + ");");
                } else {
                    JsUtil.callJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "client_ping_thread(" + id + "," + JSON.toJSONString(threadUserGroup) + "," + JSON.toJSONString(threadAvatar) + ");");
                }
                // Flips the liked state only after the calls above, which still read the old
                // value.
                if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setTotalPages(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setTotalPages(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getWebViewController(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageNumber(SystemPostActivity.this));
                // Reports action 1 for a like and 2 for an unlike. Task reward info is shown only
                // after a like.
                if (finalLike == 1) {
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getShareTitleValue(SystemPostActivity.this), SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 1, "4");
                } else {
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getShareTitleValue(SystemPostActivity.this), SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 2, "4");
                }
                if (finalLike == 1 && ret.getData() != null && ret.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(ret.getData().task_info);
                    postBottomRedPacket.showTaskInfo(ret.getData().task_info);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                // Network failure: the page's like state is restored from the unchanged fid, and
                // the busy flag is cleared here as well as in onAfter.
                SystemPostActivity.getWebViewController(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageNumber(SystemPostActivity.this));
                SystemPostActivity.setCommentMode(SystemPostActivity.this, false);

            }
        });

    }

    /**
     * Back to the first page with the default size: loadingProgress 0, pageSize 2, pageOffset 0
     * and currentPage 1, with a total of one page until the next load says otherwise.
     */
    public final void resetPageState() {
        loadingProgress = 0;
        pageSize = 2;
        pageOffset = 0;
        currentPage = 1;
        hideFlag = 1;
    }

    public final void saveReadHistory(Params params) {
        // The MMKV flag not_save_read_history turns history off. Otherwise each load records the
        // thread with type 1, its title, its reply count and num_like -1.
        boolean isNoSave = MMKV.defaultMMKV().getBoolean("not_save_read_history",false);
        if(isNoSave){
            return;
        }
        ViewHistoryItemEntity historyItemEntity = new ViewHistoryItemEntity();
        historyItemEntity.setUid(LoginManager.getInstance().getUid());
        historyItemEntity.setSide_id(params.getTid());
        historyItemEntity.setContent(params.getThreadTitle());
        historyItemEntity.setNum_replay(params.getReplies());
        historyItemEntity.setType(1);
        historyItemEntity.setNum_like(-1);
        UserDataStore.getInstance().insertViewHistory(historyItemEntity);
    }

    //将数字角标对齐到对应图标的右上角
    public final void alignCountViews() {
        // Each listener removes itself before it moves its badge, so it runs once, after the next
        // layout pass, per call. A badge's left edge is set to the icon's right edge minus
        // width/2.2, and the badge is raised by a quarter of its height: an icon right of 200 with
        // a 44 by 40 badge gives x 180 and translationY -10.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() -  (float) tv_reply_num.getWidth() / (float)2.2);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() -  (float) post_zan_num.getWidth() / (float)2.2);
                LogUtils.debug("post_zan_num_x===>"+post_zan_num.getX()+"post_zan_num_trans===>"+post_zan_num.getTranslationX()+"width===>"+post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() -  (float) post_share_num.getWidth() / (float)2.2);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }

    public final void setPageIndicator(int totalPages, int currentPage) {
        // Writes the current page over the total, so page 2 of 5 shows 2/5.
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(currentPage + "/" + totalPages);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean enabled) {
        // The web view's scroll listener calls this with true only at the top (t <= 1), so a
        // downward pull anywhere else scrolls the page instead of refreshing it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Asks the server whether anonymous replies are allowed for this fid and tid, then fills
     * replyConfig and opens the reply dialog. The view and the config are created once and reused,
     * so any field not set here keeps its value from an earlier reply.
     */
    public final void requestReplyConfig(String page_title, String page_title_pre, String page_title_after, String reply_hint, String at, int replyForbidden, Map<String, String> map) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        ForumApi api = RetrofitClient.getInstance().create(ForumApi.class);
        Map map2 = new HashMap();
        map2.put("fid", forumId2);
        map2.put("tid", threadId);
        api.checkAnonymous(map2).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                // onAfter builds the rest of the config and opens the dialog, using whatever
                // hideUser the result handler set.
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                if (TextUtils.isEmpty(AppSettings.getInstance().getCommentPlaceholder())) {
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = SystemPostActivity.getPanelViewContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    //占位文字
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getCommentPlaceholder();
                }
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).login = 0;//发言不需要登录
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).content = 1;
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).style = 0;//界面样式
                //默认show
                if (TextUtils.isEmpty(at)) {
                    // With no at settings, emoji, @ mentions and attachments are all on, with
                    // attach set to 3.
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    // Otherwise at must be a JSON object whose emoji, at and section booleans turn
                    // each feature on (1) or off (0).
                    JSONObject jsonObject = JSON.parseObject(at);
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = jsonObject.getBoolean("emoji") ? 1 : 0;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = jsonObject.getBoolean("at") ? 1 : 0;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = jsonObject.getBoolean("section") ? 1 : 0;
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    // A textPlaceholder replaces the title parts: the prefix becomes 回复给 and the
                    // suffix is the placeholder with 回复 removed.
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).filter_type = 0;//无过滤
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).callBackName = "";//不需要
                // Attachment options as JSON: up to 9 pictures, a max size of 1280, quality 80,
                // upload type 0 and the camera entry shown.
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).position = 1;
                // The dialog is skipped when the fragment manager is destroyed, as happens when
                // the response arrives after the activity is gone.
                if (!getSupportFragmentManager().isDestroyed()) {
                    // Passes the fid, the thread id parsed as an int, the title, the selection as
                    // text, the hint, the thread title and the caller's map. threadId must be
                    // numeric.
                    SystemPostActivity.getJsReplyView(SystemPostActivity.this).showReplyDialog(getSupportFragmentManager(), SystemPostActivity.getReplyConfig(SystemPostActivity.this), SystemPostActivity.getWebviewHolder(SystemPostActivity.this), true, replyForbidden, SystemPostActivity.getReplyCount(SystemPostActivity.this), Integer.parseInt(SystemPostActivity.getShareTitleValue(SystemPostActivity.this)), page_title, SystemPostActivity.getVideoPosition(SystemPostActivity.this) + "", reply_hint, SystemPostActivity.getHtmlUrl(SystemPostActivity.this), map);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> ret, int ecode) {
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;//不匿名
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> ret) {
                // hideUser 0 means replies carry the user's name. With anonymity on, it is 2 when
                // the server pre-selects the anonymous button and 1 otherwise.
                if (ret.getData().anonymous == 1) {//开启匿名
                    if (ret.getData().select_anonymous_btn == 1) {
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;//不匿名
                }
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).setCheckAnonymous(ret.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int code) {
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;//不匿名
            }
        });

    }

    public final void onPosterReady(Bitmap bitmap) {

    }

    /**
     * Builds the poster helper once for the given web view, set to capture by scrolling at most 10
     * times, and starts a capture on every call.
     */
    public final void initPosterHelper(WebView webView) {
        if (jsHelper == null) {
            jsHelper = new SupportBridge.Builder(SystemPostActivity.this)
                    .setWebView(webView)
                    .setScrollCapture(true)
                    .setMaxScrollCount(10)
                    .setCallback(new PosterCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(Bitmap bitmap, boolean isLongPic) {
                            pbPoster.setVisibility(View.GONE);
                            SystemPostActivity.showPoster(SystemPostActivity.this, bitmap);
                            LogUtils.log("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // Scrolls the web view back to the top after the scrolling capture.
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(errorMsg);
                        }
                    })
                    .build();
        }
        jsHelper.start();
    }

    /**
     * 注册截屏回调，截屏后弹出裁剪分享弹窗（监听期间只注册一次）
     */
    public final void registerCropScreenShare() {
        FileChooserHelper helper = FileChooserHelper.getInstance(mContext);
        jsBridge = helper;
        // isScreenShotListening is set only after start, so a null helper leaves it false and a
        // later call tries again; stopScreenShotListen clears it, so the next resume starts again.
        if (!isScreenShotListening && helper != null) {
            // The callback builds a share entity from the loaded fields and opens the
            // crop-and-share dialog on the top activity. Before the first load, while forumId2 is
            // 0, it only shows a toast.
            helper.setCallback(new FileChooserHelper.ShareCallback() {

                @Override
                public void onScreenshot(String pic) {
                    if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getEventContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShareEntity shareEntity = new ShareEntity("" + SystemPostActivity.getPageUrl(SystemPostActivity.this),
                            "" + SystemPostActivity.getHtmlUrl(SystemPostActivity.this),
                            "" + SystemPostActivity.getFullTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.getUid(SystemPostActivity.this),
                            "" + SystemPostActivity.getShareContent(SystemPostActivity.this), 0,
                            SystemPostActivity.getCommentCount(SystemPostActivity.this),
                            SystemPostActivity.getReplyPage(SystemPostActivity.this),
                            SystemPostActivity.getLikeCount(SystemPostActivity.this),
                            "" + SystemPostActivity.getShareTitleValue(SystemPostActivity.this),
                            ShareConfig.get(ShareConfig.SHARE_URL) + SystemPostActivity.getPageUrl(SystemPostActivity.this),
                            SystemPostActivity.getForumName(SystemPostActivity.this),
                            SystemPostActivity.getWxParams(SystemPostActivity.this));
                    new CropScreenShareDialog().show((BaseActivity) ActivityUtils.getTopActivity(), pic, shareEntity);
                }
            });
            jsBridge.start();
            isScreenShotListening = true;
        }
    }

    /**
     * 投入事件埋点
     */
    public final void reportContentDetail() {
        // Reports the content view with the thread id, the forum id and the time since startTime,
        // once in milliseconds and once in whole seconds: 65,400 ms gives a hold duration of 65.
        // User id and level are added only when logged in.
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);
        LoginManager manager = LoginManager.getInstance();
        if (manager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(manager.getUserId());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId2));
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);

        ForumEventReporter.report(mContext, umengContentDetailEntity);
    }

    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        // Decides whether the system web view handles a navigation itself. tel: opens the dialer,
        // the app's own scheme goes to JumpUtils, and any other non-http scheme opens an app that
        // resolves it; each of these returns true.
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jump(mContext, url, false);
            return true;
        }
        // Any address starting with http, which includes https, goes to the else-if branch.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager packageManager = getPackageManager();
                    if (mIntent.resolveActivity(packageManager) != null) {
                        startActivity(mIntent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            handleHttpUrl();
        }
        // A non-http address with no app to open it also ends here: it is consumed below API 26
        // and passed to the web view from API 26 on.
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Goes through getWebviewStrategy, so the first call creates the web view.
     */
    public final IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    public final WebviewSettings getWebviewStrategy() {
        WebviewSettings strategy = webviewSettings;
        // Creates the settings lazily, and again when the held settings have lost their web view.
        // The kernel is picked at each creation, so a changed setting affects only a web view
        // built later.
        if (strategy == null || strategy.getWebview() == null) {
            // 按配置选择 X5 内核或系统内核的 webview
            IWebview webview = AppSettings.getInstance().useX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewSettings = new WebviewSettings(webview);
        }
        return webviewSettings;
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the focused view's window. With no focused view it uses the
        // page-jump dialog's input, so initView must already have created loadingDialog.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(loadingDialog.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void init(Bundle bundle) {
        // startTime feeds reportContentDetail, and enterTime feeds the page stat sent from
        // onDestroy.
        startTime = System.currentTimeMillis();
        enterTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        // ButterKnife binds the @BindView fields here, so they are non-null from this point on.
        ButterKnife.bind(this);
        setSlideBack();
        shareDialog = new ProgressDialog2(mContext);
        Intent intent = getIntent();
        // A VIEW intent carries tid and replyid as query parameters. flagQ is set when this
        // activity is the task root or the only activity.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    if (isTaskRoot()) {
                        flagQ = true;
                    } else {
                        if (ActivityUtils.isOnlyActivity()) {
                            flagQ = true;
                        } else {
                            flagQ = false;
                        }
                    }
                    threadId = "" + uri.getQueryParameter("tid");
                    forumId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the link leaves an empty thread id, and the
                    // empty id skips the setup below.
                    threadId = "";
                }
            }
        } else {
            try {
                // A normal launch reads tid, reply_id (default "0"), target_page (default 1),
                // point, toComment and isGoToMain. A missing extras bundle throws here, the
                // exception is printed, and the remaining fields keep their defaults.
                threadId = "" + getIntent().getExtras().getString("tid", "");
                forumId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                point = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.e("reply_id", forumId + "");
                LogUtils.e("reply_id", "reply_id==>" + forumId);

                flagQ = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webContainer = (FrameLayout) findViewById(R.id.web_layout);


        // Only a non-empty thread id sets up the page: the tag first, then the views and
        // listeners, then the web view once the settings request reports back.
        if (!StringUtils.isEmpty(threadId)) {
            eventTag = System.currentTimeMillis() + threadId;
            VIEW_TYPE_19 = eventTag;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            AppSettings.getInstance().requestSetting(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean isSetting) {

                    SystemPostActivity.play(SystemPostActivity.this);
                }
            });
        }

        // The task progress manager is bound even when the thread id is empty.
        TaskProgressManager.getInstance().setThreadId(threadId);
        TaskProgressManager.getInstance().bindProgressView(circle_task_progress);
        TaskProgressManager.getInstance().setActive(true);


    }

    public final void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Wires the reply bar, the like button and the page-jump dialog's buttons. initView calls it
     * after creating loadingDialog, which it uses.
     */
    public final void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.resetState(SystemPostActivity.this);
            }
        });
        eventBus = new EventBus2();
        // A like tap when logged in and loaded sends 2 to the page when not liked and 3 when
        // liked, plays the click animation, and sends the like request when the animation ends.
        // When not logged in it opens login, debounced.
        eventBus.bind(rl_forum_detail_like, new EventBus2.OnLikeClickListener() {
            @Override
            public void onClick() {
                // Clears autoPlay so that likePost's success calls client_ping_thread rather than
                // a page callback, which is why null is passed as the callback name below.
                SystemPostActivity.setAutoPlay(SystemPostActivity.this, false);
                if (LoginManager.getInstance().isLogin()) {
                    if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0){
                        Toast.makeText(SystemPostActivity.getHolderContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    }else{
                        if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0){
                            SystemPostActivity.getWebViewController(SystemPostActivity.this).dispatch(2);
                        }else{
                            SystemPostActivity.getWebViewController(SystemPostActivity.this).dispatch(3);
                        }
                        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getContentContext(SystemPostActivity.this), R.animator.btn_like_click);
                        animator.setTarget(imageView);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);


                                try {

                                    if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0){
                                        imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getItemContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLayoutContext(SystemPostActivity.this))));
                                    }else{
                                        imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                    }

                                    // The request starts after the animation. The icon set just
                                    // above is provisional, and likePost sets the final state.
                                    SystemPostActivity.openLink(SystemPostActivity.this, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }
                        });
                    }
                } else {
                    if (isFastDoubleClick()) {
                        return;
                    }

                    Intent intent = new Intent(SystemPostActivity.getStageContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        loadingDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page jump: empty input shows a toast. Text that is not a number leaves page at
                // 0, which fails the range check. A page from 1 to hideFlag is loaded, so with 5
                // pages "7" is refused and "3" loads page 3.
                String content = SystemPostActivity.getOptionDialog(SystemPostActivity.this).getEditText().getText().toString();

                if (StringUtils.isEmpty(content.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                int page = 0;
                try {
                    page = Integer.valueOf(content);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (page >= 1 && page <= SystemPostActivity.getSourceType(SystemPostActivity.this)) {
                    SystemPostActivity.setTabIndex(SystemPostActivity.this, page);
                    SystemPostActivity.closeKeyboard(SystemPostActivity.this);
                    SystemPostActivity.getOptionDialog(SystemPostActivity.this).dismiss();
                    SystemPostActivity.refreshData(SystemPostActivity.this);
                } else {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                }
            }
        });


        loadingDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.closeKeyboard(SystemPostActivity.this);
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).dismiss();
            }
        });

    }



    /**
     * Sets up the toolbar, the dialogs, pull-to-refresh and the page controls, and registers for
     * bus events. init calls it once a thread id is known. loadingDialog is created before
     * initListener runs, because initListener uses it.
     */
    public final void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = findViewById(R.id.imv_like);
        dialogHelper = new PageDropdownView(mContext);
        loadingDialog = new OptionDialog(mContext);


        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull to refresh shows the bottom bar, saves the scroll position, resets paging and
        // reloads the first page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.resumeVideo(SystemPostActivity.this);
                SystemPostActivity.toggleLike(SystemPostActivity.this);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the page indicator opens the dropdown with the total and current page,
                // anchored to the toolbar.
                SystemPostActivity.getSharePanelDialog(SystemPostActivity.this).show(SystemPostActivity.getSourceType(SystemPostActivity.this), SystemPostActivity.getTabIndex(SystemPostActivity.this), toolbar);
            }
        });
        dialogHelper.setListener(new PageDropdownView.DropdownListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getSharePanelDialog(SystemPostActivity.this).getShowAnimation(SystemPostActivity.getPageContext(SystemPostActivity.this)));
                //设置右边的图片的路径
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getCurrentContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //最后设置图片
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(SystemPostActivity.getSharePanelDialog(SystemPostActivity.this).getDismissAnimation(SystemPostActivity.getRootContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                //设置右边的图片的路径
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getScreenContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //最后设置图片
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int page) {
                // Choosing a page clears the reply id to "0", so the request returns that page of
                // the whole thread.
                SystemPostActivity.setTabIndex(SystemPostActivity.this, page);
                SystemPostActivity.setReplyToId(SystemPostActivity.this, "0");
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When collected (1) the button asks to remove, otherwise to add. The thread id
                // text is parsed as an int.
                if (SystemPostActivity.getMediaPosition(SystemPostActivity.this) == 1) {
                    SystemPostActivity.loadPage(SystemPostActivity.this, "正在取消收藏...");
                    SystemPostActivity.updateScrollRange(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPageUrl(SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.loadPage(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.updateScrollRange(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPageUrl(SystemPostActivity.this)), 1);
                }
            }
        });


        // Registered here and unregistered in onDestroy. Bus events posted before this point do
        // not reach this instance.
        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // Tapping share hides the red dot for good by storing
                // forum_has_show_share_red_point.
                PrefUtil.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        bindClickListeners();
        initListener();
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A double tap on the toolbar scrolls the page to the top: a second tap within 200
                // ms of the first scrolls and resets the timer. The handler runs only while
                // swipeEnabled is false.
                if (!SystemPostActivity.isSwipeEnabled(SystemPostActivity.this)) {
                    if (SystemPostActivity.getLastUpdateTime(SystemPostActivity.this) > 0) {
                        SystemPostActivity.setLastLoadTime(SystemPostActivity.this, System.currentTimeMillis());
                        if (SystemPostActivity.getLastLoadTime(SystemPostActivity.this) - SystemPostActivity.getLastUpdateTime(SystemPostActivity.this) < 200) {//双击
                            SystemPostActivity.getWebviewHolder(SystemPostActivity.this).scrollTo(0, 0);
                            SystemPostActivity.setLastUpdateTime(SystemPostActivity.this, 0);
                            SystemPostActivity.setVideoFullscreen(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    SystemPostActivity.setLastUpdateTime(SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.setVideoFullscreen(SystemPostActivity.this, false);
                }
            }
        });
        // Debug menu entry that flips the shared flag and reports which poster address is now in
        // use.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                SystemPostActivity.setHasShownShare(activity, !SystemPostActivity.isVideoPlaying(activity));
                return SystemPostActivity.isVideoPlaying(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        adjustButtonWidths();
    }

    /**
     * Builds and attaches the web view and configures it for X5 or the system kernel, with the
     * same bridges and callbacks on both, then starts the first load. init calls it once, after
     * the settings request reports back.
     */
    public final void initWebview() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(getIWebview().getIView(), layoutParams);
        webContainer.setVisibility(View.VISIBLE);
        String forum_host = ResUtils.getString(R.string.site_domain);
        // Allows third-party cookies and copies the site cookies to the domain with a leading dot,
        // so its subdomains receive them too.
        getIWebview().setAcceptThirdPartyCookies(true);//强制允许第三方 cookie
        SystemCookieUtil.syncBBSCookie(this, "." + forum_host);


        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.USER_AGENT_SUFFIX;
        // Created with eventTag, so the events it posts match this instance's handlers.
        wapInterface = new WapAppInterface(this, getIWebview(), eventTag);

        // The two branches set the same builder options. They differ in the callback interfaces,
        // the X5 video parameters and the download listener type.
        if (!X5Utils.isX5(getIWebview())) {
            ThemeUtils.setupWebView(getIWebview().getWebView());
            // QFNew and QFH5 each get their own WebAppInterface, and QFNewPost gets wapInterface,
            // which loadPostData fills with this thread's ids.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDeviceInfo(DeviceInfo.getDeviceInfo())
                    .setUserAgent(userAgent)
                    .setParamValue(WebValueUtils.getValue())
                    .setEventTag(eventTag)
                    .setLoadMode(getWebViewLoadMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseas(WebViewInit.isOverseas())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            // Pull-to-refresh is enabled only at the top of the page, and every
                            // scroll also feeds the task progress timer.
                            if (t <= 1) {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, false);
                            }
                            TaskProgressManager.getInstance().onPageScrolled();
                        }
                    }).setFileChooserCallback(new webclient.FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooser(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }

                    }).setUrlLoadingCallback(new webclient.UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            return SystemPostActivity.shouldOverrideUrlString(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.shouldOverrideUrl(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setChromeClientCallback(new webclient.ChromeClientCallback() {

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView" );
                            // Leaving full screen tells the web view that the custom view is gone,
                            // drops the callback, returns to portrait and restores the normal
                            // layout.
                            if (SystemPostActivity.getCustomViewCallback(SystemPostActivity.this) != null) {
                                SystemPostActivity.getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, null);
                            }
                            SystemPostActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getFrameContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            // The dialog cannot be cancelled, so the page's alert resolves only
                            // through the button's confirm.
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // Every finished load, including later navigations, runs injectWebJs,
                            // which checks for QF before injecting anything.
                            SystemPostActivity.reloadPage(SystemPostActivity.this);

                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                // A new page clears stopProgress so progress shows again, and
                                // share stays disabled until injectWebJs enables it.
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            PermissionHelper.requestPermission(SystemPostActivity.getFooterContext(SystemPostActivity.this), new SystemPermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            SystemPostActivity.updateProgress(SystemPostActivity.this, i);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            // An SSL error asks the user: continue proceeds with the load and
                            // cancel stops it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getOwnerContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtils.e("Debug", "onShowCustomView" );
                            // Full screen keeps the callback for hiding and for back, and swaps
                            // the page content for the video view.
                            SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                    })
                    .setInterceptCallback(new webclient.InterceptCallback() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                            // This callback runs off the main thread, so the cookie sync for the
                            // request's address is posted to the UI thread while the request
                            // itself goes to RequestInterceptor.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlStr = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlStr);
                                }
                            });
                            return RequestInterceptor.INSTANCE.interceptRequest(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            // A download opens an external app that can view the address when one resolves, and
            // does nothing otherwise.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            ThemeUtils.setupX5WebView(getIWebview().getX5WebView());
            // The X5 extension can be null. When present, the video parameters turn off standard
            // full screen and the small-window mode.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDeviceInfo(DeviceInfo.getDeviceInfo())
                    .setUserAgent(userAgent)
                    .setParamValue(WebValueUtils.getValue())
                    .setEventTag(eventTag)
                    .setLoadMode(getWebViewLoadMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseas(WebViewInit.isOverseas())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50.0F)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setRefreshing(SystemPostActivity.this, false);
                            }
                            TaskProgressManager.getInstance().onPageScrolled();
                        }
                    }).setX5FileChooserCallback(new x5client.FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooserCompat(SystemPostActivity.this, valueCallback, fileChooserParams);
                        }

                    }).setX5UrlLoadingCallback(new x5client.UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return SystemPostActivity.shouldOverrideUrlString(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.shouldOverrideCompat(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5ChromeClientCallback(new x5client.ChromeClientCallback() {

                        @Override
                        public void onHideCustomView() {
                            LogUtils.e("Debug", "onHideCustomView" );
                            if (SystemPostActivity.getCustomViewCallbackX5(SystemPostActivity.this) != null) {
                                SystemPostActivity.getCustomViewCallbackX5(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setX5ChromeCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String s, String s2, JsResult jsResult) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getOuterContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(s2)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.reloadPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            PermissionHelper.requestPermission(SystemPostActivity.getHostContext2(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                            SystemPostActivity.updateProgress(SystemPostActivity.this, i);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getCoreContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug", "onShowCustomViewX5" );
                            SystemPostActivity.setX5ChromeCallback(SystemPostActivity.this, customViewCallback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }


                    })
                    .setX5InterceptCallback(new x5client.InterceptCallback() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String urlStr = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlStr);
                                }
                            });
                            return RequestInterceptor.INSTANCE.interceptX5Request(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtils.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image, hit type 5 (IMAGE_TYPE) or 8 (SRC_IMAGE_ANCHOR_TYPE), opens
        // the share dialog with that image. Returning false keeps the default long-press handling.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (X5Utils.isX5(SystemPostActivity.getWebviewHolder(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult2X5 = SystemPostActivity.getWebviewHolder(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtils.log("长按事件触发,type=====>" + hitTestResult2X5.getType() + "extra=====>" + hitTestResult2X5.getExtra());
                    if (hitTestResult2X5.getType() == 5 || hitTestResult2X5.getType() == 8) {//长按图片
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareData("" + SystemPostActivity.getPendingUrl(SystemPostActivity.this), "" + SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showWithImage(hitTestResult2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult2 = SystemPostActivity.getWebviewHolder(SystemPostActivity.this).getHitTestResult2();
                    LogUtils.log("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>" + hitTestResult2.getExtra());
                    if (hitTestResult2.getType() == 5 || hitTestResult2.getType() == 8) {//长按图片
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareData("" + SystemPostActivity.getPendingUrl(SystemPostActivity.this), "" + SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showWithImage(hitTestResult2.getExtra());
                    }
                }
                return false;
            }
        });


        // The drawing cache lets showShareDialog and the open-share event take a bitmap of the
        // page.
        getIWebview().getIView().setDrawingCacheEnabled(true);


        // Loads the post only after the web view exists, so onSuc has a view to load into.
        initPostData();
    }

    /**
     * Returns true when the previous call came within one second, and records the time on every
     * call, so steady tapping stays blocked. Calls at 0, 800 and 2000 ms give false, true, false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        lastClickTime2 = time;
        if (timeD <= 1000 ) {
            return true;
        }
        return false;
    }
    /**
     * Opens the poster view for the given address with the current shareEntity and whether the
     * poster content is hidden.
     */
    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.setData(url, shareEntity, dataVersion == 1);
        newSharePosterView.show(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 564 with RESULT_OK opens the gift dialog as type 1 aimed at the author, targetUid.
        // Code 621 answers the page callback named in the result, and only when data is not null.
        switch (requestCode) {
            case 564://打赏回调
                if (resultCode == Activity.RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(1);
                    giftSourceEntity.setTargetId(targetUid);
                    giftSourceEntity.setToUid(targetUid);
                    giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
                }
                break;
            case 621://定位
                if (data != null) {
                    String pois = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        // The placeholder 显示位置 means no place was chosen and is answered with
                        // status 2 and an error. A real place is answered with status 1 and
                        // address, latitude and lontitude.
                        if (pois.equals("显示位置")) {
                            //未选择位置
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsBridgeUtil.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("address", pois);
                            jsonObject.put("latitude", latitude);
                            jsonObject.put("lontitude", lontitude);
                            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back while a web video is full screen only leaves full screen. Otherwise it finishes,
        // and opens the main screen first when isShared is true.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            if (customViewCallback3 != null) {
                customViewCallback3.onCustomViewHidden();
                customViewCallback3 = null;
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
        } else {
            if (isShared) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets the window full screen and portrait forces it out of full screen.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Reports the stay in whole seconds since enterTime, flushes cookies, unregisters from the
        // bus, then tears down the web view and helpers. Everything sits in one try, so an
        // exception skips the remaining cleanup, but super.onDestroy still runs.
        try {
            int time = (int) ((System.currentTimeMillis() - enterTime) / 1000);
            ImManager.getInstance().uploadPageStat(String.valueOf(LoginManager.getInstance().getUid()), tid, postTitle, "", "1", JumpUtils.getVersionName() + "", time, "4", System.currentTimeMillis() / 1000 + "", "", "");
            flushWebCookie();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            // The web view teardown runs only when both the root and the container still exist,
            // and it clears webContainer, which the event handlers check before touching the page.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().destroy();
                webviewHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Drops the pending tip-hide runnables so they do not touch views after destroy.
            handler.removeCallbacksAndMessages(null);
            releaseResources();
            TaskProgressManager.getInstance().stopTimer();
            TaskProgressManager.getInstance().clear();
            PlayerManager.getInstance().release();
        } catch (Exception r) {
            r.printStackTrace();
        }
        super.onDestroy();
    }

    @Deprecated
    public void onEvent(final LegacyWebEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshot listening is paired with onResume, so it runs only while the page is in
        // front.
        stopScreenShotListen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes refresh the red-packet task info, and the first one is skipped because
        // loadPostData fills it.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        // After a login, the task timer restarts and may count again.
        if (needRefreshTask) {
            TaskProgressManager.getInstance().resetTimer();
            TaskProgressManager.getInstance().setCanCount(true);
            needRefreshTask = false;
        }
        startScreenShotListen();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        // Window setup runs before the content view: translucent format, no title bar and hardware
        // acceleration.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 显示分享 dialog
     */
    public void showShareDialog() {
        // url holds the forum id, and 0 means the post has not loaded yet.
        if (url == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The panel is built here on first use when no load has built it yet.
            if (widgetHolder == null) {
                initShareDialog();
            }
            // The share entity takes the tid, title, link, text, image, package id and status, the
            // help flag and the thread share address. The local entity adds the forum and author
            // ids, and the panel also gets the web view's drawing-cache bitmap.
            shareEntity = new ShareEntity(tid + "", postTitle + "", shareUrl + "", shareContent + "",
                    shareImageUrl + "", 0, isNightMode, isBlackBarShow, shareFlag,
                    shareDesc + "", ShareConfig.getShareUrl(ShareConfig.KEY_THREAD) + tid, shareParam, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(tid + "", shareUrl + "", 0,
                    url, isNightMode, isBlackBarShow, localShareParam + "",
                    inner_bbsid, targetUid, isNeedCharge == 1, isSystemNavigationBarShow == 0, null);
            localShareEntity.settTitle(postTitle);
            widgetHolder.showShare(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        // Stops and detaches the callback only while listening, which lets registerCropScreenShare
        // start again on the next resume.
        if (isScreenShotListening && jsBridge != null) {
            jsBridge.stop();
            jsBridge.setCallback(null);
            isScreenShotListening = false;
        }
    }

    /**
     * 注入js
     */
    public final void injectWebJs() {
        // Debug builds also load vConsole into the page.
        if (DebugConfig.isDebug()) {
            JsBridgeUtil.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // The page stat with flag "0" and duration 0 marks entry; onDestroy later sends flag "1"
        // with the real duration.
        ImManager.getInstance().uploadPageStat(String.valueOf(LoginManager.getInstance().getUid()) + "", tid + "", postTitle + "", "", "0", JumpUtils.getVersionName() + "", 0,
                "4", "", "", "");
        try {
            if (WebviewTypeUtil.isX5(getIWebview())) {
                // When the page already defines QF as a function, nothing is injected. Otherwise
                // the video, wap and main scripts run one after another, each started from the
                // previous one's callback, and then QFH5ready is called if the page defines it.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String resultValue) {
                        if (!"true".equals(resultValue)) {
                            LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getEnvContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getClientContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getSessionContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){" + "QFH5ready();" + "}", null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // After injection, a pending toComment jumps once to
                                                            // the replies and is then cleared.
                                                            if (SystemPostActivity.isPraiseShown(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPraiseShown(SystemPostActivity.this, false);
                                                                JsBridgeUtil.evaluateJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" + "client_view_reply();" + "}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String resultValue) {
                        if (!"true".equals(resultValue)) {
                            LogUtils.print("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getTokenContext(SystemPostActivity.this)), new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getSlotContext(SystemPostActivity.this)), new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(SystemPostActivity.getViewportContext(SystemPostActivity.this)), new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridgeUtil.evaluateJsWithCallback(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){" + "QFH5ready();" + "}", new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isPraiseShown(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPraiseShown(SystemPostActivity.this, false);
                                                                JsBridgeUtil.evaluateJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){" + "client_view_reply();" + "}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }

            // Loading is done: the refresh spinner stops and share is enabled again after
            // onPageStarted disabled it.
            swipeRefreshLayout.setRefreshing(false);
            isLoadFinished = true;
            icon_share.setEnabled(true);
            if (isFirstLoad) {
                isFirstLoad = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新进度
     */
    public final void updateProgress(int progress) {
        // Ignored while stopProgress is true. Progress 100 hides the bar, shows the bottom bar and
        // stops the refresh spinner, and any other value shows the bar.
        try {
            if (stopProgress){
                return;
            }
            if (progressbar != null) {
                progressbar.setProgress(progress);
            }
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
                linBottom.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册选取图片
     */
    public final boolean openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the web view the chooser is handled here, and the callback is
        // handed to the photo dialog for the chosen files.
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.showFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * 相册选取图片（X5）
     */
    public final boolean openX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        // X5 counterpart that hands the callback to the same dialog's TBS file-chooser path.
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.showTbsFileChooser(valueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * X5 version of the navigation rules: tel: opens the dialer, the app scheme goes through
     * jumpByUrl, http(s) reloads the post below API 26, and other schemes open an app that
     * resolves them. The result is true below API 26 or when handled, so from API 26 on http(s)
     * and unresolved schemes load in the web view.
     */
    public final boolean handleUrlOverride(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", request.getUrl().toString() + "");
        String url = request.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            //说明是拨打电话
            Uri intent_uri = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, intent_uri);
            startActivity(intent_call);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jumpByUrl(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                reloadWebview();
            }
        } else {
            //处理调起第三方应用
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    //计算当前帖子内页数
    public final int calcPageCount(int n) {
        // Pages of ten replies, rounded up, with at least one page: 0 gives 1, 10 gives 1, 11
        // gives 2 and 25 gives 3.
        return (n == 0) ? 1 : ((n / 10) + ((n % 10) > 0 ? 1 : 0));
    }


    //跳转到打赏界面
    public final void jumpToRewardPage() {
        // Asks the page to start its reward flow. RewardPageEvent carries no tag, so every open
        // post page does this.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }


    /**
     * The event has no tag, so every open post page reacts: cookies are synced and flushed, the
     * post data reloads, and the task timer restarts on the next resume.
     */
    public void onEvent(final LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            setWebCookie();
            flushWebCookie();
            reloadWebview();
        }
        needRefreshTask = true;
    }

    public void onEvent(final WebviewLoginEvent event) {
        // Only for this page: when the user is still not logged in and the page asked for a
        // callback, that callback receives status 0 with an error.
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null && !LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "登录失败");
            String needLoginUrl = "javascript:" + event.getCallbackName() + "(0," + jsonObject.toString() + ");";
            getIWebview().loadUrl(needLoginUrl);
        }
    }

    public void onEvent(final QfH5_JumpBindMobileEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // On a bind success the callback receives uid, name, face, device id and phone with status
        // 1, and the post data reloads. On failure it receives status 0 with an error.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = LoginManager.getInstance().getUid() + "";
            String username = LoginManager.getInstance().getUserName() + "";
            String user_headpic = LoginManager.getInstance().getFaceUrl() + "";
            String device_id = JumpUtils.getDeviceId() + "";
            String mobile = LoginManager.getInstance().getPhone() + "";
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", username);
            jsonObject.put("face", user_headpic);
            jsonObject.put("deviceid", device_id);
            jsonObject.put("phone", mobile);
            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            reloadWebview();
        } else {
            //失败
            jsonObject.put("error", "绑定手机失败");
            JsBridgeUtil.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Navigation rules for the string callbacks: tel: opens the dialer, the app scheme goes
     * through jumpByUrl, http(s) opens in a new SystemWebviewActivity, and other schemes open an
     * app that resolves them. It returns true in every case, so the web view does not load any
     * navigation that reaches here.
     */
    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            //说明是拨打电话
            Uri intent_uri = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, intent_uri);
            startActivity(intent_call);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jumpByUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            //处理调起第三方应用
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void onEvent(final CaptureEvent event) {
        // Logged before the tag check. A fixed sentinel content string is answered as a cancel
        // with status 2, and any other content is the scan result with status 1.
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!eventTag.equals(event.getTag()))
            return;
        if (!event.getContent().equals("qianfan##1024")) {
            //扫描成功
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());
            JsBridgeUtil.callback(getIWebview(), 1, jsonObject.toString(), event.getCallbackName());
        } else {
            //失败
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsBridgeUtil.callback(getIWebview(), 2, jsonObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(final ReplyEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // A thread reply from the page opens the reply dialog when logged in and loaded and when
        // the permission and face-auth checks pass. When not logged in it opens login instead.
        if (LoginManager.getInstance().isLogin()) {
            canShareClear = false;
            if (url == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PermissionUtils.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            // The thread-starter label goes in the title and the author uid as the hint argument.
            showReplyDialog("0", "回复 ", getReplyHint(), targetUid + "",
                    null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Turns any value into a JSON string literal, so double quotes and backslashes in names are
     * escaped for the JS calls built from it. a"b becomes "a\"b", and null becomes "null".
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    /**
     * Answers the page's address request with status 1 and the event's id.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        JsBridgeCaller.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        event.getTag().equals(eventTag);
    }

    /**
     * A like started by the page: autoPlay makes likePost answer the page's own callback name.
     */
    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        autoPlay = true;
        invokeJsCallback("" + event.getJsCallbackName());
    }

    public void onEvent(RewardPageEvent event) {
        jumpToRewardPage();
    }

    /**
     * Follow toggle: state 1 (following) sends action 0 to unfollow, and anything else sends 1 to
     * follow. It shares the busy flag with likePost, so neither starts while the other is running.
     */
    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        final int action = event.getFollowState() == 1 ? 0 : 1;
        if (followInProgress) {
            return;
        }

        try {
            followInProgress = true;
            if (action == 1) {
                showProgressDialog("正在关注用户...");
            } else if (action == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            // Shows the dialog that showProgressDialog just created. A failure to show it is
            // printed, and the request still goes out.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user to follow is replyFloor, the author uid set by applyForumParams.
        RetrofitClient.getInstance().create(FaceAuthService.class).followUser("" + replyFloor, action).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> ret) {
                // Only ret 0 tells the page, passing the action. A follow also records task type
                // 2.
                if (ret.getRet() == 0) {
                    JsBridgeCaller.evaluate(getWebviewHolder(SystemPostActivity.this), event.getCallbackName() + "(" + action + ");");
                    if (action == 1) {
                        // 0==取消关注， 1==关注
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        //关注
                        TaskRecordUtil.recorder.recordTask(getHeaderContext(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int type) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

            }

            @Override
            public void onAfter() {
                try {
                    // Clears the busy flag and dismisses the dialog on the UI thread, whatever the
                    // result was.
                    SystemPostActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCommentMode(SystemPostActivity.this, false);
                            if (!SystemPostActivity.this.isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                                getProgressDialog(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Matched on threadId rather than eventTag, so every open page of the same thread handles a
     * reply to it. It sends the new reply to the page, then updates the reply badge and the page
     * total.
     */
    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(threadId)) {
                return;
            }
            TaskRecordUtil.recorder.recordTask(mContext, 4);
            String pid = "0";
            // allowReply true means a floor reply and sends its pid; false sends "0".
            if (allowReply) {
                pid = extraParam;
            }
            // Single quotes in the reply text are escaped with a backslash before the text goes
            // into the JS call.
            pageUrl = (event.getReplyContent() + "").replace("'", "\\'");

            //处理表情
            Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
            // Each [s:N] code that matches an expression becomes an inline 24 by 24 base64 PNG,
            // and line breaks are removed once any code is replaced. Local icons are decoded from
            // file and others are loaded through BitmapLoader.
            Matcher matcher = pattern.matcher(pageUrl);
            while (matcher.find()) {
                String exString = matcher.group();
                for (ExpressionClassification mclass : ExpressionManager.getInstance().getExpressionList()) {
                    for (EveryExpression expression : mclass.allExpression) {
                        if (expression.getName().equals(exString)) {
                            String icon = expression.getLocalSmilePath();
                            Bitmap bitmap = icon.startsWith(ExpressionManager.LOCAL_PREFIX) ?
                                    BitmapFactory.decodeFile(icon) : BitmapLoader.loadBitmap(mContext, icon);
                            String imageBase64 = "<img src='data:image/png;base64," + Base64Util.bitmapToBase64(bitmap) + "' " + "width='24' height='24' />";
                            //转换表情到H5
                            pageUrl = pageUrl.replace(exString, imageBase64);
                            //去掉换行符
                            pageUrl = pageUrl.replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            // toJsString quotes the pid, names and avatars. The reply text is inserted as prepared
            // above.
            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(LoginManager.getInstance().getUserName()) + "," + toJsString(LoginManager.getInstance().getFaceUrl()) + "," + pageUrl + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);

            if (JsBridgeChecker.isX5WebView(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url
                        , new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                LogUtils.e("onReceiveValue", "s==>" + s);
                            }
                        });
            }

            // collectState is the reply total, and the badge shows it after the increment.
            collectState++;
            tv_reply_num.setText(String.valueOf(collectState));
            tv_reply_num.setVisibility(View.VISIBLE);
            refreshReplyView();

            // authorName holds the reply count as text: 20 becomes 21, and calcPageCount(21) sets
            // the total to 3 pages for the indicator.
            int count = Integer.parseInt(authorName);
            count++;
            authorName = count + "";
            hideFlag = calcPageCount(count);
            int page = currentPage;
            updatePageInfo(hideFlag, page);

            // Reply task info is shown one second later.
            ThreadUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        SystemPostActivity.this.postBottomRedPacket.setReplyTaskInfo(event.getTask_reply_info());
                        SystemPostActivity.this.postBottomRedPacket.showReplyTask(event.getTask_reply_info());
                    }
                }
            }, 1000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyToFloorEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            // Opens the native floor reply. The tid, the floor and the pid must all parse as ints.
            ReplyUtils.openReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
        }
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(eventTag)) {
                return;
            }
            // The current page follows the scroll only while it is within the total, and the
            // indicator then shows page/total.
            if (currentPage <= hideFlag) {
                currentPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + hideFlag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyRequestEvent event) {

        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // forumId2 0 means the post has not loaded yet.
        if (forumId2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        // 游客模式
        if (!PermissionUtils.checkGuestPermission(mContext, 3)) {
            return;
        }

        if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
            return;
        }

        String flloor = event.getUserName();
        String uidName = flloor;
        // A user tag containing the thread-starter word appends (楼主) to the name shown in the
        // title.
        if (!TextUtils.isEmpty(event.getUserTag())) {
            if (event.getUserTag().contains("楼主")) {
                uidName += "(楼主)";
            }
        }

        showReplyDialog(event.getPid(), "回复", uidName, event.getReplyHint(), null, 1, null);
        // Set after the dialog request, so the later reply success sends this floor's pid.
        allowReply = true;
        extraParam = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.debug("devuser", "postActivity rewardlist");
        event.getPosition();
        event.getUid();
        String text = event.getHeaderText();
        Intent intent = new Intent(this, RankListActivity.class);
        // Opens the reward ranking with the tid as an int, or 0 when the id is empty.
        int tid = !StringUtils.isEmpty(threadId) ? Integer.valueOf(threadId) : 0;
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", text);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // A refresh request from this page goes back to page 1 and reloads, including the settings
        // check.
        resetPageState();
        initPostData();
    }

    public void onEvent(RefreshPostEvent event) {
        // The event has no tag, so every open post page goes back to page 1 and reloads.
        resetPageState();
        initPostData();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        // Uses the values from QfH5_SetShareInfoEvent: shareTitle holds the title, categoryName
        // the link and postTime the description.
        ShareDialog shareDialog = new ShareDialog(mContext, getSupportFragmentManager(), threadId + "", shareTitle + "", categoryName + "", postTime + "",
                shareImageUrl + "", 0, shareType, wxParams, directUrl);
        Bitmap bitmap = getIWebview().getIView().getDrawingCache();
        shareDialog.setShareBitmap(bitmap);
        // Platforms 1 to 6 call the matching ShareDialog method or the mini-program share. Any
        // other code reports an error to the page's share callback, if one was set.
        switch (event.getPlatform()) {
            case 1:
                shareDialog.shareToWechat();
                break;
            case 2:
                shareDialog.shareToWechatMoment();
                break;
            case 3:
                shareDialog.shareToQQ();
                break;
            case 4:
                shareDialog.shareToQzone();
                break;
            case 5:
                shareDialog.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity(threadId + "", shareTitle + "", categoryName + "", postTime + "",
                        shareImageUrl + "", 0, shareType, extraInfo);
                MiniProgramUtils.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsBridgeCaller.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // The page's link goes to categoryName, its description to postTime and its app link to
        // extraInfo. The open-share event reads them back from the same fields.
        shareTitle = event.getTitle() + "";
        categoryName = event.getUrl() + "";
        shareImageUrl = event.getImage() + "";
        postTime = event.getDescription() + "";
        shareType = event.getShareType();
        extraInfo = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareTitle + "; shareLink : " +
                categoryName + ": sahreimg: " + shareImageUrl + "; sharecontent: " + postTime + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // A share result reaches the page only when a share callback was set and the info came
        // from the new JS (fromNewJs, read as isShared). The callback runs 500 ms later on the
        // container.
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject shareInfo = new JSONObject();
                        shareInfo.put("type", event.getPlatType());
                        if (isShared(SystemPostActivity.this)) {
                            JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 1, shareInfo.toString(), getBaseUrl(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        // Failure counterpart: status 0 with the failure reason, under the same conditions and
        // with the same delay.
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject shareInfo = new JSONObject();
                    shareInfo.put("error", event.getFailedReason() + "");
                    if (isShared(SystemPostActivity.this)) {
                        JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 0, shareInfo.toString(), getBaseUrl(SystemPostActivity.this));
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Only type 2 is handled: hideMenu 1 hides share and collect, and any other value shows
        // them.
        int type = event.getType();
        if (type == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // hide 1 hides the panel's share entry and any other value shows it. Nothing happens
        // before a load has built the panel.
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (menuController != null) {
                menuController.setShareHidden(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (menuController != null) {
                menuController.setShareHidden(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // hideOut 1 hides the panel's open-outside entry and any other value shows it. Nothing
        // happens before a load has built the panel.
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (menuController != null) {
                menuController.setOpenOutsideHidden(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (menuController != null) {
                menuController.setOpenOutsideHidden(false);
            }
        }
    }

    public void onEvent(ExitPostEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Type 1 opens the main tab screen in a new task before this page finishes, and other
        // types only finish.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Handles reward results from source 1 only. Status 1 with type 4 answers the page with
        // the gold amount and the description. Type 3 stores the order for PayResultEvent. Status
        // 2 answers with the error.
        if (event.getSource() != 1) {
            return;
        }
        int status = event.getStatus();
        String text = "";
        if (status == 1) {
            if (event.getRewardType() == 4) {
                try {
                    String content = event.getRewardInfo().getContent();
                    if (!StringUtils.isEmpty(content) || !StringUtils.isEmpty(content = event.getRewardInfo().getContent())) {
                        text = content;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", event.getGold());
                    jsonObject.put("desc", text);
                    JsBridgeCaller.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardType() == 3) {
                // 记下订单信息，支付结果回来时再通知 H5
                currentPage3 = event.getOrderId();
                bottomBarRatio = event.getGold();
                forumIdText = event.getRewardDescription();
            }
        } else if (event.getStatus() == 2) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "" + event.getErrorMessage());
            JsBridgeCaller.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {

        try {
            // No tag check: the event's object is converted to JSON, open and err are added, and
            // the result is sent wrapped in an array with open as the status.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            }
            jsonObject.put("open", (event.open));
            jsonObject.put("err", event.err);
            jsonArray.add(jsonObject);
            JsBridgeCaller.callback(getIWebview(), event.open, jsonArray.toString(), event.getFunctionName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(TaskProgressEvent event) {
        // Rebinds the progress view to this thread.
        TaskProgressManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    public void onEvent(PayResultEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Result code 9000 for the stored reward order calls client_reward_success with uid, face,
        // name, type 2, the gold and the description. 9000 for another order answers the payment
        // callback with the order id after 200 ms. Any other code is passed through as the status,
        // together with the result text.
        if (event.getResultCode() == 9000 && currentPage3 == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + LoginManager.getInstance().getUid() + "," +
                    toJsString(LoginManager.getInstance().getFaceUrl()) + "," + toJsString(LoginManager.getInstance().getUserName()) + ",2," + bottomBarRatio + "," + toJsString(forumIdText) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else if (event.getResultCode() == 9000) {
            ThreadUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    JsBridgeCaller.callback(getWebviewHolder(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            JsBridgeCaller.callback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }

    public void onEvent(ReplyConfigEvent event) {
        if (event.getTag().equals(VIEW_TYPE_19)) {
            // Paging and anonymity parameters from the page, used by the next getPostData call.
            anonymousFlag = event.getAnonymousFlag();
            pageSize = event.getPageSize();
            loadingProgress = event.getLoadingProgress();
        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent openShareDialogEvent) {
        if (openShareDialogEvent.getTag().equals(VIEW_TYPE_19)) {
            try {
                showShareDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(PaiUploadSuccessEvent UploadPaiSuccessEvent) {
        // pageUrl2 holds the callback name set by PostSideEvent. Without it, the upload result is
        // not reported.
        if (TextUtils.isEmpty(pageUrl2)) {
            return;
        }

        String sid = UploadPaiSuccessEvent.getSid() + "";
        String uid = LoginManager.getInstance().getUid() + "";

        JSONObject obj = new JSONObject();
        obj.put("sid", sid);
        obj.put("uid", uid);
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), pageUrl2);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(PaiUploadFailedEvent event) {
        if (TextUtils.isEmpty(pageUrl2)) {
            return;
        }
        JSONObject obj = new JSONObject();
        // A failure reports status 0 with the configured pai name followed by a failure text.
        String errDesc = ConfigHelper.getPaiName(mContext) + "发布失败";
        obj.put("error", errDesc + "");
        JsCallbackHelper.invoke(getIWebview(), 0, obj.toJSONString(), pageUrl2);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent postSideEvent) {
        boolean state = VIEW_TYPE_19.equals(postSideEvent.getTag());
        if (state == false) return;
        // Stores the callback for local-circle upload results.
        pageUrl2 = postSideEvent.getFunctionName();
    }

    public void onEvent(ForumUploadFailedEvent event) {
        // pageTitle holds the callback name set by PostThreadEvent. A failure reports status 2.
        if (TextUtils.isEmpty(pageTitle)) {
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("error", "帖子发布失败");
        JsCallbackHelper.invoke(getIWebview(), 2, obj.toString(), pageTitle);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(ForumPublishSuccessEvent UploadPublishForumSuccessEvent) {
        if (TextUtils.isEmpty(pageTitle)){
            return;
        }

        // A publish success reports status 1 with tid, fid, title and the current uid.
        String tid = UploadPublishForumSuccessEvent.getTid() + "";
        String fid = UploadPublishForumSuccessEvent.getFid() + "";
        String title = UploadPublishForumSuccessEvent.getTitle() + "";
        String uid = LoginManager.getInstance().getUid() + "";

        JSONObject obj = new JSONObject();
        obj.put("tid", tid);
        obj.put("fid", fid);
        obj.put("title", title);
        obj.put("uid", uid);
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), pageTitle);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent QfH5_jumpNewWebviewEvent) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        String callback = "" + QfH5_jumpNewWebviewEvent.getFunctionName();
        // An empty callback name stops first, and the event is then matched on its source tag
        // rather than on getTag.
        if (TextUtils.isEmpty(callback)) return;
        if(!VIEW_TYPE_19.equals(QfH5_jumpNewWebviewEvent.getFromTag())) {
            return;
        }
        JsCallbackHelper.invoke(getIWebview(), 1, "", QfH5_jumpNewWebviewEvent.getFunctionName());
    }

    public void onEvent(PostThreadEvent postThreadEvent) {
        boolean state = VIEW_TYPE_19.equals(postThreadEvent.getTag());
        if (state == false) return;
        // Stores the callback for forum publish results.
        pageTitle = postThreadEvent.getFunctionName();
    }

    /**
     * 礼物回调事件
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        // A success reports the order id, gift name and count with status 1. A failure sends an
        // empty object with status 0.
        boolean state = VIEW_TYPE_19.equals(giftResultEvent.getTag());
        if (state == false) return;
        JSONObject obj = new JSONObject();
        if (giftResultEvent.getIsSuccess() == 1) {
            obj.put("order_id", giftResultEvent.getOrderId());
            obj.put("name", giftResultEvent.getDisplayEntity().getGiftName());
            obj.put("num", giftResultEvent.getDisplayEntity().getGiftCount());

            JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            JsCallbackHelper.invoke(getIWebview(), 0, obj.toString(), giftResultEvent.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }


    public void onEvent(SendRedPacketEvent event) {
        // Reloads when a red packet is sent to this thread. The ids are compared as text, so
        // threadId must be in plain integer form: "07" does not match 7.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getTargetId()))) {
                initPostData();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        // Reloads the same way when a red packet of this thread is received.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getId()))) {
                initPostData();
            }
        }
    }

    public void onEvent(JsUploadEvent event) {
        boolean state = event.getTag().equals(VIEW_TYPE_19);
        if (!state) return;

        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Passes the upload state and the JSON list of URLs straight to the page callback.
        JsCallbackHelper.invoke(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        boolean state = event.getTag().equals(VIEW_TYPE_19);
        if (!state) return;
        LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // directUrl holds the share word and forumName the callback name. An empty word is
        // answered with status 2 and an error.
        directUrl = event.getWord();
        forumName = event.getJsCallbackName();

        if (!TextUtils.isEmpty(directUrl)) {
            JsCallbackHelper.invoke(getIWebview(), 1, "", forumName);
        } else {
            JSONObject obj = new JSONObject();
            obj.put("error", "口令不能为空哦");
            JsCallbackHelper.invoke(getIWebview(), 2, obj.toString(), forumName);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // No tag check: answers the page with the order id and the package id.
        JSONObject obj = new JSONObject();
        obj.put("order_id", event.getOrder_id());
        obj.put("package_id", event.getPackage_id());
        JsCallbackHelper.invoke(getIWebview(), 1, obj.toString(), event.getFuncationName());
    }

    public void onEvent(JsReplyEvent event) {
        if (VIEW_TYPE_19.equals(event.getTag())) {
            // A reply started by the page: unless face-auth limits it, the reply dialog opens with
            // replyForbidden 2 and a map that carries the page's params, its request URL, its
            // callback name and this page's tag.
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)){
                return;
            }
            Map<String, String> bundle = new HashMap<>();
            bundle.put("additionalParams", event.getAdditionalParams());
            bundle.put("requestUrl", event.getRequestUrl());
            bundle.put("callbackName", event.getJsCallbackName());
            bundle.put("jsTag", VIEW_TYPE_19);
            showReplyDialog("",  "回复 ", buildAuthorLabel(), String.valueOf(0), event.getContent(), 2, bundle);
        }
    }

    public void onEvent(CustomForumReplyEvent customForumReplyEvent) {
        if (VIEW_TYPE_19.equals(customForumReplyEvent.getTag())) {
            // A custom reply is done: the reply badge goes up by one, and the callback params are
            // returned with is_anonymous added. The params must be a JSON object.
            collectState = collectState + 1;
            tv_reply_num.setText(String.valueOf(collectState));
            JSONObject jsonObject = JSON.parseObject(customForumReplyEvent.getCallbackParams());
            jsonObject.put("is_anonymous", customForumReplyEvent.getAnonymous());
            JsCallbackHelper.invokeWithData(getIWebview(), jsonObject.toString(), customForumReplyEvent.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        if (VIEW_TYPE_19.equals(updateInsipreTask.getTag())) {
            // Refreshes the red-packet task info.
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        // No tag check. The share panel must already exist from a load, because it is shown with
        // the given list.
        List<CusShareEntity> temp = cusShareEvent.getList();
        menuController.setShareList(temp);
        menuController.show(getIWebview());

    }

    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // During full-screen video, a video wider than it is tall turns the screen to landscape.
        if ((customViewCallback != null || customViewCallback3 != null) && VIEW_TYPE_19.equals(fullVideoSizeEvent.getTag())) {
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (VIEW_TYPE_19.equals(preloadInspireEvent.getTag())) {
            // Preloads the incentive ad and records that it did, so the reward activity can be
            // told.
            hasPreload = true;
            InspireAdHelper.INSTANCE.preload(mContext, preloadInspireEvent.getType(), VIEW_TYPE_19);
        }
    }

    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (VIEW_TYPE_19.equals(inspireVideoEvent.getTag())) {
            // Keeps the callback name for the result, then opens the reward video with the type,
            // this tag and the preload flag.
            inspireJsCallbackName = inspireVideoEvent.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            intent.putExtra("wap_tag", VIEW_TYPE_19);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(AdVideoResultEvent adVideoResultEvent) {
        if (adVideoResultEvent != null && VIEW_TYPE_19.equals(adVideoResultEvent.getTag())) {
            // Clears the preload flag and passes the result to the stored callback.
            hasPreload = false;
            InspireAdHelper.INSTANCE.sendResult(getIWebview(), adVideoResultEvent.getResultCode(), adVideoResultEvent.getResultData(), inspireJsCallbackName);
        }
    }

    public void onEvent(TaskRefreshEvent event) {
        if (event != null && VIEW_TYPE_19.equals(event.getTag())) {
            TaskProgressManager.getInstance().refresh();
        }
    }

    public void onEvent(SaveImageEvent saveImageEvent) {
        if (saveImageEvent != null && VIEW_TYPE_19.equals(saveImageEvent.getTag())) {
            // Saves the image and shows a toast with success or with the error message.
            ImageSaveUtil.save(saveImageEvent.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    Toast.makeText(getMenuContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(getLaunchContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // ---- Added in the merge: accessors and helpers that the method bodies call but no piece
    // defined. Each static accessor reads or writes the field its call sites use; the helpers
    // forward to the method of this class that does the named work.

    // Fields that only these accessors use (no piece declared them).
    public int hotPings;
    /**
     * Holds is_hide_poster, written through setPageStartIndex.
     */
    public int pageStartIndex;
    /**
     * Starts false, and the toolbar double-tap handler runs only while it is false.
     */
    public boolean swipeEnabled = false;
    public boolean showAward = false;

    // Context accessors: all return mContext, like getActivityContext/getViewContext above.
    public static Context getAppContext(SystemPostActivity a) { return a.mContext; }
    public static Context getBaseContext(SystemPostActivity a) { return a.mContext; }
    public static Context getBodyContext(SystemPostActivity a) { return a.mContext; }
    public static Context getBridgeContext(SystemPostActivity a) { return a.mContext; }
    public static Context getClientContext(SystemPostActivity a) { return a.mContext; }
    public static Context getContentContext(SystemPostActivity a) { return a.mContext; }
    public static Context getContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCoreContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCurrentContext(SystemPostActivity a) { return a.mContext; }
    public static Context getDisplayContext(SystemPostActivity a) { return a.mContext; }
    public static Context getEnvContext(SystemPostActivity a) { return a.mContext; }
    public static Context getEventContext(SystemPostActivity a) { return a.mContext; }
    public static Context getFooterContext(SystemPostActivity a) { return a.mContext; }
    public static Context getFrameContext(SystemPostActivity a) { return a.mContext; }
    public static Context getHeaderContext(SystemPostActivity a) { return a.mContext; }
    public static Context getHolderContext(SystemPostActivity a) { return a.mContext; }
    public static Context getHostContext(SystemPostActivity a) { return a.mContext; }
    public static Context getHostContext2(SystemPostActivity a) { return a.mContext; }
    public static Context getItemContext(SystemPostActivity a) { return a.mContext; }
    public static Context getLaunchContext(SystemPostActivity a) { return a.mContext; }
    public static Context getLayoutContext(SystemPostActivity a) { return a.mContext; }
    public static Context getMainContext(SystemPostActivity a) { return a.mContext; }
    public static Context getMenuContext(SystemPostActivity a) { return a.mContext; }
    public static Context getNavContext(SystemPostActivity a) { return a.mContext; }
    public static Context getOuterContext(SystemPostActivity a) { return a.mContext; }
    public static Context getOwnerContext(SystemPostActivity a) { return a.mContext; }
    public static Context getPageContext(SystemPostActivity a) { return a.mContext; }
    public static Context getPanelContext(SystemPostActivity a) { return a.mContext; }
    public static Context getPanelViewContext(SystemPostActivity a) { return a.mContext; }
    public static Context getRootContext(SystemPostActivity a) { return a.mContext; }
    public static Context getRuntimeContext(SystemPostActivity a) { return a.mContext; }
    public static Context getSceneContext(SystemPostActivity a) { return a.mContext; }
    public static Context getScreenContext(SystemPostActivity a) { return a.mContext; }
    public static Context getSessionContext(SystemPostActivity a) { return a.mContext; }
    public static Context getShellContext(SystemPostActivity a) { return a.mContext; }
    public static Context getSlotContext(SystemPostActivity a) { return a.mContext; }
    public static Context getStageContext(SystemPostActivity a) { return a.mContext; }
    public static Context getSurfaceContext(SystemPostActivity a) { return a.mContext; }
    public static Context getTokenContext(SystemPostActivity a) { return a.mContext; }
    public static Context getViewportContext(SystemPostActivity a) { return a.mContext; }
    public static Context getWorkContext(SystemPostActivity a) { return a.mContext; }

    // Loading view accessors: all return mLoadingView, like getLoadingPanel above
    // (getAnchorContext is only null-checked before the loading view is used).
    public static LoadingView getAnchorContext(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getDoneLoadingView(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingCore(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingCover(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingGlass(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingHolder(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingIndicator(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingRoot(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingSpinner(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingView(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingView2(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingWidget(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getResultLoadingView(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getRetryLoadingView(SystemPostActivity a) { return a.mLoadingView; }

    // Views, dialogs and helpers.
    public static IWebview getWebviewHolder(SystemPostActivity a) { return a.getIWebview(); }
    public static WapAppInterface getWapInterface(SystemPostActivity a) { return a.wapInterface; }
    /**
     * getWebViewController returns the same wapInterface as getWapInterface.
     */
    public static WapAppInterface getWebViewController(SystemPostActivity a) { return a.wapInterface; }
    /**
     * getOptionDialog returns loadingDialog, the page-jump dialog created in initView.
     */
    public static OptionDialog getOptionDialog(SystemPostActivity a) { return a.loadingDialog; }
    /**
     * getSharePanelDialog returns dialogHelper, the page dropdown.
     */
    public static PageDropdownView getSharePanelDialog(SystemPostActivity a) { return a.dialogHelper; }
    /**
     * getShareDialog returns the ProgressDialog2 created in init, which the long-press image share
     * uses.
     */
    public static ProgressDialog2 getShareDialog(SystemPostActivity a) { return a.shareDialog; }
    public static ProgressDialog getProgressDialog(SystemPostActivity a) { return a.progressDialog; }
    public static Handler getHandler(SystemPostActivity a) { return a.handler; }
    public static ReplyConfig getReplyConfig(SystemPostActivity a) { return a.replyConfig; }
    /**
     * The system and X5 full-screen callbacks live in separate fields, and onBackPressed and the
     * video-size event check both.
     */
    public static WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity a) { return a.customViewCallback; }
    public static void setCustomViewCallback(SystemPostActivity a, WebChromeClient.CustomViewCallback callback) { a.customViewCallback = callback; }
    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallbackX5(SystemPostActivity a) { return a.customViewCallback3; }
    public static void setX5ChromeCallback(SystemPostActivity a, IX5WebChromeClient.CustomViewCallback callback) { a.customViewCallback3 = callback; }
    public static WxParams getWxParams(SystemPostActivity a) { return a.wxParams; }
    public static void setWxParams(SystemPostActivity a, WxParams wxParams) { a.wxParams = wxParams; }

    // Post identity and share data (filled from the post params in loadPostData).
    public static String getPendingUrl(SystemPostActivity a) { return a.tid; }
    /**
     * setPendingUrl writes tid, and getPendingUrl and getPageUrl both read it.
     */
    public static void setPendingUrl(SystemPostActivity a, String tid) { a.tid = tid; }
    public static String getPageUrl(SystemPostActivity a) { return a.tid; }
    /**
     * setPageUrl writes pageUrl, the poster address, which getPageUrl does not read.
     * ForumReplySuccessEvent reuses pageUrl for the reply HTML.
     */
    public static void setPageUrl(SystemPostActivity a, String posterUrl) { a.pageUrl = posterUrl; }
    /**
     * getShareTitleValue returns threadId, which likePost and the reply dialog parse as an int.
     */
    public static String getShareTitleValue(SystemPostActivity a) { return a.threadId; }
    /**
     * getLastPostId and setReplyToId use forumId, the reply id sent with each load.
     */
    public static String getLastPostId(SystemPostActivity a) { return a.forumId; }
    public static void setReplyToId(SystemPostActivity a, String replyId) { a.forumId = replyId; }
    /**
     * forumId2 is the forum id and stays 0 until a load succeeds.
     */
    public static int getReplyCount(SystemPostActivity a) { return a.forumId2; }
    public static void setReplyCount(SystemPostActivity a, int fid) { a.forumId2 = fid; }
    public static int getShareCount(SystemPostActivity a) { return a.authorId; }
    public static void setShareCount(SystemPostActivity a, int authorUid) { a.authorId = authorUid; }
    /**
     * getZanCount reads anonymousFlag, which holds the is_anonymous value after a load.
     */
    public static int getZanCount(SystemPostActivity a) { return a.anonymousFlag; }
    public static void setZanCount(SystemPostActivity a, int anonymous) { a.anonymousFlag = anonymous; }
    /**
     * getHtmlUrl reads postTitle, the thread title used in reports and shares.
     */
    public static String getHtmlUrl(SystemPostActivity a) { return a.postTitle; }
    public static void setHtmlUrl(SystemPostActivity a, String title) { a.postTitle = title; }
    public static String getFullTitle(SystemPostActivity a) { return a.shareUrl; }
    public static void setTitle2(SystemPostActivity a, String shareLink) { a.shareUrl = shareLink; }
    /**
     * getUid returns shareContent, and getShareContent returns shareImageUrl.
     */
    public static String getUid(SystemPostActivity a) { return a.shareContent; }
    public static void setUid(SystemPostActivity a, String shareContent) { a.shareContent = shareContent; }
    public static String getShareContent(SystemPostActivity a) { return a.shareImageUrl; }
    public static void setContent(SystemPostActivity a, String shareImage) { a.shareImageUrl = shareImage; }
    public static void setShareTitle(SystemPostActivity a, String direct) { a.directUrl = direct; }
    public static void setShareImage(SystemPostActivity a, String editUrl) { a.mShareImgUrl = editUrl; }
    public static void setShareDesc(SystemPostActivity a, String desc) { a.shareDesc = desc; }
    /**
     * getForumName returns shareParam.
     */
    public static String getForumName(SystemPostActivity a) { return a.shareParam; }
    public static void setNickname(SystemPostActivity a, String replies) { a.authorName = replies; }
    /**
     * isNightMode and isBlackBarShow carry the red-packet id and the red-packet status.
     */
    public static int getCommentCount(SystemPostActivity a) { return a.isNightMode; }
    public static void setCommentCount(SystemPostActivity a, int packageId) { a.isNightMode = packageId; }
    public static int getReplyPage(SystemPostActivity a) { return a.isBlackBarShow; }
    public static void setReplyPage(SystemPostActivity a, int packageStatus) { a.isBlackBarShow = packageStatus; }
    /**
     * getLikeCount returns shareFlag.
     */
    public static int getLikeCount(SystemPostActivity a) { return a.shareFlag; }
    public static void setFontSize(SystemPostActivity a, int canDelete) { a.canDelete = canDelete; }
    public static void setDataVersion(SystemPostActivity a, int hidePosterContent) { a.dataVersion = hidePosterContent; }
    public static void setCurrentPage(SystemPostActivity a, int hotPings) { a.hotPings = hotPings; }
    public static void setPageStartIndex(SystemPostActivity a, int hidePoster) { a.pageStartIndex = hidePoster; }
    /**
     * getBaseUrl returns the share callback name, and isShared returns the fromNewJs flag.
     */
    public static String getBaseUrl(SystemPostActivity a) { return a.shareFunctionName; }
    public static boolean isShared(SystemPostActivity a) { return a.fromNewJs; }

    // Like, collect and reply counts.
    public static int getPageNumber(SystemPostActivity a) { return a.fid; }
    /**
     * getPageNumber and setTotalPages read and write fid, the liked state.
     */
    public static void setTotalPages(SystemPostActivity a, int liked) { a.fid = liked; }
    public static int getMediaPosition(SystemPostActivity a) { return a.mediaPosition; }
    public static void setMediaPosition(SystemPostActivity a, int collected) { a.mediaPosition = collected; }
    /**
     * getCollectState reads the same mediaPosition as getMediaPosition.
     */
    public static int getCollectState(SystemPostActivity a) { return a.mediaPosition; }
    /**
     * getSelectedIndex and setSelectedIndex use collectState, the reply total.
     */
    public static int getSelectedIndex(SystemPostActivity a) { return a.collectState; }
    public static void setSelectedIndex(SystemPostActivity a, int replies) { a.collectState = replies; }
    /**
     * setCommentMode writes followInProgress, the busy flag of the like and follow requests.
     */
    public static void setCommentMode(SystemPostActivity a, boolean inProgress) { a.followInProgress = inProgress; }
    public static boolean isAutoPlay(SystemPostActivity a) { return a.autoPlay; }
    public static void setAutoPlay(SystemPostActivity a, boolean autoPlay) { a.autoPlay = autoPlay; }
    public static void setShowAward(SystemPostActivity a, boolean show) { a.showAward = show; }

    // Paging.
    public static int getSourceType(SystemPostActivity a) { return a.hideFlag; }
    /**
     * getSourceType and setSourceType use hideFlag, the total page count; getTabIndex and
     * setTabIndex use currentPage.
     */
    public static void setSourceType(SystemPostActivity a, int totalPages) { a.hideFlag = totalPages; }
    public static int getTabIndex(SystemPostActivity a) { return a.currentPage; }
    public static void setTabIndex(SystemPostActivity a, int page) { a.currentPage = page; }
    /**
     * setPageSize and setPageNumber both write pageSize.
     */
    public static void setPageSize(SystemPostActivity a, int pageSize) { a.pageSize = pageSize; }
    public static void setPageNumber(SystemPostActivity a, int size) { a.pageSize = size; }
    public static int getVideoPosition(SystemPostActivity a) { return a.videoPosition; }
    /**
     * getSequence reads videoPosition, the same field getVideoPosition reads.
     */
    public static int getSequence(SystemPostActivity a) { return a.videoPosition; }
    /**
     * The int overload of setPraiseShown writes praiseState, and the boolean overload writes
     * toComment; Java picks the overload from the argument's type.
     */
    public static void setPraiseShown(SystemPostActivity a, int state) { a.praiseState = state; }

    // Flags and times.
    public static boolean isPraiseShown(SystemPostActivity a) { return a.toComment; }
    public static void setPraiseShown(SystemPostActivity a, boolean toComment) { a.toComment = toComment; }
    /**
     * isVideoPlaying and setHasShownShare use shared, the flag for the fixed poster address.
     */
    public static boolean isVideoPlaying(SystemPostActivity a) { return a.shared; }
    public static void setHasShownShare(SystemPostActivity a, boolean fixedPosterUrl) { a.shared = fixedPosterUrl; }
    public static boolean isSwipeEnabled(SystemPostActivity a) { return a.swipeEnabled; }
    /**
     * setVideoFullscreen writes isFullScreen.
     */
    public static void setVideoFullscreen(SystemPostActivity a, boolean fullScreen) { a.isFullScreen = fullScreen; }
    public static long getLastLoadTime(SystemPostActivity a) { return a.lastLoadTime; }
    public static void setLastLoadTime(SystemPostActivity a, long time) { a.lastLoadTime = time; }
    /**
     * getLastUpdateTime and setLastUpdateTime use lastClickTime, the time of the toolbar's first
     * tap.
     */
    public static long getLastUpdateTime(SystemPostActivity a) { return a.lastClickTime; }
    public static void setLastUpdateTime(SystemPostActivity a, long time) { a.lastClickTime = time; }
    /**
     * setLoading writes stopProgress, and false lets updateProgress run.
     */
    public static void setLoading(SystemPostActivity a, boolean stop) { a.stopProgress = stop; }

    // Static helpers that forward to the instance method doing the work.
    public static void showLoadingState(SystemPostActivity a) { a.loadPostData(); }
    /**
     * showLoadingState and refreshData both call loadPostData directly and skip initPostData's
     * settings check.
     */
    public static void refreshData(SystemPostActivity a) { a.loadPostData(); }
    /**
     * play builds the web view, which then starts the first load.
     */
    public static void play(SystemPostActivity a) { a.initWebview(); }
    /**
     * resetState runs the reply button's checks.
     */
    public static void resetState(SystemPostActivity a) { a.onReplyClicked(); }
    public static void closeKeyboard(SystemPostActivity a) { a.hideKeyboard(); }
    /**
     * openLink sends a like with the given callback name.
     */
    public static void openLink(SystemPostActivity a, String callbackName) { a.likePost(callbackName); }
    public static void loadPage(SystemPostActivity a, String message) { a.showProgressDialog(message); }
    /**
     * updateScrollRange sends the collect request for the given tid.
     */
    public static void updateScrollRange(SystemPostActivity a, int tid, int add) { a.collectPost(tid, add); }
    /**
     * onPostRefresh queues badge alignment.
     */
    public static void onPostRefresh(SystemPostActivity a) { a.alignCountViews(); }
    public static void onScrollState(SystemPostActivity a, int totalPages, int currentPage) { a.setPageIndicator(totalPages, currentPage); }
    /**
     * syncState rebuilds the share panel.
     */
    public static void syncState(SystemPostActivity a) { a.initShareMenu(); }
    public static void applyForumParams(SystemPostActivity a, Params params) {
        // The share and reply code of onEvent(ReplyEvent)/showShareDialog reads the forum id and
        // author uid under these names.
        a.url = params.getFid();
        a.targetUid = params.getTouid();
        // The follow and like requests name the author under this field.
        a.replyFloor = params.getTouid();
        // Saves the read history on every successful load.
        a.saveReadHistory(params);
    }
    /**
     * showPoster hands the captured bitmap to onPosterReady.
     */
    public static void showPoster(SystemPostActivity a, Bitmap bitmap) { a.onPosterReady(bitmap); }
    /**
     * reloadPage injects the bridge scripts after a page finishes.
     */
    public static void reloadPage(SystemPostActivity a) { a.injectWebJs(); }
    public static void setRefreshing(SystemPostActivity a, boolean enabled) { a.setRefreshEnabled(enabled); }
    public static void updateProgress(SystemPostActivity a, int progress) { a.updateProgress(progress); }
    /**
     * toggleLike resets paging to page 1.
     */
    public static void toggleLike(SystemPostActivity a) { a.resetPageState(); }

    /**
     * Saves the scroll position. An exception, such as a NumberFormatException from a non-numeric
     * thread id, is printed instead of thrown.
     */
    public static void resumeVideo(SystemPostActivity a) {
        try {
            a.saveViewState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean onShowFileChooser(SystemPostActivity a, android.webkit.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        return a.openFileChooser(callback, params);
    }

    public static boolean onShowFileChooserCompat(SystemPostActivity a, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return a.openX5FileChooser(callback, params);
    }

    /**
     * The system kernel's request callback uses the WebResourceRequest rules, and the string
     * callbacks of both kernels use the string rules.
     */
    public static boolean shouldOverrideUrl(SystemPostActivity a, WebResourceRequest request) {
        return a.afterShouldOverrideUrlLoading(request);
    }

    public static boolean shouldOverrideUrlString(SystemPostActivity a, String url) {
        return a.afterShouldOverrideUrlLoading(url);
    }

    /**
     * The X5 request callback uses handleUrlOverride.
     */
    public static boolean shouldOverrideCompat(SystemPostActivity a, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return a.handleUrlOverride(request);
    }

    // Instance helpers.
    public final void submitReply(String pageTitle, String titlePre, String titleAfter, String replyHint, String at, int replyForbidden, Map<String, String> map) {
        requestReplyConfig(pageTitle, titlePre, titleAfter, replyHint, at, replyForbidden, map);
    }

    public final void showReplyDialog(String pageTitle, String titlePre, String titleAfter, String replyHint, String at, int replyForbidden, Map<String, String> map) {
        requestReplyConfig(pageTitle, titlePre, titleAfter, replyHint, at, replyForbidden, map);
    }

    /**
     * The reply hint is the same thread-starter label that buildAuthorLabel builds.
     */
    public final String getReplyHint() {
        return buildAuthorLabel();
    }

    /**
     * invokeJsCallback sends a like that answers the page's callback name.
     */
    public final void invokeJsCallback(String callbackName) {
        likePost(callbackName);
    }

    public final void refreshReplyView() {
        alignCountViews();
    }

    public final void updatePageInfo(int totalPages, int currentPage) {
        setPageIndicator(totalPages, currentPage);
    }

    /**
     * Reuses the share panel as widgetHolder, building it first when no load has.
     */
    public final void initShareDialog() {
        if (menuController == null) {
            initShareMenu();
        }
        widgetHolder = menuController;
    }

    /**
     * reloadWebview reloads the post data through initPostData rather than reloading the web
     * view's current page.
     */
    public final void reloadWebview() {
        initPostData();
    }

    /**
     * Below API 26, http links reload the post the same way.
     */
    public final void handleHttpUrl() {
        reloadWebview();
    }

    /**
     * Syncs cookies for the site domain with a leading dot.
     */
    public final void setWebCookie() {
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtils.getString(R.string.site_domain));
    }

    /**
     * Writes the system CookieManager's cookies to storage.
     */
    public final void flushWebCookie() {
        android.webkit.CookieManager.getInstance().flush();
    }

    public final void startScreenShotListen() {
        registerCropScreenShare();
    }

    /**
     * Stops screenshot listening and sends the content-detail report; onDestroy calls it.
     */
    public final void releaseResources() {
        stopScreenShotListen();
        reportContentDetail();
    }

    /**
     * Opens the main tab screen, then finishes this page.
     */
    public void finishAndGoToMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
