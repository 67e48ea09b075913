package com.pelmevex.app277290.activity.Forum;

import settings.AppSettings;
import settings.SettingsReceivedListener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import webview.IWebview;
import webview.WebviewSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.pelmevex.app277290.wedgit.dialog.PhotoDialog;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import task.TaskProgressManager;

import like.EventBus2;

import pref.PrefUtil;

import debug.DebugFunction;

import share.ShareConfig;

import helper.FileChooserHelper;

import user.LoginManager;

public class SystemPostActivity extends BaseActivity {

    public static final int DEFAULT_PAGE_SIZE = 2;
    public String pageUrl2;
    public String postTime;
    public String pageText;
    public WebviewSettings customViewCallback;
    public ViewStub viewStub;
    public OptionDialog loadingDialog;
    public FileChooserHelper jsBridge;
    public PageDropdownView dialogHelper;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    @BindView(R.id.cover)
    View cover;

    public ProgressDialog2 shareDialog;
    public String forumName;
    public PhotoDialog photoDialog;
    public int bottomBarHeight;
    public String eventTag;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    public float bottomBarRatio;
    public String shareTitle;
    public int forumId2;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public int authorType;
    public long startTime;
    public String forumIdText;
    public WebChromeClient.CustomViewCallback customViewCallback2;
    public int replyNum;
    public int sumPage;
    public int sourceType;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public String authorId;
    public EventBus2 eventBus;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_page)
    TextView tvPage;

    public String authorName;
    public int shareType;
    public WxParams wxParams;
    public int sourceId;
    public String threadId = null;
    public String forumId = "0";
    public int likeCount = 0;
    public boolean followInProgress = false;
    public boolean allowReply = true;
    public String extraParam = "";
    public String extraText = "";
    public boolean flagP = false;
    public boolean flagQ = false;
    public boolean toComment = false;
    public boolean flagS = true;
    public boolean firstLoad = true;
    public boolean flagV = false;
    public int loadingProgress = 0;
    public int currentPage = 1;
    public int point = 0;
    public long lastClickTime = 0L;
    public boolean extraFlag = false;
    public boolean extraState = false;
    public boolean isLiked = false;

    /**
     * 注册截屏回调，截屏后弹出裁剪分享弹窗（只注册一次）
     */
    public final void registerCropScreenShare() {
        FileChooserHelper helper = FileChooserHelper.getInstance(mContext);
        jsBridge = helper;
        // isLiked serves as the registered-once flag here: it is set only after start, so a null
        // helper leaves it false and a later call tries again.
        if (!isLiked && helper != null) {
            helper.setCallback(new FileChooserHelper.ShareCallback() {

                @Override
                public void onScreenshot(String pic) {
                    // While getReplyCount is still 0, the screenshot is dropped with a toast and
                    // no dialog opens.
                    if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getEventContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each "" + prefix turns a null getter result into the text "null" instead of
                    // passing null to ShareEntity.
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
                    // The top activity is cast to BaseActivity, so the screenshot dialog only
                    // works while a BaseActivity is in front.
                    new CropScreenShareDialog().show((BaseActivity) ActivityUtils.getTopActivity(), pic, shareEntity);
                }
            });
            jsBridge.start();
            isLiked = true;
        }
    }

    /**
     * 投入事件埋点
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);
        LoginManager manager = LoginManager.getInstance();
        // Logged-out reports carry no user id or level.
        if (manager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(manager.getUserId());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(forumId2));
        // Both use startTime from init: watch length in milliseconds, hold duration in whole
        // seconds. For example, 125400 ms gives 125, because integer division truncates.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);

        ForumEventReporter.report(mContext, umengContentDetailEntity);
    }

    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
            return true;
        }
        // Links starting with the app's own scheme text are routed inside the app instead of the
        // webview.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            JumpUtils.jump(mContext, url, false);
            return true;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager packageManager = getPackageManager();
                    // A null result means no installed app handles the link, so it falls through
                    // to the return below.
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
        // For http(s) links this is the result: below API 26 handleHttpUrl has run and true stops
        // the webview, while from 26 on false lets the webview load the link itself. Non-web links
        // with no handling activity reach here too.
        return Build.VERSION.SDK_INT < 26;
    }

    public final IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    public final WebviewSettings getWebviewStrategy() {
        WebviewSettings strategy = customViewCallback;
        // The webview is created lazily and rebuilt whenever the holder has none, so callers
        // always receive a non-null webview.
        if (strategy == null || strategy.getWebview() == null) {
            // 按配置选择 X5 内核或系统内核的 webview
            IWebview webview = AppSettings.getInstance().useX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            customViewCallback = new WebviewSettings(webview);
        }
        return customViewCallback;
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                // With nothing focused, the window token of the page-jump dialog's edit text is
                // used to hide the keyboard.
                inputMethodManager.hideSoftInputFromWindow(loadingDialog.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void init(Bundle bundle) {
        // Start of the stay measured by reportContentDetail.
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        shareDialog = new ProgressDialog2(mContext);
        Intent intent = getIntent();
        // A VIEW intent is a deep link: flagQ is set when this activity has nothing beneath it in
        // the task. Other launches read flagQ from the isGoToMain extra.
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
                    // "" + null yields the text "null", so a deep link without tid still gives a
                    // non-empty threadId and passes the isEmpty check below.
                    threadId = "" + uri.getQueryParameter("tid");
                    forumId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing threadId makes the isEmpty check skip initView and the settings
                    // request, so nothing loads for an unreadable link.
                    threadId = "";
                }
            }
        } else {
            try {
                // If the intent has no extras, the exception is caught and threadId keeps its
                // initial null. Missing keys give "" and "0" through the defaults.
                threadId = "" + getIntent().getExtras().getString("tid", "");
                forumId = "" + getIntent().getExtras().getString("reply_id", "0");
                // Page numbering starts at 1, matching the initial currentPage.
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


        // initView, and with it loadingDialog, dialogHelper and the bus registration, only runs
        // for a non-empty threadId. The task progress binding below runs either way.
        if (!StringUtils.isEmpty(threadId)) {
            // A long plus a String concatenates rather than adds, so a clock value of 5000 and tid
            // "42" give the tag "500042", which is unique per open of the same thread.
            eventTag = System.currentTimeMillis() + threadId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // play runs once settings arrive, whatever isSetting reports.
            AppSettings.getInstance().requestSetting(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean isSetting) {

                    SystemPostActivity.play(SystemPostActivity.this);
                }
            });
        }

        TaskProgressManager.getInstance().setThreadId(threadId);
        TaskProgressManager.getInstance().bindProgressView(circle_task_progress);
        TaskProgressManager.getInstance().setActive(true);


    }

    public final void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    public final void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.resetState(SystemPostActivity.this);
            }
        });
        eventBus = new EventBus2();
        eventBus.bind(rl_forum_detail_like, new EventBus2.OnLikeClickListener() {
            @Override
            public void onClick() {
                SystemPostActivity.setAutoPlay(SystemPostActivity.this, false);
                if (LoginManager.getInstance().isLogin()) {
                    if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0){
                        Toast.makeText(SystemPostActivity.getHolderContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    }else{
                        // The same getPageNumber test picks both the dispatch code and, in
                        // onAnimationEnd, which icon is shown, so the two must stay in step.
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
                    // Guards against a quick second tap opening the login screen twice.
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
                String content = SystemPostActivity.getOptionDialog(SystemPostActivity.this).getEditText().getText().toString();

                if (StringUtils.isEmpty(content.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text that fails to parse leaves page at 0, which is outside 1..getSourceType and
                // gives the "incorrect page" toast. That includes surrounding spaces, since only
                // the emptiness check trims, and values past int range.
                int page = 0;
                try {
                    page = Integer.valueOf(content);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Pages are 1-based; the upper bound is the value from getSourceType.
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh brings the bottom bar back before reloading.
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.resumeVideo(SystemPostActivity.this);
                SystemPostActivity.toggleLike(SystemPostActivity.this);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // setCompoundDrawables uses the drawable's bounds as given, so they must be set
                // first or the icon does not show.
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
                SystemPostActivity.setTabIndex(SystemPostActivity.this, page);
                // Switching page clears the reply anchor to "0" so the new page loads from its
                // start.
                SystemPostActivity.setReplyToId(SystemPostActivity.this, "0");
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 from getMediaPosition takes the uncollect path; any other value
                // collects.
                if (SystemPostActivity.getMediaPosition(SystemPostActivity.this) == 1) {
                    SystemPostActivity.loadPage(SystemPostActivity.this, "正在取消收藏...");
                    // getPageUrl must hold numeric text here; parseInt throws otherwise. The last
                    // argument is 0 to remove the collection and 1 to add it.
                    SystemPostActivity.updateScrollRange(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPageUrl(SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.loadPage(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.updateScrollRange(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPageUrl(SystemPostActivity.this)), 1);
                }
            }
        });


        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // Records that the share red dot has been seen; the dot is hidden right away.
                PrefUtil.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        bindClickListeners();
        // Must come after loadingDialog is created above, because initListener attaches to its
        // confirm and cancel views.
        initListener();
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap timing only runs while isSwipeEnabled is false.
                if (!SystemPostActivity.isSwipeEnabled(SystemPostActivity.this)) {
                    if (SystemPostActivity.getLastUpdateTime(SystemPostActivity.this) > 0) {
                        SystemPostActivity.setLastLoadTime(SystemPostActivity.this, System.currentTimeMillis());
                        // Taps under 200 ms apart count as a double tap. For example, taps at 1000
                        // and 1150 differ by 150, so the view scrolls to top. The stored time is
                        // reset to 0 so a third tap starts a new pair.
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
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                // Each call flips the value from isVideoPlaying, and the returned text reports the
                // new mode.
                SystemPostActivity.setHasShownShare(activity, !SystemPostActivity.isVideoPlaying(activity));
                return SystemPostActivity.isVideoPlaying(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        adjustButtonWidths();
    }
}
