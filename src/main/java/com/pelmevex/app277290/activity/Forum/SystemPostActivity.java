package com.pelmevex.app277290.activity.Forum;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.wedgit.PostAwardTip;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.dialog.PhotoDialog;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import webview.WebviewSettings;
import bridge.SupportBridge;
import event.EventBus2;
import widget.WidgetHolder;
import chooser.FileChooserHelper;

public class SystemPostActivity extends BaseActivity {
    /**
     * Public static final ints are compile-time constants copied into any class that reads them.
     * Changing a value means recompiling those callers too.
     */
    public static final int ACTION_FIRST = 1;
    public static final int ACTION_SECOND = 2;
    public static final int SOURCE_FIRST = 1;
    public static final int SOURCE_SECOND = 2;
    public static final int SOURCE_THIRD = 3;
    /**
     * Also inlined into callers at compile time. It must not clash with any other request code
     * this activity compares against.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Static, so this flag is shared by every instance of this activity and keeps its value for
     * the whole process, not just one screen. Opening a second post sees what the first one set.
     */
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;

    /**
     * ButterKnife writes these fields from generated code, so they must stay non-private and
     * non-static. They are null until the binding runs.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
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
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public String posterName;
    public String directUrl;
    public String inspireJsCallbackName;
    public String pageTitle;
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
    public int replyFloor;
    public ProgressDialog2 shareDialog;
    public int fontSize;
    public String pageUrl2;
    public int dataVersion;
    public String shareTitle;
    public PhotoDialog photoDialog;
    public int gfCategoryId;
    public String pageText;
    public float webScale;
    public String pageUrl;
    public int fid;
    public int shareType;
    public boolean isReplying;
    public int collectState;
    public long startTime;
    public String forumIdText;
    /**
     * Holds the platform android.webkit callback. The X5 callback below is a separate, unrelated
     * type, so each engine's full-screen callback needs its own field.
     */
    public WebChromeClient.CustomViewCallback customViewCallback2;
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
    public int authorId;
    public WxParams wxParams;
    public int targetId;
    public String initialUrl = null;
    /**
     * Starts as the string "0" rather than null.
     */
    public String forumId = "0";
    public int commentCount = 0;
    public int likeCount = 0;
    public boolean followInProgress = false;
    public boolean allowReply = true;
    public String extraParam = "";
    public String extraText = "";
    public boolean hasCollected = false;
    public boolean hasLiked = false;
    public boolean shared = false;
    public boolean canShare = true;
    public boolean firstLoad = true;
    public boolean isFullScreen = false;
    public int anonymousFlag = 0;
    public int pageSize = 2;
    public int loadingProgress = 0;
    public int currentPage = 1;
    public int hideFlag = 1;
    public int point = 0;
    public boolean hasPreload = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Messages posted through it therefore run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * A start of 0 means no event is recorded yet. Any elapsed-time check against the clock
     * therefore lets the first event through.
     */
    public long lastClickTime = 0L;
    public long lastLoadTime = 0L;
    public int pageState = 0;
    public boolean isCollectLocked = false;
    public boolean isPosting = false;
    public boolean canManage = false;
    public boolean hasHotReply = false;
    public long lastClickTime2 = 0L;
    public boolean autoPlay = false;
    public boolean fromNewJs = false;
    public boolean showBottom = true;
    public boolean pageClosed = false;
    public boolean webViewReady = false;
}
