package com.pelmevex.app277290.fragment.pai;

import settings.AppSettings;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.Pai.adapter.PaiNewDetailAdapter;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.PostAwardTip;
import com.pelmevex.app277290.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app277290.wedgit.postview.NewSharePosterView;
import com.qianfan.module.adapter.reply.PaiReplyAdapter;
import com.qianfan.module.adapter.gdt.InfoFlowGdtAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRedPackageEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.PaiSyncUtil;
import com.qianfanyun.base.util.PermissionUtils;
import com.qianfanyun.base.util.StatusBarUtil;
import com.qianfanyun.base.util.TaskUtil;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.ViewReleaseUtil;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.pai.PaiReplyView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.PaiLikeEvent;
import event.RedPacketSendEvent;

import share.ShareActionListener;

import network.RetrofitClient;

import java.util.List;

import publish.PaiModifyEvent;
import publish.PublishFailEvent;
import publish.PublishSuccessEvent;

import dialog.ProgressDialogUtil;
import dialog.WidgetHolder;

import retrofit2.Call;

import screenshot.FileChooserHelper;

import api.FaceAuthService;
import service.PackageService;
import service.PaiService;

import callback.ApiCallback;

import im.ImManager;

import router.Jumper;
import router.RouterHelper;

import account.LoginManager;

import callback.DataCallback;

/**
 * 常规图片详情页
 *
 */

public class PaiDetailImageFragment extends BaseFragment {
    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Alternative toolbar shown instead of toolbar when the post's view_style is not 1; bindDetail
     * makes exactly one of the two visible.
     */
    @BindView(R.id.toolbar_old)
    Toolbar toolbar_old;

    @BindView(R.id.pai_share)
    RelativeLayout relativeShare;

    @BindView(R.id.pai_comment)
    RelativeLayout paiComment;

    /**
     * Comment count badge over the comment icon; alignCountViews places it after each layout pass
     * that follows a visible update.
     */
    @BindView(R.id.pai_comment_num)
    TextView paiCommentNum;

    /**
     * Like count badge; besides display, its text serves as the running like count that
     * onLikeClick and the sendLike rollback parse and rewrite.
     */
    @BindView(R.id.pai_zan_num)
    TextView paiZanNum;

    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.rl_pai_detail_like)
    RelativeLayout rlPaiDetailLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;

    @BindView(R.id.tv_publish_status)
    TextView tv_publish_status;

    /**
     * Stub for the layer that takes taps on the page while an upload is in progress;
     * showPublishStatus inflates it.
     */
    @BindView(R.id.vb_transparent)
    ViewStub vb_transparent;

    /**
     * Transient hint shown by updateRedPacket at most once per fragment and hidden again after
     * 5000 ms.
     */
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;

    /**
     * Layer inflated from vb_transparent; it stays until a PublishSuccessEvent hides it, and its
     * click handler reads publishFailed.
     */
    public FrameLayout transparentLayer;
    /**
     * Looping animator that cycles dotFrames after publishingText; created lazily in
     * showPublishStatus and cancelled on publish success, publish failure and in onDestroy.
     */
    public ValueAnimator publishAnimator;
    /**
     * Indexed modulo its length, so an animated value of 3 wraps back to the single dot.
     */
    public String[] dotFrames = {".", "..", "..."};
    public String publishingText = "发布中";
    public PaiNewDetailAdapter adapter;
    public PaiNewDetailEntity detailEntity;
    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * Non-zero makes loadDetail send this reply id and makes scrollToReply set footer state 1109;
     * handler message 17, reloadAfterEvent and PaiModifyEvent reset it to 0.
     */
    public int replyId = 0; // 如果有需要滚动到的评论id
    /**
     * Incremented before each loadMoreReplies call; a failed request decrements it again so the
     * next scroll asks for the same page, and pull-to-refresh or a reward reload resets it to 1.
     */
    public int page = 1; // 第几页
    /**
     * Paging cursor returned with the detail and with each non-empty reply page, and sent back
     * with the next reply request.
     */
    public String cursors = "0";
    public PaiReplyView replyView;
    /**
     * Copied into each PaiLikeEvent through setFromHot when sendLike posts it.
     */
    public boolean fromHotFragment = false;
    /**
     * Starts as an empty entity so shareDetail and updateRedPacket can read it before data
     * arrives; bindDetail replaces it only when the post carries a non-null red packet.
     */
    public PaiRedPackageEntity redPackage = new PaiRedPackageEntity();
    public VirtualLayoutManager layoutManager;
    public FileChooserHelper shareHelper;
    public ShareEntity shareEntity;
    /**
     * Set in init when REPLY_ID is non-zero; while set, scrollToReply jumps to the last item and
     * onCommentClick reloads instead of scrolling.
     */
    public boolean scrollToReplyPending = false;
    /**
     * Limits the red packet tip to one showing per fragment instance, across every reload.
     */
    public boolean shareTipShown = false;
    /**
     * Read from the "position" argument, which newInstance fills from its type parameter, and
     * echoed in PaiLikeEvent; stays -1 only when no arguments were set.
     */
    public int position = -1;
    public String pageTitle = "详情";
    /**
     * Set in init; onDestroy and reportContentStat derive the viewing time from it in seconds and
     * in milliseconds.
     */
    public long startTime;
    /**
     * Keeps reply-page requests from overlapping: set before loadMoreReplies starts and cleared in
     * its onAfter whatever the outcome.
     */
    public boolean loadingMore = false;
    /**
     * True only when the toComment argument equals the string "1"; scrollToReply then jumps to the
     * first reply adapter.
     */
    public boolean toCommentFlag;
    public boolean showUpload;
    /**
     * Main-looper handler that runs footer-click actions after the click returns: what 2052 opens
     * the reply dialog, 17 drops the reply focus before reloading, 1 reloads as is, and other
     * codes are ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2052:
                    openReplyDialog();
                    break;
                case 17:
                    replyId = 0;
                    loadDetail();
                    break;
                case 1:
                    loadDetail();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Latest full detail payload, from the INIT_DATA argument or the last successful loadDetail;
     * its cursors and foot list seed the paging state.
     */
    public ModuleDataEntity.DataEntity initData;
    /**
     * Set only by updateFooter: true when 10 or more items came back, which lets the scroll
     * listener request the next page.
     */
    public boolean hasMore;

    /**
     * Packs every argument into the Bundle read back by init; type is stored under the "position"
     * key, and toComment enables the jump to comments only when it is the string "1".
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity initData, String id, int replyId, int type,
                                                     boolean fromHotFragment, boolean showUpload, String pageTitle, String toComment) {
        PaiDetailImageFragment fragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", initData);
        bundle.putString("ID", id);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putInt("position", type);
        bundle.putBoolean("source_from_hot_fragment", fromHotFragment);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putString("pagettitle", pageTitle);
        bundle.putString("toComment", toComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Post id parsed from the ID argument (0 when empty), later overwritten with the id of the
     * bound entity; used by every request and to match incoming events.
     */
    public int paiId;



    /**
     * Opens the share panel, and does nothing when the post has no share data. The first call,
     * while sharePopup is null, fetches the package config to decide whether sending a red packet
     * is offered, and builds the popup in onAfter so it is created whether the config request
     * succeeds or fails; a failure leaves shareEnabled as it was. Later calls reuse the built
     * popup, so the options chosen here stay fixed for the life of the fragment.
     */
    public final void share() {
        if (detailEntity.getShare() != null) {
            if (sharePopup != null) {
                shareDetail();
            } else {
                RetrofitClient.getInstance().create(PackageService.class).getPackageConfig(0).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> data) {
                        PackageConfigEntity config = data.getData();
                        if (config != null) {
                            // share_status 1 enables the send-red-packet option; any other value
                            // disables it, and a null config leaves the flag unchanged.
                            if (config.share_status == 1) {
                                shareEnabled = true;
                            } else {
                                shareEnabled = false;
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> data, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorCode) {

                    }

                    // Runs after success, other return codes and failure alike. Delete needs a
                    // login and then either authorship with the author-delete switch at 1, or the
                    // admin-delete switch at 1, because && binds tighter than ||. Sending a red
                    // packet needs the author, the red packet switch at 1, no active red packet
                    // (null or status 0) and shareEnabled; the red packet entry appears whenever
                    // the status is non-zero.
                    @Override
                    public void onAfter() {
                        // 按配置和当前用户权限创建分享弹窗
                        sharePopup = new WidgetHolder.Builder(mContext, 1)
                                .showCollect(true)
                                .showReport(true)
                                .setShareChannels(AppSettings.getInstance().getShareChannels())
                                .showPoster(AppSettings.getInstance().getPosterSwitch() != 0)
                                .showDelete(LoginManager.getInstance().isLogin() && (detailEntity.getAuthor().getUid() == LoginManager.getInstance().getUid()
                                        && AppSettings.getInstance().getAuthorDeleteSwitch() == 1 || AppSettings.getInstance().getAdminDeleteSwitch() == 1))
                                .showSendRedPacket(LoginManager.getInstance().isLogin() && detailEntity.getAuthor().getUid() == LoginManager.getInstance().getUid()
                                        && AppSettings.getInstance().getRedPacketSwitch() == 1
                                        && (redPackage == null || redPackage.getStatus() == 0)
                                        && shareEnabled)
                                .showRedPacket(redPackage != null && redPackage.getStatus() != 0)
                                .build();
                        // Keeps local state in step with popup actions: the collect state goes
                        // into detailEntity, a delete is synced and closes the screen, and the
                        // poster action opens the poster view.
                        sharePopup.setShareListener(new ShareActionListener() {
                            @Override
                            public void onCollectChanged(int isCollected) {
                                super.onCollectChanged(isCollected);
                                detailEntity.setIs_collected(isCollected);
                            }

                            @Override
                            public void onDeleted() {
                                super.onDeleted();
                                // Syncs the deletion by post id through PaiSyncUtil before backing
                                // out of the activity.
                                PaiSyncUtil.syncDelete(detailEntity.getId());
                                ((Activity) mContext).onBackPressed();
                            }

                            @Override
                            public void onPoster() {
                                super.onPoster();
                                showSharePoster();
                            }
                        });
                        shareDetail();
                    }
                });
            }
        }
    }

    /**
     * Bound to the title in init; smooth-scrolls the list to the first item only when
     * ClickUtil.isDoubleClick with a 1000 ms window returns true.
     */
    public final void scrollToTopOnClick() {
        if (ClickUtil.isDoubleClick(1000L)) {
            rv_content.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pai_detail_image;
    }
    /**
     * Runs in a fixed order: bus registration, status-bar spacer, argument parsing (which may
     * start loadDetail), toolbars, the list and its adapter, then immediate binding when INIT_DATA
     * was supplied. loadDetail only enqueues a request, so the adapter created further down exists
     * before its callback uses it. Ends by reporting the view entry, passing "0" and the post
     * content when already bound or an empty string otherwise, and sizing the bottom buttons.
     */
    @Override
    public void init() {
        startTime = System.currentTimeMillis();
        activity = (Activity) mContext;

        // The isRegistered check stops a repeated init from registering twice; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // 设置状态栏
        LinearLayout.LayoutParams v_status_bar_lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity));
        // The spacer view takes the status bar height read from the activity.
        v_status_bar.setLayoutParams(v_status_bar_lparams);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTopOnClick();
            }
        });
        // In dark theme the comment icon is tinted opaque white.
        if (ThemeUtils.isDarkTheme()) {
            imvComment.setImageTintList(ColorStateList.valueOf(0xFFFFFFFF));
        }

        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String id = getArguments().getString("ID");
            replyId = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            fromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            // The "0" default means a missing toComment leaves the flag false.
            toCommentFlag = "1".equals(getArguments().getString("toComment", "0"));
            // An empty ID yields 0; otherwise the string must be numeric or Integer.valueOf throws
            // NumberFormatException.
            paiId = StringUtils.isEmpty(id)?0:Integer.valueOf(id);
            if (replyId != 0) { // 设置评论定位
                scrollToReplyPending = true;
            } else {
                scrollToReplyPending = false;
            }
            // Starts the publishing indicator before the list exists; it touches only the status
            // text and the transparent stub.
            showPublishStatus(showUpload);
            // Without a preloaded payload the detail comes from the server; with one, the binding
            // further down uses it and no request is made here.
            if (initData == null) {
                loadDetail();
            }
        } else {
            // With no arguments at all, paiId and replyId keep their defaults of 0 for the
            // request.
            loadDetail();
        }

        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar_old.setContentInsetsAbsolute(0, 0);

        // Hidden until data is bound; loadDetail's success and the INIT_DATA path show it, and its
        // error paths hide it again.
        rlShare.setVisibility(View.INVISIBLE);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        // Change animations are turned off so updates such as notifyLikeChanged redraw items in
        // place without a cross-fade.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }

        // The adapter gets the list's recycled view pool and layout manager; its delegate adapters
        // are also handed to ModuleDivider for the separators.
        adapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(), rv_content.getRecycledViewPool(), layoutManager);

        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        adapter.setFootEmptyText("没有更多回复");
        // Mirrors loadDetail's success path for a preloaded payload, then applies the reply scroll
        // straight away rather than in a callback.
        if (initData != null) {
            cursors = initData.getCursors();
            adapter.cleanData();
            adapter.addData(initData);
            bindDetail(initData);
            // Without ext the reply count stays 0, which makes updateFooter choose 1108 when fewer
            // than 10 items are in the foot list.
            int replyNum = 0;
            if (null!=initData.getExt()){
                replyNum = initData.getExt().getReply_num();
            }
            rlShare.setVisibility(View.VISIBLE);

            updateFooter(initData.getFoot(), replyNum);
            updateRedPacket(redPackage);
            // Needs detailEntity from bindDetail just above; the like and reply counts come from
            // the parsed post, not from ext.
            updateLikeCount(detailEntity.getLike_num());
            refreshLikeViews();

            scrollToReply();

            updateCommentCount(detailEntity.getReply_num());
        }
        setTitleText(tvTitle, pageTitle);
        initListeners();
        //进入帖子详情的时候上报
        ImManager.getInstance().reportView(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(paiId), detailEntity == null ? "" : detailEntity.getContent(), "", "0", "" + JumpUtils.getChannelName(), 0, "6", "", "", "");
        adjustButtonWidths();
    }

    /**
     * Gives the like, comment and share buttons one width, the screen width divided by 7.22 and
     * truncated; on a 1080 px screen that is 149.58, so 149 px each.
     */
    public final void adjustButtonWidths() {
        int sc = (int) (DensityUtil.getScreenWidth(getActivity())/7.22f);
        ViewGroup.LayoutParams likeBtnParamse = rlPaiDetailLike.getLayoutParams();
        likeBtnParamse.width = sc;
        rlPaiDetailLike.setLayoutParams(likeBtnParamse);

        ViewGroup.LayoutParams paiCommentParamse = paiComment.getLayoutParams();
        paiCommentParamse.width = sc;
        paiComment.setLayoutParams(paiCommentParamse);

        ViewGroup.LayoutParams paiShareParamse = relativeShare.getLayoutParams();
        paiShareParamse.width = sc;
        relativeShare.setLayoutParams(paiShareParamse);
    }

    /**
     * Requests the post and its first replies for paiId and replyId. On success the adapter is
     * cleared and refilled, so repeated calls replace content instead of appending it; the footer
     * state is decided from the payload's foot list before the refill. Non-success codes and
     * failures leave the previous list in place and hide share.
     */
    public final void loadDetail() {
        RetrofitClient.getInstance().create(PaiService.class).getDetail(paiId, replyId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                if (data.getData() != null) { //对data判空
                    rlShare.setVisibility(View.VISIBLE);
                    initData = data.getData();
                    if (initData != null) {
                        cursors = initData.getCursors();
                        List<ModuleItemEntity> foot = initData.getFoot();
                        // The reply count from ext decides between footer states when fewer than
                        // 10 items came back; see updateFooter.
                        updateFooter(foot, initData.getExt() == null ? 0 : initData.getExt().getReply_num());
                        adapter.cleanData();
                        adapter.addData(initData);
                        bindDetail(initData);
                        updateRedPacket(redPackage);
                        updateLikeCount(detailEntity.getLike_num());
                        refreshLikeViews();

                        updateCommentCount(detailEntity.getReply_num());
                    }
                }
            }

            // Return codes 1202 to 1205 show the server's text in the loading view; any other
            // non-success code only removes the loading view. Both hide share.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                if (data.getRet() == 1202 || data.getRet() == 1203 || data.getRet() == 1204 || data.getRet() == 1205) {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                    mLoadingView.showMessage(true, data.getText());
                } else {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                }
            }

            // Shows the failure state with a retry click that calls loadDetail again; the
            // try/catch only logs an exception from these view calls.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    rlShare.setVisibility(View.INVISIBLE);
                    swiperefreshlayout.setRefreshing(false);
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDetail();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after every outcome: stops the pull-to-refresh spinner, removes the loading
            // view and applies any pending scroll to a reply or to the comments.
            @Override
            public void onAfter() {
                swiperefreshlayout.setRefreshing(false);
                mLoadingView.dismissLoadingView();
                scrollToReply();
            }
        });
    }

    /**
     * With a target reply, footer state 1109 is set and the list jumps to its last item on each
     * call while scrollToReplyPending holds, since the flag is cleared only in the other branch.
     * Without one, a pending flag gives a single jump to the end and is then cleared. Separately,
     * toCommentFlag jumps to the position findAdapterPositionByType reports for PaiReplyAdapter.
     */
    public final void scrollToReply() {
        if (replyId != 0) {
            adapter.setFooterState(1109);
            if (scrollToReplyPending) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            if (scrollToReplyPending) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
                scrollToReplyPending = false;
            }
        }
        if (toCommentFlag) {
            int position = adapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(position);
        }
    }

    /**
     * Decides whether the share popup offers sending a red packet; set only from the package
     * config fetched on the first share().
     */
    public boolean shareEnabled = false;

    /**
     * Extracts the post entity from the first feed item and applies everything that depends on it:
     * toolbar style, author, address, red packet, post id, reply ban and like button. Nothing
     * happens when the feed is empty or its first item has no data, so detailEntity keeps its
     * previous value. Any exception is caught and logged, so a failure midway leaves the views
     * partly updated.
     */
    public final void bindDetail(ModuleDataEntity.DataEntity result) {
        try {
            if (result.getFeed().size() > 0 && result.getFeed().get(0).getData() != null) {
                detailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(result.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                // view_style 1 uses the toolbar with the author block; any other value shows the
                // old toolbar and skips bindAuthor.
                if (detailEntity.getView_style() == 1) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar_old.setVisibility(View.GONE);
                    bindAuthor(detailEntity.getAuthor());
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbar_old.setVisibility(View.VISIBLE);
                }
                bindAddress(detailEntity);
                // A post without a red packet keeps the previous redPackage, which starts as an
                // empty entity.
                if (detailEntity.getRedpackage() != null) {
                    redPackage = detailEntity.getRedpackage();
                }

                // From here on, requests and event matching use the id of the bound entity instead
                // of the parsed argument.
                paiId = detailEntity.getId();

                // reply_ban 1 hides the comment button, disables the input row and shows the
                // configured ban text; otherwise the configured comment hint is used, falling back
                // to the string resource when it is empty.
                if (detailEntity.getReply_ban() == 1) {
                    paiComment.setVisibility(View.GONE);
                    ll_write_comment.setEnabled(false);
                    tv_tips.setText(AppSettings.getInstance().getReplyBanText());
                } else {
                    paiComment.setVisibility(View.VISIBLE);
                    ll_write_comment.setEnabled(true);
                    if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                        tv_tips.setText(mContext.getResources().getString(R.string.video_comment_hint));
                    } else {
                        tv_tips.setText(AppSettings.getInstance().getCommentHint());
                    }
                }

                if (!detailEntity.likeEnable()) {
                    rlPaiDetailLike.setVisibility(View.GONE);
                } else {
                    rlPaiDetailLike.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tracks whether the screenshot listener is running, pairing initShare in onResume with
     * releaseShare in onPause so it starts at most once per resume.
     */
    public boolean shareInitialized = false;

    /**
     * The helper is fetched on every call, but the callback is set and listening starts only when
     * not already running. Each screenshot opens a crop-and-share dialog on the top activity with
     * the current shareEntity, which is assigned only once shareDetail has run.
     */
    public final void initShare() {
        shareHelper = FileChooserHelper.getInstance(mContext);
        if (!shareInitialized && shareHelper != null) {
            shareHelper.setCallback(new FileChooserHelper.ShareCallback() {
                @Override
                public void onScreenshot(String shareImgUrl) {
                    new CropScreenShareDialog().show((BaseActivity) ActivityUtils.getTopActivity(), shareImgUrl, shareEntity);
                }
            });
            shareHelper.startListen();
            shareInitialized = true;
        }
    }

    /**
     * Stops the screenshot listener when running; the flag is reset only when a helper exists.
     */
    public void releaseShare() {
        if (shareInitialized) {
            if (shareHelper != null) {
                shareHelper.stopListen();
                shareInitialized = false;
            }
        }
    }

    /**
     * Built once by share() and reused afterwards; null until the first share.
     */
    public WidgetHolder sharePopup;

    /**
     * Builds the analytics record sent from onDestroy. Each topic is appended as "#name# ", so
     * topics A and B give "#A# #B# ". Watch length is the elapsed time in milliseconds and hold
     * duration the same time in whole seconds, so 65,400 ms gives 65. A logged-in user is always
     * sent with level "0".
     */
    public final void reportContentStat() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        LoginManager loginManager = LoginManager.getInstance();
        entity.setUM_Key_Content_id(String.valueOf(paiId));
        if (loginManager.isLogin()) {
            entity.setUM_Key_User_ID(loginManager.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("圈子");
        StringBuilder sb = new StringBuilder();
        if (detailEntity != null && detailEntity.getTopics() != null) {
            for (TopicEntity.DataEntity topic : detailEntity.getTopics()) {
                sb.append("#").append(topic.getName()).append("# ");
            }
        }
        entity.setUM_Key_Content_talk(sb.toString());
        entity.setUM_Key_Content_details(detailEntity.getContent());
        entity.setUM_Key_Content_picnum(detailEntity.getAttaches().size());
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        ForumEventReporter.report(mContext, entity);
    }

    /**
     * Both back buttons hide the keyboard before leaving; every share button is guarded by
     * ClickUtil.isFastClick and also hides the keyboard before share().
     */
    @OnClick({R.id.btn_finish, R.id.btn_finish_old, R.id.ll_write_comment, R.id.pai_comment, R.id.rl_share_old,
            R.id.rl_pai_detail_like, R.id.pai_share, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.btn_finish_old:
                hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.ll_write_comment:
                openReplyDialog();
                break;
            case R.id.pai_comment:
                onCommentClick();
                break;
            case R.id.rl_pai_detail_like:
                onLikeClick();
                break;
            case R.id.pai_share:
            case R.id.rl_share:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideKeyboard();
                share();
                break;
            case R.id.rl_share_old:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                hideKeyboard();
                share();
                break;
        }
    }

    /**
     * Assembles both share payloads from detailEntity and the current redPackage, then shows the
     * popup, so it needs sharePopup built, which share() ensures. The title falls back to "来自"
     * plus the username plus "的" plus the configured pai name when the share title is empty; the
     * content prefers the adapter's share content over the post text. Red packet id and status go
     * into both payloads, and the collect state into the local one along with the report target:
     * author uid, type 1 and post id.
     */
    public final void shareDetail() {
        String directUrl = "";
        String postId = "" + detailEntity.getId();
        String title = null;
        if (!TextUtils.isEmpty(detailEntity.getShare().getTitle())) {
            title = detailEntity.getShare().getTitle();
        } else {
            title = "来自" + detailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
        }
        String content = null;
        if (!StringUtils.isEmpty(adapter.getShareContent())) {
            content = adapter.getShareContent();
        } else {
            content = detailEntity.getContent();
        }
        directUrl = detailEntity.getShare().getUrl();
        String imageUrl = detailEntity.getShare().getImage();
        shareEntity = new ShareEntity(postId, title, directUrl, content, imageUrl, 1, redPackage.getId(), redPackage.getStatus(), 1, detailEntity.getShare().getDirect());
        shareEntity.setWxParams(detailEntity.getShare().getWxMiniProgram());
        LocalShareEntity local_shareEntity = new LocalShareEntity(postId, directUrl, 1, redPackage.getId(), redPackage.getStatus(), detailEntity.getIs_collected(), null);
        local_shareEntity.setReportUid(detailEntity.getAuthor().getUid());
        local_shareEntity.setReportType(1);
        local_shareEntity.setReportBelongId(detailEntity.getId());
        local_shareEntity.settTitle(detailEntity.getShare().getTitle());

        sharePopup.show(shareEntity, local_shareEntity, null);
    }

    /**
     * Reached from the popup's poster action; passes the adapter's poster data, the shareEntity
     * set by the preceding shareDetail and the configured poster settings.
     */
    public final void showSharePoster() {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.setData(adapter.getPosterData(), shareEntity, AppSettings.getInstance().getPosterConfig());
        newSharePosterView.show((BaseActivity) getActivity());
    }

    //隐藏键盘
    public final void hideKeyboard() {
        // Any view in the window supplies the token for hideSoftInputFromWindow; the toolbar is
        // used here.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    // 关注
    public final void followUser(final String uid, final TextView followView, final CommonUserEntity user) {
        // Disables the follow view and shows a spinner dialog while the request runs; onAfter
        // re-enables the view and dismisses the dialog on every outcome. Only a ret of 0 marks the
        // user followed, rebinds the author block so the button turns into the chat action, and
        // completes task 2.
        try {
            if (followView != null) {
                followView.setEnabled(false);
            }
            progressDialog = ProgressDialogUtil.create(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(mContext.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        RetrofitClient.getInstance().create(FaceAuthService.class).followUser(uid, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    if (data.getRet() == 0) {
                        user.setIs_followed(1);
                        bindAuthor(user);
                        TaskUtil.INSTANCE.finishTask(mContext, 2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (followView != null) {
                        followView.setEnabled(true);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * A logged-out user is sent to the login screen. Otherwise the like button is disabled and its
     * animation plays; the like is toggled and sent only when the animation ends.
     */
    public final void onLikeClick() {
        if (!LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        rlPaiDetailLike.setEnabled(false);
        adapter.notifyLikeChanged(detailEntity);
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
        animatorSet.setTarget(imvLike);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // The count is parsed from the badge text, with empty counting as 0, not taken from
            // detailEntity. A liked post is unliked and decremented, an unliked one liked and
            // incremented, and isLike records the state before the tap for sendLike. Example: "5"
            // with is_liked 0 gives is_liked 1, badge 6 and sendLike(0). An is_liked value other
            // than 0 or 1 changes nothing but still sends 0. A result of 0 or below hides the
            // badge while keeping its text.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    int isLike;
                    int zan_num = StringUtils.isEmpty(paiZanNum.getText().toString()) ? 0 : Integer.parseInt(paiZanNum.getText().toString());
                    if (detailEntity.getIs_liked() == 1) {
                        detailEntity.setIs_liked(0);
                        zan_num -= 1;
                        isLike = 1;
                    } else {
                        if (detailEntity.getIs_liked() == 0) {
                            detailEntity.setIs_liked(1);
                            zan_num += 1;
                        }
                        isLike = 0;
                    }
                    if (zan_num <= 0) {
                        paiZanNum.setVisibility(View.INVISIBLE);
                        paiZanNum.setText(String.valueOf(zan_num));
                    } else {
                        paiZanNum.setText(String.valueOf(zan_num));
                        paiZanNum.setVisibility(View.VISIBLE);
                        alignCountViews();
                    }
                    refreshLikeIcon();
                    adapter.notifyLikeChanged(detailEntity);
                    LogUtils.error("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + zan_num);
                    sendLike(isLike);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Repeats the disable and adapter notification when the animation starts.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlPaiDetailLike.setEnabled(false);
                adapter.notifyLikeChanged(detailEntity);
            }
        });
    }

    /**
     * is_liked 0 shows the plain icon and 1 the selected icon tinted with the theme's main color;
     * any other value leaves the icon unchanged.
     */
    public final void refreshLikeIcon() {
        try {
            if (detailEntity.getIs_liked() == 0) {
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            } else if (detailEntity.getIs_liked() == 1) {
                imvLike.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Syncs icon and badge from detailEntity; a like count of 0 hides the badge without touching
     * its text, and a non-zero count sets the text and realigns the badges.
     */
    public final void refreshLikeViews() {
        refreshLikeIcon();
        if (detailEntity.getLike_num() == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            alignCountViews();
        }
    }

    /**
     * Wires pull-to-refresh, paging on scroll and footer clicks. Refresh detaches ad views and
     * resets page to 1 before reloading, since loadDetail replaces the whole list.
     */
    public final void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                releaseAdapterViews(adapter);
                page = 1;
                loadDetail();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll callback and read when scrolling settles, so the bottom
            // check uses the last position seen while moving.
            public int lastVisiblePosition;

            // The next page loads when scrolling stops with the last item visible, hasMore true,
            // no page request running and the footer not in state 1110. Example: with 25 items a
            // last visible position of 24 gives 24 + 1 == 25 and requests the next page.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当停止滑动，底部条目的position+1后与recyclelview.getItemCount()相等，则代表到底，然后加载下一页
                //当滑动时hasMore为true，则进行加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1 == adapter.getItemCount())
                        && hasMore && (!loadingMore) && (adapter.getFooterState() != 1110)) {
                    // Both are set before the request starts, so another idle event cannot ask for
                    // the same page again.
                    loadingMore = true;
                    page++;
                    loadMoreReplies();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Footer taps go through the handler: state 1109 sends message 17, which clears replyId
        // and reloads the whole detail, and 1108 sends 2052, which opens the reply dialog; other
        // states do nothing.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onClick(int state) {
                switch (state) {
                    case 1109:
                        handler.sendEmptyMessage(17);//默认显示点击加载更多回复
                        break;
                    case 1108:
                        handler.sendEmptyMessage(2052);
                        break;
                }
            }
        });
    }

    //创建回复的弹出框
    public final void openReplyDialog() {
        // Checks run in order: fast click, login (else the login screen opens), permission check 3
        // and face-auth limit check 1; any failing check returns without showing anything. One
        // PaiReplyView is created and reused for later openings, and a reply listener is set each
        // time it is shown.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (LoginManager.getInstance().isLogin()) {
            if (!PermissionUtils.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.needAuth(1)) return;
            if (null == replyView) {
                replyView = new PaiReplyView();
            }
            replyView.show(getChildFragmentManager(), paiId);
            replyView.setOnReplyListener(new PaiReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity result) {
                    adapter.setFooterState(1105);
                    adapter.addReply(result.getReply());
                    PaiReplyEntity entity = result.getReply().getData();
                    PaiSyncUtil.syncReply(paiId, entity);
                    detailEntity.setReply_num(detailEntity.getReply_num() + 1);
                    updateCommentCount(detailEntity.getReply_num());
                    TaskUtil.INSTANCE.finishTask(mContext, 1);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fetches reply page page after cursors and appends it. Fewer than 10 items end paging (footer
     * 1105, and updateFooter with a count of -1 also gives 1105 and hasMore false); 10 or more
     * keep hasMore true with state 1104. An empty or null feed list, or a non-success code, sets
     * 1105, and a failed request decrements page. A null payload changes nothing but the
     * loadingMore reset in onAfter.
     */
    public final void loadMoreReplies() {
        RetrofitClient.getInstance().create(PaiService.class).getReplyList(String.valueOf(paiId), page, cursors, 0).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                if (data.getData() != null) { //判空
                    List<ModuleItemEntity> replies = data.getData().getFeed();
                    if (replies != null && replies.size() > 0) {
                        if (replies.size() < 10) {
                            adapter.setFooterState(1105);
                        }
                        updateFooter(replies, -1);

                        // The cursor advances only after a non-empty page.
                        cursors = data.getData().getCursors();

                        ModuleDataEntity.DataEntity result = data.getData();
                        adapter.addData(result);

                    } else {
                        adapter.setFooterState(1105);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                adapter.setFooterState(1105);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                page--;
            }

            @Override
            public void onAfter() {
                loadingMore = false;
            }
        });
    }

    /**
     * Shared by the gift and red packet events: drops the reply focus, shows the loading view and
     * reloads the whole detail.
     */
    public final void reloadAfterEvent() {
        replyId = 0;
        mLoadingView.showLoading();
        loadDetail();
    }

    /**
     * Decides paging state from an item list and a reply count. Ten or more items mean another
     * page may exist: hasMore true, state 1104. Fewer than ten end paging with 1108 when
     * replyCount is 0 and 1105 otherwise; a null or empty list ends paging with 1108. Example:
     * loadMoreReplies passes -1, so 4 items give 1105, while the first load with ext reply_num 0
     * and 4 items gives 1108.
     */
    public final void updateFooter(List<ModuleItemEntity> replies, int replyCount) {
        if (replies != null && replies.size() > 0) {
            if (replies.size() < 10) {
                if (replyCount == 0) {
                    hasMore = false;
                    adapter.setFooterState(1108);
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            } else {
                hasMore = true;
                adapter.setFooterState(1104);
            }
        } else {
            hasMore = false;
            adapter.setFooterState(1108);
        }

    }

    /**
     * 更新红包显示
     */
    public final void updateRedPacket(PaiRedPackageEntity redPackage) {
        // A null entity or status 0 hides both the red packet and the tip, and status 2 shows the
        // empty icon without a tip. Any other status shows the full icon and, only the first time
        // and only when the share tip switch is 0, the 分享领红包 tip, hidden again after 5000 ms
        // through the main-looper handler.
        if (redPackage == null || redPackage.getStatus() == 0) {
            //显示不出来红包
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        }// 如果红包领完了
        else if (redPackage.getStatus() == 2) {
            share_tip.setVisibility(View.GONE);
            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
        } else {

            if (!shareTipShown && AppSettings.getInstance().getShareTipSwitch() == 0) {
                shareTipShown = true;
                share_tip.setText("分享领红包");
                share_tip.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_tip.setVisibility(View.GONE);
                    }
                }, 5000);
            } else {
                share_tip.setVisibility(View.GONE);
            }

            rlRedPacket.setVisibility(View.VISIBLE);
            imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    /**
     * With no target reply and a pending scroll, the detail is reloaded, which runs scrollToReply
     * again in onAfter; otherwise the list scrolls to the reply section, stopping 50 dp below the
     * top. With a target reply, message 17 clears it and reloads.
     */
    public final void onCommentClick() {
        if (replyId <= 0) { // 评论定位逻辑
            if (scrollToReplyPending) {
                loadDetail();
            } else {
                int position = adapter.getReplyPosition();
                layoutManager.scrollToPositionWithOffset(position, DensityUtil.dp2px(mContext, 50.0f));
            }
        } else {
            handler.sendEmptyMessage(17);
        }
    }

    /**
     * Zero or negative counts make the badge INVISIBLE, which keeps its layout space, though the
     * text is still set; positive counts show it and realign both badges.
     */
    public final void updateCommentCount(int replyNum) {
        if (replyNum > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(replyNum));
            alignCountViews();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(replyNum));
        }
    }

    /**
     * The argument only chooses visibility; the text always comes from detailEntity.getLike_num(),
     * so detailEntity must be bound first.
     */
    public final void updateLikeCount(int likeCount) {
        if (likeCount == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            alignCountViews();
        }
    }

    /**
     * Fills the author block of the style-1 toolbar from views found in the content view. The
     * avatar opens the person home page with the uid as a string. Level tags show only for gender
     * 0, 1 or 2 with non-null tags. The follow button reflects is_followed: 0 offers following, 1
     * offers chat, any other value hides it; the click reads is_followed at that moment.
     */
    public final void bindAuthor(final CommonUserEntity user) {
        final LayerIconsAvatar ca_avatar = (LayerIconsAvatar) getContentView().findViewById(R.id.ca_avatar);
        ca_avatar.setAvatar(user.getAvatar(), user.getBadges());
        ca_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to_userhome = new Intent(mContext, RouterHelper.getActivityClass(QfRouterClass.PersonHomeActivity));
                to_userhome.putExtra("uid", "" + user.getUid());
                mContext.startActivity(to_userhome);
            }
        });

        final TextView tv_name = (TextView) getContentView().findViewById(R.id.tv_name);
        UserLevelLayout user_level = getContentView().findViewById(R.id.user_level);
        tv_name.setText("" + user.getUsername());
        if (user.getGender() == 0 || user.getGender() == 1 || user.getGender() == 2) {
            user_level.setVisibility(View.VISIBLE);
            if (user.getTags() != null) {
                user_level.setTags(user.getTags());
            } else {
                user_level.setVisibility(View.GONE);
            }
        } else {
            user_level.setVisibility(View.GONE);
        }
        final RTextView tv_follow_user = (RTextView) getContentView().findViewById(R.id.tv_follow_user);
        if (user.getIs_followed() == 0) { // 对方未关注，显示关注按钮
            tv_follow_user.setText("关注");
            tv_follow_user.getHelper().setBorderColorNormal(Color.parseColor("#4B8DFF"));
            tv_follow_user.setTextColor(Color.parseColor("#4B8DFF"));
            tv_follow_user.setVisibility(View.VISIBLE);
        } else if (user.getIs_followed() == 1) {
            tv_follow_user.setText("聊天");
            tv_follow_user.getHelper().setBorderColorNormal(Color.parseColor("#FF7154"));
            tv_follow_user.setTextColor(Color.parseColor("#FF7154"));
            tv_follow_user.setVisibility(View.VISIBLE);
        } else {
            tv_follow_user.setVisibility(View.GONE);
        }
        // A logged-out click goes to login through Jumper; a followed user opens chat with uid,
        // nickname and avatar extras, and an unfollowed one starts followUser.
        tv_follow_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.getInstance().isLogin()) {
                    int isFollowed = user.getIs_followed();
                    if (isFollowed == 1) {
                        Intent to_chat = new Intent(mContext, RouterHelper.getActivityClass(QfRouterClass.ChatActivity));
                        to_chat.putExtra("uid", "" + user.getUid());
                        to_chat.putExtra("nickname", "" + user.getUsername());
                        to_chat.putExtra("headimagename", "" + user.getAvatar());
                        mContext.startActivity(to_chat);
                    } else if (isFollowed == 0) {
                        followUser("" + user.getUid(), tv_follow_user, user);
                    }
                } else {
                    Jumper.jumpLogin(mContext);
                }
            }
        });
    }

    /**
     * Shows the post's address when non-empty and hides the line otherwise. The click listener is
     * set either way and opens the map at the post's latitude and longitude as strings, with a
     * callback that ignores the returned data.
     */
    public final void bindAddress(final PaiNewDetailEntity entity) {
        TextView tv_signature = (TextView) getContentView().findViewById(R.id.tv_signature);
        if (!StringUtils.isEmpty(entity.getAddress())) {
            tv_signature.setVisibility(View.VISIBLE);
            tv_signature.setText("" + entity.getAddress());
        } else {
            tv_signature.setVisibility(View.GONE);
        }

        tv_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jumper.MapJumper.jumpMap(mContext, entity.getLatitude() + "", entity.getLongitude() + "", entity.getAddress(), true, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mData) {
                    }
                });
            }
        });
    }

    /**
     * Places the comment and like badges over the top-right corner of their icons on the next
     * layout pass, when their sizes are known; each one-shot listener removes itself first so it
     * runs once. x is the icon's right edge minus 40% of the badge width: right 100 px and width
     * 30 px give 88. The comment badge is lifted by a quarter of its height with integer division,
     * so height 42 gives -10, and the like badge copies its y.
     */
    public final void alignCountViews() {
        ViewTreeObserver paiCommentNumTreeObserver = paiCommentNum.getViewTreeObserver();
        paiCommentNumTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiCommentNum.setX(imvComment.getRight() - (paiCommentNum.getWidth() / 2.5f));
                paiCommentNum.setTranslationY(-(paiCommentNum.getHeight() / 4));

            }
        });

        ViewTreeObserver paiZanNumTreeObserver = paiZanNum.getViewTreeObserver();
        paiZanNumTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiZanNum.setX(imvLike.getRight() - (paiZanNum.getWidth() / 2.5f));
                LogUtils.debug("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX() + "width===>" + paiZanNum.getWidth());
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
    }

    /**
     * While an upload is in progress, shows 发布中 followed by one to three dots cycling each second,
     * and inflates the layer that takes taps on the page. The animator runs ofInt(0, 3) and
     * indexes dotFrames modulo 3, giving one, two, three dots, then one again for value 3.
     * ViewStub.inflate throws on a second call for the same stub; in this class only init calls
     * this method. A tap on the layer offers the drafts screen after a failed publish and a toast
     * while publishing continues.
     */
    public final void showPublishStatus(boolean currentShowUpload) {
        if (currentShowUpload) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (publishAnimator == null) {
                publishAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
                publishAnimator.setRepeatCount(ValueAnimator.INFINITE);
                publishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int index = (int) animation.getAnimatedValue();
                        tv_publish_status.setText(publishingText + dotFrames[index % dotFrames.length]);
                    }
                });
            }
            publishAnimator.start();
            vb_transparent.inflate();
            transparentLayer = mRootView.findViewById(R.id.ll_transparent);
            if (transparentLayer != null) {
                transparentLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // publishFailed is read at click time, so the layer's response changes as
                        // soon as a PublishFailEvent arrives.
                        if (publishFailed) {
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("内容发送失败，您可前往草稿箱查看", "去草稿箱", "取消");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }
    }

    /**
     * Set by the publish result events and read by the transparent layer's click handler.
     */
    public boolean publishFailed;

    /**
     * Clears the failure flag, stops the dots and hides the status text on the UI thread, then
     * hides the transparent layer so the page takes taps again. The animator step is skipped when
     * it was never created or the fragment has no activity.
     */
    public void onEvent(PublishSuccessEvent event) {
        publishFailed = false;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
        LogUtils.info("发布成功");
        if (transparentLayer != null) {
            transparentLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the failure and stops the dots but leaves the transparent layer up, so its click now
     * offers the drafts screen.
     */
    public void onEvent(PublishFailEvent event) {
        LogUtils.info("发布失败");
        publishFailed = true;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Replaces the list with the edited post's payload, rebinds it and drops any reply focus.
     */
    public void onEvent(PaiModifyEvent modifyEvent) {
        // 刷新
        adapter.cleanData();
        adapter.addData(modifyEvent.getData());
        bindDetail(modifyEvent.getData());
        replyId = 0;
    }

    /**
     * Sends the like to the server; isLike is the state before the tap, 1 meaning it was liked.
     * The button stays disabled until onAfter. On success detailEntity's own like_num and
     * liked_users are updated, the change is reported to ImManager, a PaiLikeEvent with position
     * and fromHotFragment is posted and the like is synced by paiId. A non-success code or a
     * failure rolls back the change made in onLikeClick.
     */
    public final void sendLike(final int isLike) {
        rlPaiDetailLike.setEnabled(false);
        adapter.notifyLikeChanged(detailEntity);
        RetrofitClient.getInstance().create(PaiService.class).like("" + detailEntity.getId(), 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                int like_num = detailEntity.getLike_num();
                if (isLike == 1) { //取消赞
                    detailEntity.setIs_liked(0);
                    detailEntity.setLike_num(like_num - 1);
                    // Removes only the first entry carrying the current uid, then stops.
                    for (int i = 0; i < detailEntity.getLiked_users().size(); i++) {
                        if (detailEntity.getLiked_users().get(i).getUid() == LoginManager.getInstance().getUid()) {
                            detailEntity.getLiked_users().remove(i);
                            break;
                        }
                    }
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(detailEntity.getId()), detailEntity.getContent(), 2, "6");
                } else if (isLike == 0) { //赞
                    detailEntity.setLike_num(like_num + 1);
                    detailEntity.setIs_liked(1);
                    CommonUserEntity likeUser = new CommonUserEntity();
                    likeUser.setUid(LoginManager.getInstance().getUid());
                    likeUser.setUsername("" + LoginManager.getInstance().getUserName());
                    // The current user goes to the front of liked_users, carrying only uid and
                    // name.
                    detailEntity.getLiked_users().add(0, likeUser);
                    ImManager.getInstance().reportLike(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(detailEntity.getId()), detailEntity.getContent(), 1, "6");
                }
                PaiLikeEvent modifyObj = new PaiLikeEvent(position, detailEntity.getIs_liked());
                modifyObj.setFromHot(fromHotFragment);
                MyApplication.getBus().post(modifyObj);
                detailEntity.setIs_liked(detailEntity.getIs_liked());
                refreshLikeIcon();
                PaiSyncUtil.syncLike(paiId, detailEntity.getIs_liked() == 1);
            }

            // Rolls back: is_liked returns to the state before the tap and the badge moves back by
            // one. Example: after an unlike took "6" to "5", isLike is 1, so is_liked becomes 1
            // and the badge shows 6 again.
            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                detailEntity.setIs_liked(isLike);
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (isLike == 1) {
                    zan_num += 1;
                } else {
                    zan_num -= 1;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    alignCountViews();
                }
                refreshLikeIcon();
            }

            // Same rollback as for a non-success code.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                detailEntity.setIs_liked(isLike);
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (isLike == 1) {
                    zan_num += 1;
                } else {
                    zan_num -= 1;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    alignCountViews();
                }
                refreshLikeIcon();
            }

            // Re-enables the like button after every outcome and refreshes the adapter's like
            // display.
            @Override
            public void onAfter() {
                rlPaiDetailLike.setEnabled(true);
                adapter.notifyLikeChanged(detailEntity);
            }
        });
    }

    //删除评论
    public void onEvent(PaiDeleteReplyEvent event) {
        // Subtracts the deleted reply and its nested replies: a count of 10 with a deleted reply
        // holding 3 sub-replies becomes 10 - 3 - 1 = 6. When the adapter has no replies left, the
        // footer switches to 1108.
        detailEntity.setReply_num(detailEntity.getReply_num() - (Integer.valueOf(event.getpaiReplyEntity().getReply_num()).intValue()) - 1);
        updateCommentCount(detailEntity.getReply_num());
        adapter.removeReply(event.getDeleteAdapter(), event.getpaiReplyEntity().getId());
        if (adapter.getReplyList().size() == 0) {
            adapter.setFooterState(1108);
        }
    }

    /**
     * Counts a reply posted elsewhere to this same post: other ids are ignored, and face-auth
     * limit check 1 can stop it. Otherwise the counter rises by one and task 1 completes; the list
     * itself is not reloaded.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == paiId) {
            if (FaceAuthLimitUtil.INSTANCE.needAuth(1)) {
                return;
            }
            detailEntity.setReply_num(detailEntity.getReply_num() + 1);
            updateCommentCount(detailEntity.getReply_num());
            TaskUtil.INSTANCE.finishTask(mContext, 1);
        }
    }

    /**
     * Reports the view exit with "1" where init sent "0", the viewing time in whole seconds and
     * the current epoch seconds. Then it releases the view nested inside the first list item,
     * detaches ad views, unregisters from the bus, stops the publish animator and sends the
     * content analytics.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        ImManager.getInstance().reportView(String.valueOf(LoginManager.getInstance().getUid()), String.valueOf(paiId), pageTitle, "", "1", "" + JumpUtils.getChannelName(), duration, "6", "" + System.currentTimeMillis() / 1000, "", "");
        if (layoutManager != null) {
            // Walks from the item at position 0 to its first child and that child's first child
            // and hands that view to ViewReleaseUtil; each step is skipped when the view is
            // missing or not a ViewGroup.
            View v = layoutManager.findViewByPosition(0);
            if (v != null && v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                if (vg.getChildCount() > 0) {
                    View itemView = vg.getChildAt(0);
                    if (itemView instanceof ViewGroup) {
                        ViewGroup itemViewGroup = (ViewGroup) itemView;
                        if (itemViewGroup.getChildCount() > 0) {
                            View finalView = itemViewGroup.getChildAt(0);
                            ViewReleaseUtil.release(finalView);
                        }
                    }
                }
            }
        }
        releaseAdapterViews(adapter);
        MyApplication.getBus().unregister(this);
        if (publishAnimator != null) {
            publishAnimator.cancel();
        }
        reportContentStat();
    }

    @Override
    public void onResume() {
        super.onResume();
        initShare();
    }

    /**
     * Hides the keyboard and stops the screenshot listener, the counterpart of initShare in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
        releaseShare();
    }

    /**
     * Detaches the ad view held by each InfoFlowGdtAdapter among the delegate adapters when
     * ViewReleaseUtil reports it removable, and clears the ad entity's reference to it. Called
     * before a pull-to-refresh, before a reward reload and in onDestroy.
     */
    public void releaseAdapterViews(PaiNewDetailAdapter adapter) {
        if (adapter != null && adapter.getAdapters() != null) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (infoFlowGdtAdapter != null && infoFlowGdtAdapter.getAdEntity() != null && infoFlowGdtAdapter.getAdEntity().getViewGroup() != null) {
                        ViewGroup viewGroup = infoFlowGdtAdapter.getAdEntity().getViewGroup();
                        if (viewGroup != null && ViewReleaseUtil.isRemovable(viewGroup)) {
                            ViewReleaseUtil.remove(viewGroup);
                            infoFlowGdtAdapter.getAdEntity().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a successful gift, with isSuccess 1, reloads the detail.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            reloadAfterEvent();
        }
    }

    /**
     * Reloads only when a red packet was sent to a pai with this paiId.
     */
    public void onEvent(RedPacketSendEvent event) {
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI &&
                paiId == event.getTargetId()) {
            reloadAfterEvent();
        }
    }

    /**
     * Reloads only when a red packet was received from a pai with this paiId.
     */
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI &&
                paiId == event.getId()) {
            reloadAfterEvent();
        }
    }

    /**
     * For a logged-in user, detaches ad views and reloads from page 1 as pull-to-refresh does;
     * unlike reloadAfterEvent it keeps replyId.
     */
    public void onEvent(RewardSuccessEvent event) {
        if (LoginManager.getInstance().isLogin() && event != null) {
            releaseAdapterViews(adapter);
            page = 1;
            loadDetail();
        }
    }

}
