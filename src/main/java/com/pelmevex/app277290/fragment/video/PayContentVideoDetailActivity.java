/*
 * Shows the detail screen for one paid video: a player at the top, then related feed modules, hot
 * comments and all comments, with like, comment and share actions. The launch intent carries the
 * video id, and optionally a playback position and a flag to report back. The init step builds the
 * views and list, starts the first fetch and schedules a delayed view-count request. Each fetch
 * goes through getData, which fills the adapter and advances the cursors and page fields; later
 * fetches are triggered by scrolling or by footer clicks. Comment posting goes through
 * showReplyView, and the new reply is pushed into the matching comment adapter or added as a
 * top-level reply.
 */
package com.pelmevex.app277290.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.DataCallback;

import listener.NoDoubleClickListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app277290.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app277290.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app277290.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import network.RetrofitClient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loadmore.LoadMoreListener;

import dialog.WidgetHolder;

import image.ImageLoader;
import image.ImageOptions;

import retrofit2.Call;

import callback.ApiCallback;

import api.PayVideoApi;

import account.LoginManager;

/**
 * Activity that plays the video and holds the paged comment list; it registers itself on the
 * application bus so that ReplyInfoEvent posts reach onEvent.
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public PayContentVideoDetailAdapter adapter;
    public RLinearLayout rl_comment;
    public RelativeLayout rl_comment_icon;
    public RecyclerView rv_list;
    public TextView tv_title;
    public TextView tv_view_count;
    public TextView tv_jianjian_title;
    public TextView tv_comment_number;
    public TextView tv_praise_number;
    public ContentPayVideoPlayView play_video;
    public WebViewPlayView web_play_view;
    public LinearLayout ll_comment;
    public LinearLayout ll_praise;
    public RelativeLayout rl_bottom_praise;
    public ImageView iv_praise;
    public ImageView iv_bottom_praise;
    public RelativeLayout rl_share;
    public RImageView iv_avatar;

    /**
     * Kept so onDestroy can cancel the delayed view-count post; it stays null when the user was
     * not logged in at init.
     */
    public Runnable viewCountRunnable;
    public String videoId;
    public VideoCommentView videoCommentView;
    /**
     * Playback position taken from the intent (0 when absent) and copied into videoInfo so the
     * player resumes from it.
     */
    public long currentProgress;
    public WidgetHolder shareDialog;
    public ForumPlateShareEntity shareInfo;
    public ContentPayVideoInfo videoInfo;
    public Drawable praiseSelectedDrawable;

    /**
     * Set while a detail request is in flight and cleared in onAfter, so the scroll loader does
     * not start a second page request at the same time.
     */
    public boolean isLoading = false;
    public boolean hasMoreData = true;
    /**
     * Paging cursor sent with every detail request; it starts at "0" and is replaced by the
     * server's value after each successful response.
     */
    public String cursors = "0";
    public boolean needCallBack = false;//是否需要回调
    /**
     * Static so the caller's callback outlives the intent; it is used once on back press and then
     * cleared.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    public TextView tv_bottom_comments_num;
    /**
     * Page 1 means the next response is parsed as the first screen (player, head modules, hot and
     * all comments); any higher value means only more feed items are appended.
     */
    public int page = 1;

    /**
     * Opens the screen with only a video id, so playback starts at 0 and nothing is reported back
     * on exit.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Stores the callback in the static field before starting the activity, because an Intent
     * cannot carry the callback object itself.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callback) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        callBack = callback;
        context.startActivity(intent);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The bus is registered only once, which avoids a duplicate registration if init runs
        // again on the same instance.
        setContentView(R.layout.activity_video_view);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The video id is later parsed with Integer.valueOf for the view-count, praise and reply
        // calls, so it is expected to be a numeric string.
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        tv_title = findViewById(R.id.tv_title);
        tv_view_count = findViewById(R.id.tv_view_count);
        tv_jianjian_title = findViewById(R.id.tv_jianjian_title);
        tv_comment_number = findViewById(R.id.tv_comment_number);
        tv_praise_number = findViewById(R.id.tv_praise_number);
        play_video = findViewById(R.id.play_video);
        web_play_view = findViewById(R.id.web_play_view);
        ll_comment = findViewById(R.id.ll_comment);
        ll_praise = findViewById(R.id.ll_praise);
        rl_bottom_praise = findViewById(R.id.rl_bottom_praise);
        iv_praise = findViewById(R.id.iv_praise);
        iv_bottom_praise = findViewById(R.id.iv_bottom_praise);
        rv_list = findViewById(R.id.rv_list);
        rl_comment = findViewById(R.id.rl_comment);
        rl_comment_icon = findViewById(R.id.rl_comment_icon);
        tv_bottom_comments_num = findViewById(R.id.tv_bottom_comments_num);
        rl_share = findViewById(R.id.rl_share);
        iv_avatar = findViewById(R.id.iv_avatar);
        // Shows the logged-in user's avatar as a circle beside the comment box, falling back to
        // the default avatar while loading or on error.
        ImageLoader.INSTANCE.loadImage(iv_avatar, LoginManager.getInstance().getAvatar(), ImageOptions.Companion.builder()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).resize(200, 200).circle(true).build());
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // A zero change duration lets rows refreshed by notify calls, such as like or reply
        // counts, update without a cross-fade.
        if (rv_list.getItemAnimator() != null) {
            rv_list.getItemAnimator().setChangeDuration(0);
        }
        // The adapter gets the shared view pool and layout manager so the delegate sub-adapters
        // can lay out mixed module types in one list.
        rv_list.setAdapter(adapter = new PayContentVideoDetailAdapter(this, rv_list.getRecycledViewPool(), layoutManager, videoId));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // State 1106 just repeats the current request with the existing cursor; state 1109
                // resets page and cursor to the start, clears the list and reloads everything;
                // state 1108 opens the comment box.
                if (state == 1106) {
                    getData();
                } else if (state == 1109) {
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.reload();
                } else if (state == 1108) {
                    //展示评论栏
                    showBottomReplyView();
                }
            }
        }
        );
        // These callbacks expose the activity's loading and has-more flags to the scroll loader,
        // which calls loadMore to fetch the next page.
        rv_list.addOnScrollListener(new RecyclerViewMoreLoader(
                new LoadMoreListener() {
                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }

                    @Override
                    public boolean isRefreshing() {
                        return false;
                    }

                    @Override
                    public boolean hasMore() {
                        return hasMoreData;
                    }

                    @Override
                    public void loadMore() {
                        // The footer is switched to 1103 before the request so the list shows that
                        // a page is being fetched.
                        adapter.setFooterState(1103);
                        getData();
                    }

                    @Override
                    public int getPreloadCount() {
                        return 0;
                    }
                }));
        // The comment bar opens a top-level reply box, while the comment icon only scrolls the
        // list to the comment section.
        rl_comment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        rl_comment_icon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });
        // Loading is enabled before the first fetch so the full-screen loading view covers the
        // screen until page 1 arrives.
        mLoadingView.setEnableLoading(true);
        getData();
        //15秒后调用浏览量接口
        enableViewCount();
    }

    /**
     * Only logged-in users are counted: after 15000 ms a single view-count request is sent, and
     * its result is ignored in every callback.
     */
    public final void enableViewCount() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        // The runnable is stored in the field as it is posted, so leaving the screen within 15
        // seconds removes it before it runs.
        ThreadUtil.getInstance().postDelayed(viewCountRunnable = new Runnable() {
            @Override
            public void run() {
                RetrofitClient.getInstance().create(PayVideoApi.class)
                        .addViewCount(Integer.valueOf(videoId))
                        .enqueue(new ApiCallback<BaseEntity<Void>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onSuc(BaseEntity<Void> response) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> response, int code) {

                            }
                        });
            }
        }, 15000L);
    }

    /**
     * Fetches one page of detail data for videoId at the current cursor; page decides whether the
     * response builds the whole screen or only appends more comments.
     */
    public final void getData() {
        isLoading = true;
        RetrofitClient.getInstance().create(PayVideoApi.class).getVideoDetail(videoId, cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                //刷新成功之后关闭刷新的状态
                mLoadingView.refresh();
                // On the first page, the first head module holds the video itself; it is converted
                // and handed to the player, then removed, so with 3 head items only the remaining
                // 2 become list modules.
                if (page == 1) {
                    List<ModuleItemEntity> list = response.getData().getHead();
                    if (list.size() > 0) {
                        ModuleItemEntity moduleItemEntity = list.get(0);
                        InfoFlowVideoEntity playVideoEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowVideoEntity.class);
                        initVideoView(playVideoEntity);
                        list.remove(0);
                    }
                    adapter.addData(list);
                    //添加热评数据
                    List<ModuleItemEntity> hot_reply = response.getData().getExt() != null ? response.getData().getExt().getHot_reply() : null;
                    if (hot_reply != null && hot_reply.size() > 0) {
                        ModuleItemEntity titleBean = new ModuleItemEntity();
                        titleBean.setLine(0);
                        titleBean.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "热门评论";
                        titleBean.setData(titleModelEntity);
                        hot_reply.add(0, titleBean);
                        adapter.addData(hot_reply);
                    }
                    // When the first page has feed comments, a second title row is put in front of
                    // them and page moves to 2; with no feed, the footer becomes 1108 and paging
                    // stops.
                    List<ModuleItemEntity> feed = response.getData().getFeed();
                    if (feed != null && feed.size() > 0) {
                        //添加标题
                        ModuleItemEntity titleBean = new ModuleItemEntity();
                        titleBean.setLine(0);
                        titleBean.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "全部评论";
                        titleBean.setData(titleModelEntity);
                        feed.add(0, titleBean);
                        adapter.addData(feed);
                        page++;
                        hasMoreData = true;
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1108);
                        hasMoreData = false;
                    }
                    // Share entry points on both players and the bottom bar are wired only when
                    // the server returns share data, because showShareDialog reads shareInfo.
                    if (response.getData().getExt() != null) {
                        shareInfo = response.getData().getExt().getShare();
                        if (shareInfo != null) {
                            //初始化UI 分享按钮
                            play_video.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object result) {
                                    showShareDialog();
                                }
                            });
                            web_play_view.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object result) {
                                    showShareDialog();
                                }
                            });
                            rl_share.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }
                } else {
                    // Later pages append only feed items; an empty feed ends paging and sets the
                    // footer to 1105 instead of the 1108 used when the first page has no comments.
                    List<ModuleItemEntity> list = response.getData().getFeed();
                    if (list.size() > 0) {
                        adapter.addData(list);
                        hasMoreData = true;
                        page++;
                        adapter.setFooterState(1104);
                    } else {
                        hasMoreData = false;
                        adapter.setFooterState(1105);
                    }
                }
                // The cursor is taken from every successful response, so the next request
                // continues where this page ended.
                cursors = response.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Network failures and non-success return codes are both routed to the same error
                // handling.
                handleErrorView(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int code) {
                handleErrorView(code);
            }

            @Override
            public void onAfter() {
                // onAfter runs after success and after failure, so the loading flag is always
                // released and scrolling can request again.
                isLoading = false;
            }
        });
    }

    /**
     * Uses only the first item of the video module; if the module has no items, the player and
     * header are left untouched.
     */
    public final void initVideoView(InfoFlowVideoEntity playVideoEntity) {
        if (playVideoEntity.getItems().size() > 0) {
            // The item is cast to ContentPayVideoInfo and kept in videoInfo, which is the object
            // later returned to the caller on back press.
            videoInfo = (ContentPayVideoInfo) playVideoEntity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty url sends the video to the web view player; otherwise the native player
            // gets the whole info object and the id.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                {
                    web_play_view.setVisibility(View.VISIBLE);
                    web_play_view.setData(videoInfo.getUrl());
                }
            } else {
                play_video.setVisibility(View.VISIBLE);
                play_video.playVideo(videoInfo, videoId);
            }
            tv_title.setText(videoInfo.getTitle());
            // A view count of "0" is shown as the word 播放 instead of the number, and any other
            // count is shown as returned.
            if (!videoInfo.getView_num().equals("0")) {
                tv_view_count.setText(videoInfo.getView_num() + "");
            } else {
                tv_view_count.setText("播放");
            }
            tv_jianjian_title.setText(videoInfo.getDescription());
            //设置评论数
            setReplyNum(videoInfo.getReply_num());
            //设置点赞数
            setPraiseView(videoInfo);
            //评论
            ll_comment.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //添加评论 打开添加评论
                    showBottomReplyView();
                }
            });
            //点赞
            ll_praise.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    requestPraise(videoInfo);
                }
            });
            //点赞
            rl_bottom_praise.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    requestPraise(videoInfo);
                }
            });
        }
    }

    /**
     * Sends the like request for this video (the first argument is always 0) and, on success,
     * marks the item as liked and takes the new count from the server.
     */
    public final void requestPraise(ContentPayVideoInfo item) {
        RetrofitClient.getInstance().create(PayVideoApi.class)
                .praise(0, Integer.valueOf(videoId))
                .enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PraiseResult> response) {
                        // The liked flag is always set to true here, and the count comes from the
                        // response, so the view shows the server's total and not a locally
                        // incremented one.
                        item.setIs_like(true);
                        item.setLike_num(response.getData().getLike_num());
                        setPraiseView(item);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> response, int code) {

                    }
                });
    }

    /**
     * Does not show the error itself; it installs the retry action on the loading view, and the
     * action depends on the page at the time of the click.
     */
    public final void handleErrorView(int code) {
        try {
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // With page still 1 the first screen never loaded, so the whole view retries;
                    // otherwise the footer is set to 1106 so a footer click can reload just that
                    // page.
                    if (page == 1) {
                        // 表示加载初始刷新错误
                        mLoadingView.retry(code);
                    } else {
                        // 表示加载 footer 的错误
                        adapter.setFooterState(1106);
                        mLoadingView.refresh();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both count labels are written together: "0" shows 评论 on the top label and leaves the bottom
     * badge empty, and for example "12" shows 12 on both.
     */
    public final void setReplyNum(String num) {
        if (!num.equals("0")) {
            tv_comment_number.setText(num + "");
            tv_bottom_comments_num.setText(num + "");
        } else {
            tv_comment_number.setText("评论");
            tv_bottom_comments_num.setText("");
        }
    }

    /**
     * 设置点赞数量
     */
    public final void setPraiseView(ContentPayVideoInfo info) {
        // A liked item uses the praise icon tinted with the app's main color on both praise
        // buttons, and the count text uses the same color.
        if (info.getIs_like()) {
            // The tinted drawable is built once and reused for both image views and later calls.
            if (praiseSelectedDrawable == null) {
                praiseSelectedDrawable = DrawableUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            iv_praise.setImageDrawable(praiseSelectedDrawable);
            iv_bottom_praise.setImageDrawable(praiseSelectedDrawable);
            tv_praise_number.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            iv_praise.setImageResource(R.mipmap.praise_icon);
            iv_bottom_praise.setImageResource(R.mipmap.praise_icon);
            tv_praise_number.setTextColor(Color.parseColor("#222222"));
        }
        // A like count of "0" is shown as the word 点赞, and any other count is shown as returned.
        if (!info.getLike_num().equals("0")) {
            tv_praise_number.setText(info.getLike_num() + "");
        } else {
            tv_praise_number.setText("点赞");
        }
    }

    @Override
    public void onBackPressed() {
        // While the native player is in full screen, back only returns to portrait and exits full
        // screen, and the activity stays open.
        if (play_video.getVisibility() == View.VISIBLE) {
            if (play_video.isFullScreen()) {
                ActivityUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                play_video.exitFullScreen();
                return;
            }
        }
        // The callback is called after the activity starts finishing and gets the latest
        // videoInfo, including like state and the playback position set on it.
        super.onBackPressed();
        // Clearing the static callback after one use keeps a later opening of this screen from
        // calling the old caller.
        if (callBack != null && needCallBack) {
            callBack.getData(videoInfo);
            callBack = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending view-count post so it does not fire after the screen is gone.
        ThreadUtil.getInstance().removeCallbacks(viewCountRunnable);
        super.onDestroy();
    }

    /**
     * 评论回复列表,点击显示回复弹窗并显示@
     */
    public void onEvent(ReplyInfoEvent params) {
        // Only reply events for this video's id with type "comment" open the reply box, so events
        // for other content are ignored.
        if (params.getSideId() == Integer.valueOf(videoId) && "comment".equals(params.getType())) {
            showReplyView(params.getSideId(), params.getReplyId(), params.getReplyUsername());
        }
    }

    //显示底部评论绑定
    public void showBottomReplyView() {
        // Top-level comments need a login; reply id 0 marks a comment on the video itself, and 楼主
        // is the name shown as its target.
        if (LoginManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            RouteUtil.startLogin(mContext);
        }
    }

    public void showReplyView(int side_id, int reply_id, String reply_username) {
        // When the face-auth limit applies to this action, no reply box is opened.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        // A new comment view is created for each opening, so each callback below captures the side
        // and reply ids of this opening only.
        videoCommentView = new VideoCommentView();
        videoCommentView.setCommentType(1);
        videoCommentView.show(getSupportFragmentManager(), side_id, reply_id, reply_username, "", false, 0);
        videoCommentView.setOnReplyCallback(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A positive reply id means a nested reply; inside the loop the name adapter
                // refers to each matching VideoCommentAdapter and not to the activity's list
                // adapter.
                if (reply_id > 0) {
                    List<VideoCommentAdapter> adapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter adapter : adapters) {
                        PaiReplyEntity parentReply = adapter.getReplyEntity();
                        if (parentReply.getId() == reply_id) {
                            List<PaiReplyEntity> items = parentReply.getItems();
                            // The parent's reply count is kept as a string, so it is parsed,
                            // increased and stored back, for example "4" becomes "5".
                            parentReply.setReply_num("" + (Integer.valueOf(parentReply.getReply_num()) + 1));
                            // The new reply is added to the parent's inline list only while it
                            // holds fewer than 3 items; the count still grows when the list is
                            // full.
                            if (items.size() < 3) {
                                PaiReplyEntity paiReplyEntity = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the [图片] marker added to its text
                                // unless it already has one, so the inline preview shows that it
                                // contains images.
                                if (paiReplyEntity.getAttaches() != null && paiReplyEntity.getAttaches().size() > 0) {
                                    if (!paiReplyEntity.getContent().contains("[图片]")) {
                                        paiReplyEntity.setContent(paiReplyEntity.getContent() + "[图片]");
                                    }
                                }
                                items.add(paiReplyEntity);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply goes into the main list, and a footer in state 1108 is
                    // switched to 1105 now that there is at least one comment.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // The total comment count in the labels comes from the server's callback data and
                // is not incremented locally.
                setReplyNum(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    public void showShareDialog() {
        // The share dialog is built once and reused, and each call rebuilds the share content from
        // the current shareInfo.
        if (shareDialog == null) {
            shareDialog = new WidgetHolder.Builder(mContext, 8).build();
        }
        // Share data comes from the first page's ext section; it is reachable only through the
        // listeners set when that section was present.
        ShareEntity shareEntity = new ShareEntity(videoId + "", shareInfo.getTitle(), shareInfo.getUrl(),
                shareInfo.getDesc(), shareInfo.getImage(), 8, 0, 0, 1, shareInfo.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareInfo.getUrl(), null);
        shareDialog.share(shareEntity, localShareEntity, null);
    }

    /**
     * Converts a module's raw data into the given class by writing it back to JSON text and
     * parsing it as tClass.
     */
    public static <T> T getInfoFlowEntity(Object data, Class<T> tClass) {
        T entity;
        try {
            // Data that is not a fastjson JSONObject fails the cast, and the method then returns
            // null instead of throwing.
            JSONObject jsonObject = (JSONObject) data;
            entity = JSON.parseObject(jsonObject.toJSONString(), tClass);
        } catch (ClassCastException e) {
            return null;
        }
        return entity;
    }
}
