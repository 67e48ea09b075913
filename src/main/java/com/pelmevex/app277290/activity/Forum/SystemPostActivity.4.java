package com.pelmevex.app277290.activity.Forum;

import config.AppSettings;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import poster.SupportBridge;
import posterlistener.PosterCallback;
import network.RetrofitClient;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import callback.ApiCallback;
import im.ImManager;
import datastore.UserDataStore;
import account.LoginManager;
import api.ForumApi;
import jsbridge.JsUtil;

public class SystemPostActivity extends BaseActivity {
    public PageDropdownView dialogHelper;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public ProgressDialog2 shareDialog;
    public String pageUrl;
    public String pageTitle;
    public int forumPermissions;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    public float bottomBarRatio;
    public String extraInfo;
    public int forumId2;
    public int authorType;
    public int replyFloor;
    public long startTime;
    public String shareTitle;
    public int fid;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    public int mediaPosition;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public SupportBridge jsHelper;
    public int collectState;
    public WxParams wxParams;
    public int shareType;
    public String codeUrl;
    public String threadId = null;
    public String forumId = "0";
    public boolean followInProgress = false;
    public String extraParam = "";
    public boolean pendingReload = false;
    public boolean firstLoad = true;
    /**
     * The initial values of these page-state fields are restored by resetPageState; change both
     * together.
     */
    public int loadingProgress = 0;
    public int pageSize = 2;
    public int pageOffset = 0;
    public int currentPage = 1;
    public int hideFlag = 1;
    public long lastClickTime = 0L;

    public final void collectPost(int tid, int add) {
        ForumApi apiClient = RetrofitClient.getInstance().create(ForumApi.class);
        apiClient.collectThread(tid, add).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onOtherRet(BaseEntity<Void> ret, int ecode) {

            }

            @Override
            public void onAfter() {
                // Dismissing is skipped once the activity is finishing, because its window may
                // already be gone.
                if (!isFinishing()) {
                    if (SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                        SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> ret) {
                // The state is the value from before the request, so 0 means this call just added
                // the collection and the selected icon is shown. Any other value means it was
                // removed.
                if (SystemPostActivity.getCollectState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setMediaPosition(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getHeaderContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getMainContext(SystemPostActivity.this))));
                    Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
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

            }
        });
    }

    public final void likePost(String callbackName) {
        // Repeated taps are dropped while a like request is in flight, because the flag is set
        // before the request is sent.
        if (followInProgress) {
            return;
        }
        int like = 1;
        // When fid is 1 the request sends 0, otherwise 1. finalLike keeps this value for the
        // callback, where it picks report type 1 or 2 and decides whether task info is shown.
        if (fid == 1) {
            like = 0;
        }
        followInProgress = true;
        ForumApi apiClient = RetrofitClient.getInstance().create(ForumApi.class);
        final int finalLike = like;
        apiClient.likeThread(like, replyFloor + "", threadId + "", shareTitle, 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int ecode) {
                // On a non-success return, the web page and the like icon are both reset from the
                // current getPageNumber value, so the two stay consistent with each other.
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
                // getShareTitleValue must hold a decimal integer string here, because
                // Integer.valueOf throws NumberFormatException on anything else. The same holds
                // for the Integer.parseInt call in requestReplyConfig.
                paiPostLikeEvent.setFid(Integer.valueOf(SystemPostActivity.getShareTitleValue(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0) {
                    // An empty badge counts as 0, so the count goes from "" to 1 and from 5 to 6.
                    int cur_num = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    cur_num = cur_num + 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(String.valueOf(cur_num));
                } else {
                    int cur_num = Integer.parseInt(post_zan_num.getText().toString());
                    cur_num = cur_num - 1;
                    // When the count reaches zero, the badge is hidden and emptied rather than
                    // showing 0. That is why the increment branch must treat empty text as 0.
                    if (cur_num <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(String.valueOf(cur_num));
                    }
                }
                SystemPostActivity.onPostRefresh(SystemPostActivity.this);
                if (SystemPostActivity.isAutoPlay(SystemPostActivity.this)) {
                    imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getSceneContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getBridgeContext(SystemPostActivity.this))));
                    // The callback name from the page is inserted as a bare JavaScript function
                    // name. The user name and avatar go through JSON.toJSONString, so they arrive
                    // as quoted, escaped string literals, while the numeric uid is left unquoted.
                    JsUtil.callJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), callbackName + "(" + id + "," + JSON.toJSONString(threadUserGroup) + "," + JSON.toJSONString(threadAvatar) + ");");
                } else {
                    JsUtil.callJs(SystemPostActivity.getWebviewHolder(SystemPostActivity.this), "client_ping_thread(" + id + "," + JSON.toJSONString(threadUserGroup) + "," + JSON.toJSONString(threadAvatar) + ");");
                }
                if (SystemPostActivity.getPageNumber(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setTotalPages(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setTotalPages(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getWebViewController(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageNumber(SystemPostActivity.this));
                if (finalLike == 1) {
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getShareTitleValue(SystemPostActivity.this), SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 1, "4");
                } else {
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), SystemPostActivity.getShareTitleValue(SystemPostActivity.this), SystemPostActivity.getHtmlUrl(SystemPostActivity.this), 2, "4");
                }
                // A task reward is shown only for a like (finalLike 1), and only when the response
                // carries both data and task_info.
                if (finalLike == 1 && ret.getData() != null && ret.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(ret.getData().task_info);
                    postBottomRedPacket.showTaskInfo(ret.getData().task_info);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                SystemPostActivity.getWebViewController(SystemPostActivity.this).updateLikeState(SystemPostActivity.getPageNumber(SystemPostActivity.this));
                SystemPostActivity.setCommentMode(SystemPostActivity.this, false);

            }
        });

    }

    /**
     * These values must match the field initializers, so a reset page starts in the same state as
     * a new activity.
     */
    public final void resetPageState() {
        loadingProgress = 0;
        pageSize = 2;
        pageOffset = 0;
        currentPage = 1;
        hideFlag = 1;
    }

    public final void saveReadHistory(Params params) {
        // History is written unless the "not_save_read_history" flag is set; the flag defaults to
        // false when absent.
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
        // The type and like count are fixed values for every entry written here.
        historyItemEntity.setNum_like(-1);
        UserDataStore.getInstance().insertViewHistory(historyItemEntity);
    }

    //将数字角标对齐到对应图标的右上角
    public final void alignCountViews() {
        // Each listener removes itself on its first callback, so the positioning runs once, after
        // layout. Before layout, getWidth and getHeight return 0.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // This puts the badge over the icon's right edge. With icon right 300 and badge
                // width 44, x = 300 - 20 = 280. The lift uses integer division, so height 30 gives
                // -7.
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
        tvPage.setVisibility(View.VISIBLE);
        // Shown as "current/total", for example 2/5.
        tvPage.setText(currentPage + "/" + totalPages);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean enabled) {
        // swipeRefreshLayout may be null, and then the call does nothing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    public final void requestReplyConfig(String page_title, String page_title_pre, String page_title_after, String reply_hint, String at, int replyForbidden, Map<String, String> map) {
        // The reply view and config are created once and reused across calls, so fields set on an
        // earlier call stay until they are overwritten.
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
        // hideUser is set by the result handlers. onAfter then fills in the rest of the config and
        // shows the dialog, so the dialog opens even when the anonymous check fails or is
        // rejected, with hideUser 0.
        api.checkAnonymous(map2).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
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
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    JSONObject jsonObject = JSON.parseObject(at);
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = jsonObject.getBoolean("emoji") ? 1 : 0;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = jsonObject.getBoolean("at") ? 1 : 0;
                    SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = jsonObject.getBoolean("section") ? 1 : 0;
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    // A placeholder such as "回复楼主" becomes the title "回复给" + "楼主", with every "回复"
                    // removed from the placeholder.
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).filter_type = 0;//无过滤
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).callBackName = "";//不需要
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).position = 1;
                // The response can arrive after the activity is destroyed. A fragment transaction
                // on a destroyed manager throws, so the dialog is skipped then.
                if (!getSupportFragmentManager().isDestroyed()) {
                    SystemPostActivity.getJsReplyView(SystemPostActivity.this).showReplyDialog(getSupportFragmentManager(), SystemPostActivity.getReplyConfig(SystemPostActivity.this), SystemPostActivity.getWebviewHolder(SystemPostActivity.this), true, replyForbidden, SystemPostActivity.getReplyCount(SystemPostActivity.this), Integer.parseInt(SystemPostActivity.getShareTitleValue(SystemPostActivity.this)), page_title, SystemPostActivity.getVideoPosition(SystemPostActivity.this) + "", reply_hint, SystemPostActivity.getHtmlUrl(SystemPostActivity.this), map);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> ret, int ecode) {
                SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;//不匿名
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> ret) {
                // When anonymous posting is on, hideUser is 2 if select_anonymous_btn is 1 and 1
                // otherwise. When it is off, hideUser is 0.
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

    public final void initPosterHelper(WebView webView) {
        // The helper is built only on the first call and stays bound to that first WebView. A
        // different webView passed later is ignored, but start still runs every time.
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
                            // The loading overlay is hidden on both success and failure, so it
                            // never stays up after a capture ends.
                            pbPoster.setVisibility(View.GONE);
                            SystemPostActivity.showPoster(SystemPostActivity.this, bitmap);
                            LogUtils.log("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // The page is returned to the top after scroll capture, which moves it
                            // through up to 10 scrolls.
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
}
