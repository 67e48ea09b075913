package com.pelmevex.app277290.activity.Forum;

import aa.AppSettings;
import aa.SettingsReceivedListener;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.pelmevex.app277290.webviewlibrary.WebViewConfig;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;

import f9.ForumViewStateHelper;

import fb.SharePanelListener;

import java.net.MalformedURLException;
import java.net.URL;

import o2.EventBus2;

import oa.ProgressDialogUtil;
import oa.WidgetHolder;

import yc.LoginManager;

public class SystemPostActivity extends BaseActivity {
    public static final int DEFAULT_REPLY_MODE = 2;
    public String shareTitle;
    public String posterName;
    public String sourceTag;
    public WidgetHolder menuController;
    public ShareEntity shareEntity;
    public ViewStub videoStub;
    public OptionDialog optionDialog;
    public ProgressDialog progressDialog;
    public String shareUrl;
    public PageDropdownView pageDropdownView;
    public ImageView topImageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ProgressDialog2 loadingDialog;
    public int canDelete;
    public String pageTitle;
    public int replyCount;
    public int scrollPosition;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public float downY;
    public int forumId2;
    public int canManage;
    public int authorId;
    public long lastClickTime;
    public String forumName;
    public int pageIndex;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    public int collectState;
    public JsReplyView jsReplyView;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public String shareImageUrl;
    public String shareDescription;
    public EventBus2 eventHelper;
    public String shareLink;
    public String shareWord;
    public int shareType;
    public WxParams wxParams;
    public int replyFloor;
    public String subjectName;
    public String threadId = null;
    public String forumId = "0";
    public int commentCount = 0;
    public boolean hasReplied = false;
    public boolean allowReply = true;
    public boolean isLoaded = false;
    public boolean isFirstLoad = true;
    public boolean showToolbar = true;
    public boolean isFullScreen = false;
    public int videoPosition = 0;
    public int retryCount = 0;
    public Handler handler = new Handler();
    public boolean flagS = false;
    public boolean isDestroyed = false;
    public long startTime = 0L;
    public boolean isPaused = false;

    /**
     * These static accessors let the anonymous listeners reach fields; getActivityContext,
     * getViewContext and getDialogContext all return the same mContext.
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

    public final void toggleSoftKeyboard() {
        // Toggling shows the keyboard when hidden and hides it when shown. HIDE_NOT_ALWAYS leaves
        // it open if it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void adjustButtonWidths() {
        // Each of the three bottom buttons gets the same width: screen width minus 43dp, times
        // 0.41551247, split three ways. For example, 1080px at density 3 gives (1080 - 129) *
        // 0.41551247 / 3 ≈ 131.7, and the int cast truncates that to 131px.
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
        // Posts are loaded directly only when the API domain, the wap domain and the allowed
        // cookie domains are all known. Otherwise base settings are fetched first and loading
        // continues from the callback.
        if (TextUtils.isEmpty(AppSettings.getInstance().getApiDomain())
                || TextUtils.isEmpty(AppSettings.getInstance().getWapDomain())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppSettings.getInstance().requestBaseSetting(new SettingsReceivedListener() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        // An exception from showing the loading state is printed and swallowed, so
                        // the callback never propagates it.
                        try {
                            SystemPostActivity.showLoadingState(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The failure view is only shown when the loading view exists. Tapping it
                        // retries through refreshData.
                        if (SystemPostActivity.getLoadingCore(SystemPostActivity.this) != null) {
                            SystemPostActivity.getLoadingSpinner(SystemPostActivity.this).hideLoading();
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

    public final void showProgressDialog(String msg) {
        if (ProgressDialogUtil.isEnabled()) {
            progressDialog = ProgressDialog.show(mContext, null, msg);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, msg);
        }
    }

    // -1 is WebSettings.LOAD_DEFAULT, 2 is WebSettings.LOAD_NO_CACHE
    public final int getWebViewLoadMode() {
        // Native mode uses the default cache policy; every other mode bypasses the cache.
        if (WebViewConfig.loadMode.isNativeMode()) {
            return -1;
        }
        return 2;
    }

    /**
     * A malformed URL yields an empty host rather than an exception.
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
        // threadId starts as null and must hold a decimal integer before this runs, because
        // parseInt throws NumberFormatException otherwise. With no saved view state the scroll
        // offset is 0.
        ForumViewStateEntity entity = ForumViewStateHelper.getViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    public final String buildAuthorLabel() {
        // Gives "楼主" alone when posterName is empty, and "楼主(name)" otherwise.
        String label = TextUtils.isEmpty(posterName)
                ? "楼主" : "楼主(" + posterName + ")";
        return label;
    }

    public final void onReplyClicked() {
        // The checks run in order: the double-click guard, then login, then forumId2 == 0, which
        // is treated as still loading and only shows a toast.
        if (isFastDoubleClick()) {
            return;
        } else if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (forumId2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            // allowReply is cleared before the permission and face-auth checks. It stays false
            // even when either of them returns early.
            allowReply = false;
            if (!PermissionUtils.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.needFaceAuth(1)) {
                return;
            }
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
                // A last post id that is non-empty and not "0" opens a new SystemPostActivity
                // flagged toComment. Otherwise the current page switches to comment mode and runs
                // client_view_reply in the web view. Both paths do nothing while webContainer is
                // null.
                if (!TextUtils.isEmpty(SystemPostActivity.getLastPostId(SystemPostActivity.this))
                        && !SystemPostActivity.getLastPostId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        Intent postIntent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        postIntent.putExtra("tid", "" + SystemPostActivity.getPendingUrl(SystemPostActivity.this));
                        postIntent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(postIntent);
                    }
                } else if (webContainer != null) {
                    SystemPostActivity.setCommentMode(SystemPostActivity.this, true);
                    SystemPostActivity.setShowAward(SystemPostActivity.this, true);
                    SystemPostActivity.getWebviewHolder(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                }
            }
        });
    }

    public final void initShareMenu() {
        // The collect entry appears when the collect switch is non-zero and starts selected only
        // when collectState is 1. The reply entry needs all of these: no comments, the current uid
        // equal to authorId, edit switch 1, flagS set and canManage 0. The edit entry needs at
        // least one comment, and the delete entry needs canDelete == 0.
        menuController = new WidgetHolder.Builder(mContext, 0).setShowCollect(
                AppSettings.getInstance().getCollectSwitch() != 0)
                .setSelectable(collectState == 1)
                .setShowAuthor(!TextUtils.isEmpty(shareTitle))
                .setShowReply(
                        commentCount <= 0
                                && LoginManager.getInstance().getUid() == authorId
                                && AppSettings.getInstance().getEditSwitch() == 1
                                && flagS && canManage == 0)
                .setShowEdit(commentCount > 0)
                .setShowDelete(canDelete == 0).build();
        menuController.attach(getIWebview());
        menuController.setListener(new SharePanelListener() {
            @Override
            public void onPageChanged(int position) {
                super.onPageChanged(position);
                SystemPostActivity.setMediaPosition(SystemPostActivity.this, position);
                // Media position 1 shows the selected collection icon tinted with the main color.
                // Any other value shows the unselected icon tinted with color_666666.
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
                // Closing the panel finishes the whole activity.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onDialogOpen() {
                super.onDialogOpen();
                // Clears earlier input so the dialog opens empty.
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getInputView().setText(null);
                // Builds a title such as "当前2/5页" from tab index 2 and source type 5.
                String pageInfo = "当前" + SystemPostActivity.getTabIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getSourceType(SystemPostActivity.this) + "页";
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getTitleView().setText(pageInfo);
                // Requests a visible soft keyboard, so it opens together with the dialog.
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getOptionDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSelectChanged(int selectedPosition) {
                super.onSelectChanged(selectedPosition);
                SystemPostActivity.setVideoPosition(SystemPostActivity.this, selectedPosition);
                // When the sequence is 1, page size becomes 2. The tab index is reset to 1 before
                // reloading, so a new selection always starts from the first tab.
                if (SystemPostActivity.getSequence(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageSize(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setTabIndex(SystemPostActivity.this, 1);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                SystemPostActivity.toggleLike(SystemPostActivity.this);
                SystemPostActivity.resumeVideo(SystemPostActivity.this);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }

            @Override
            public void onToggle() {
                super.onToggle();
                // Praise is marked shown only when the video position is 0.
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
                // While a video is playing, a fixed share URL is loaded instead of the page URL.
                String shareWebUrl = (SystemPostActivity.isVideoPlaying(SystemPostActivity.this))
                        ? "https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730"
                        : SystemPostActivity.getPageUrl(SystemPostActivity.this);
                SystemPostActivity.this.loadShareWeb(shareWebUrl);
            }

            @Override
            public void onSizeChanged(int size) {
                super.onSizeChanged(size);
                // A size change stores the new page number and reloads from tab index 1.
                SystemPostActivity.setPageNumber(SystemPostActivity.this, size);
                SystemPostActivity.setTabIndex(SystemPostActivity.this, 1);
                SystemPostActivity.refreshData(SystemPostActivity.this);
            }
        });
    }

}
