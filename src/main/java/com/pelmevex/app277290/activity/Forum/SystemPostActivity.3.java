package com.pelmevex.app277290.activity.Forum;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import account.LoginManager;
import api.ForumApi;
import appconfig.AppConfig;
import bridge.SupportBridge;
import butterknife.BindView;
import callback.ApiCallback;
import chooser.FileChooserHelper;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.js.WapAppInterface;
import com.pelmevex.app277290.util.TrackUtil;
import com.pelmevex.app277290.wedgit.PostAwardTip;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.dialog.OptionDialog;
import com.pelmevex.app277290.wedgit.dialog.PageDropdownView;
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import datastore.UserDataStore;
import java.util.HashMap;
import java.util.Map;

import network.RetrofitClient;
import prefs.PrefUtil;
import retrofit2.Call;
import settings.AppSettings;
import urls.ApiConfig;
import viewstate.ForumViewStates;

public class SystemPostActivity extends BaseActivity {
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 1;
    /**
     * Static, so the flag holds for the life of the process rather than per screen.
     */
    public static boolean hasShowPraise;
    /**
     * Static, so the flag holds for the life of the process rather than per screen.
     */
    public static boolean hasShowShareIcon;
    public String posterName;
    public String shareFunctionName;
    public String directUrl;
    public String inspireJsCallbackName;
    public OptionDialog loadingDialog;
    public WebView webView;
    public FileChooserHelper jsBridge;
    public PageDropdownView dialogHelper;
    public ImageView imageView;
    public FrameLayout webContainer;
    public String author;
    public WapAppInterface wapInterface;
    public int canDelete;
    public ProgressDialog2 shareDialog;
    public int postStatus;
    public String pageUrl2;
    public String mShareImgUrl;
    public int commentId;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public String authorName;
    public int commentNum;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public boolean pageLoaded;
    public String nickname;
    public int fontSize;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    public int sourceType;
    public JsReplyView jsReplyView;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public String shareDesc;
    public ReplyConfig replyConfig;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareTitle;
    public SupportBridge supportBridge;
    public int authorId;
    public WxParams wxParams;
    public int praiseState;
    public String threadId = null;
    public String forumId = "0";
    public int commentCount = 0;
    public int likeCount = 0;
    public String extraParam = "";
    public boolean isLiking = false;
    public boolean isCollecting = false;
    public boolean needShowLoading = true;
    public boolean firstLoad = true;
    public boolean hasLoaded = false;
    public int anonymousFlag = 0;
    public int pageSize = 2;
    public int loadingProgress = 0;
    public int currentPage = 1;
    public int hideFlag = 1;
    public boolean hasPraised = false;
    public long lastLoadTime = 0L;
    public int pageState = 0;
    public boolean isCollectLocked = false;
    public boolean isPosting = false;
    public boolean canManage = false;
    public boolean hasHotReply = false;
    public boolean needRefresh = false;
    public boolean isFirstResume = true;
    public boolean isFullScreen = false;

    /**
     * Requests one page of the post, loads the returned HTML into the WebView and applies the
     * post's parameters to the bottom bar, share, collect and like controls.
     */
    public final void loadPostData() {
        try {
            // The full loading view appears only for the first request. Later reloads keep the
            // current content visible while they fetch.
            if (needShowLoading) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                needShowLoading = false;
            }
            int mode = AppSettings.getInstance().getDisplayMode();
            // Any nonzero display mode is sent as 1 and zero is sent as 0.
            int vip = mode != 0 ? 1 : 0;
            Map<String, String> header = new HashMap<>();
            header.put("screen-width", AppConfig.screenWidth);
            // threadId must be set before this call, because it defaults to null. currentPage,
            // pageSize and the other fields are read at the moment the request is built.
            RetrofitClient.getInstance().create(ForumApi.class).getPostData(header, threadId, currentPage, anonymousFlag, loadingProgress, pageSize, vip, forumId, pageState).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable throwable, int errCode) {
                    // The failure view's click listener calls showLoadingState to retry, and the
                    // same pattern follows for a non-success ret below.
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
                    // Handles a response that arrived but carries a non-success ret code. That
                    // code is passed to showFailed as the error shown.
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
                    // An empty HTML body skips rendering and all parameter handling, but the log
                    // and refresh at the end still run.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // A null webContainer returns before the final log and refresh, so nothing
                        // else in onSuc runs for this response.
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        // Relative links in the returned HTML resolve against BASE_URL plus
                        // "v5_0/".
                        getWebviewHolder(SystemPostActivity.this).loadDataWithBaseURL(ApiConfig.BASE_URL + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);

                        Params data = entity.getData().getParams();
                        // A deleted post hides share, collect and the bottom bar and skips every
                        // step below, so the fields filled there keep their earlier values.
                        if (data.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            icon_share.setVisibility(View.VISIBLE);
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            setPendingUrl(SystemPostActivity.this, data.getTid() + "");
                            setReplyCount(SystemPostActivity.this, data.getFid());
                            setZanCount(SystemPostActivity.this, data.getIs_anonymous());
                            // These wapInterface calls read back the fields that the setters just
                            // above stored, so the setters must run first or the interface
                            // receives the previous post's values.
                            getWapInterface(SystemPostActivity.this).setFid(getReplyCount(SystemPostActivity.this));
                            setShareCount(SystemPostActivity.this, data.getTouid());
                            getWapInterface(SystemPostActivity.this).setAuthorId(getShareCount(SystemPostActivity.this));
                            getWapInterface(SystemPostActivity.this).setAnonymous(getZanCount(SystemPostActivity.this));
                            getWapInterface(SystemPostActivity.this).setTid(data.getTid());

                            setHtmlUrl(SystemPostActivity.this, data.getThreadTitle());
                            setTotalPages(SystemPostActivity.this, data.getIsping());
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
                            applyForumParams(SystemPostActivity.this, data);
                            // INVISIBLE keeps the badge's space for a zero reply count, while the
                            // zero like count below uses GONE.
                            if (getSelectedIndex(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(String.valueOf(getSelectedIndex(SystemPostActivity.this)));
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
                            // A value of 1 gives the tinted selected icon and 0 gives the
                            // unselected one. Any other value leaves the current icon unchanged.
                            if (getPageNumber(SystemPostActivity.this) == 1) {
                                imageView.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getAppContext(SystemPostActivity.this))));
                            } else if (getPageNumber(SystemPostActivity.this) == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            onScrollState(SystemPostActivity.this, getSourceType(SystemPostActivity.this), getTabIndex(SystemPostActivity.this));
                            if (getMediaPosition(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getBaseContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(getHostContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getViewContext(SystemPostActivity.this), R.color.color_666666)));
                            }
                            // Stores the author id from this response under "author_id", replacing
                            // any value saved by an earlier post.
                            PrefUtil.getInstance().putInt("author_id", getShareCount(SystemPostActivity.this));
                            // The share red dot appears only when the viewer is logged in and is
                            // the author. The red point status must be 1, the
                            // "forum_has_show_share_red_point" flag must be unset, and the value
                            // stored from is_anonymous must be 0.
                            if (LoginManager.getInstance().isLogin() && getShareCount(SystemPostActivity.this) == LoginManager.getInstance().getUserId() && AppSettings.getInstance().getShareRedPointStatus() == 1 && !PrefUtil.getInstance().getBoolean("forum_has_show_share_red_point", false)
                                    && getZanCount(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // The value stored from package_status chooses the share area. 0 shows
                            // the share count with no icon, 2 shows the empty packet icon without
                            // a tip, and 1 shows the full icon with a one-time tip. Any other
                            // value leaves these views as they were.
                            if (getReplyPage(SystemPostActivity.this) != 0) {
                                if (getReplyPage(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // share_help_num must be a numeric string. Null or empty shows
                                    // the red packet icon, and "0" does the same. Anything
                                    // non-numeric makes Integer.valueOf throw outside any try
                                    // block.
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
                                    // hasShowShareIcon is static, so the tip appears at most once
                                    // per process across all instances of this screen. It hides
                                    // itself after 5000 ms.
                                    if (!hasShowShareIcon && AppSettings.getInstance().getTipStatus() == 0) {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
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


                            // Any package_open value other than 1 clears canManage, so the flag
                            // never survives from an earlier response.
                            if (data.package_open == 1) {
                                canManage = true;
                            } else {
                                canManage = false;
                            }
                            syncState(SystemPostActivity.this);
                            // A tip status of 0 is the only case where the floating frame and task
                            // reply info are updated. Otherwise they keep their previous state.
                            if (AppSettings.getInstance().getTipStatus() == 0) {
                                postBottomRedPacket.setFloatFrame(data.getShow_float_frame(), data.getFloat_frame_icon(), data.getFloat_frame_direct());
                                // Without task reply info the praise tip is left as it was.
                                if (data.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(data.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyInfo(data.getTask_reply_info());
                                    // The praise tip shows only while the share tip is hidden, so
                                    // the two tips never appear at the same time. It also appears
                                    // only once per process and hides after 5000 ms.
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

                            // A non-numeric tid makes Integer.valueOf throw. The catch keeps that
                            // from stopping the like and reply setup below.
                            try {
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
                                // An empty configured hint falls back to the built-in placeholder
                                // text.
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
                    // Runs on every successful response, including one with an empty HTML body.
                    // When both counters are nonzero, onPostRefresh runs three times for one
                    // response.
                    onPostRefresh(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the WebView's scroll offset for this thread. It inserts a new record the first time
     * and updates the stored one afterwards. threadId must parse as an int, or parseInt throws.
     */
    public final void saveViewState() {
        ForumViewStateEntity forumViewStateEntity = ForumViewStates.getViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            ForumViewStates.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            UserDataStore.getInstance().save(forumViewStateEntity);
        }
    }
}
