/*
 * Drives a vertical feed of short-video post pages mixed with ad pages inside a RecyclerView.
 * onBindViewHolder fills each video page from a PaiNewDetailEntity through a chain of bind
 * helpers. Work that needs layout or on-screen presence (follow state, video sizing, ad loading)
 * waits for onViewAttachedToWindow. Like, follow, reward, gift and comment taps check
 * LoginManager, then start network calls, dialogs or screens, and write their results back into
 * the shared entities list so later binds show them. followLoginPending and loginPending record
 * taps made while logged out, and within this class only resetFlags clears them. Playback speed
 * and pause/resume go through the global PlayerController; play state is read from
 * NewDetailVideoFragment.playerState.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.RankListActivity;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.GiftListActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Pai.RewardActivity;
import com.pelmevex.app277290.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app277290.entity.live.userBean;
import com.pelmevex.app277290.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.webviewlibrary.WebViewUtils;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.VideoGestureListener;
import com.pelmevex.app277290.wedgit.VideoLikeView;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app277290.wedgit.video.ExpandTextView;
import com.pelmevex.app277290.wedgit.video.JsCommentListView;
import com.pelmevex.app277290.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import image.ImageLoader;
import com.qianfanyun.base.util.PostStateUtil;
import com.qianfanyun.base.util.ScreenUtils;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import calc.ImageScaleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import helper.LikeEventHelper;
import dialog.ProgressDialogUtil;

import map.MapHelper;

import api.FaceAuthService;
import api.LikeService;
import api.ThumbsUpService;

import im.ImManager;
import callback.ApiCallback;
import callback.DataCallback;
import ad.AdManager;
import ad.AdListener;
import network.RetrofitClient;
import retrofit2.Call;
import settings.AppSettings;
import account.LoginManager;
import player.PlayerController;
import imageloader.ImageDisplayer;

/**
 * Adapter for the detail video list.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * The ReplyConfig that openComment built most recently for a web reply box; each web-based
     * comment call replaces it.
     */
    public ReplyConfig replyConfig;
    /**
     * Backing list for every position. getItemViewType, the binders and the position helpers all
     * index into it, and getData returns this same list object.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    /**
     * Assigned as-is to every page's share layout in bindShareButton. Holders bound before
     * setClickListener keep whatever listener they had then.
     */
    public View.OnClickListener clickListener;
    /**
     * Passed to JsCommentListView when a post has a non-empty reply URL.
     */
    public String sourceUrl;
    /**
     * Forwarded to VideoCommentListView.showReplyDialog for posts that use the native comment
     * list.
     */
    public int rewardType;
    public Context context;
    public LayoutInflater inflater;
    public Activity activity;
    public FragmentManager fragmentManager;
    /**
     * Measured in updateVideoLayout and isTallVideo, and used to post layout work until after the
     * next layout pass.
     */
    public RecyclerView recyclerView;
    /**
     * Read only when a VideoViewHolder is created; its visibility then picks the pile layout's
     * left margin.
     */
    public CircleTaskProgress taskProgress;
    /**
     * Set when a follow tap happens while logged out. Cleared only by resetFlags.
     */
    public boolean followLoginPending = false;
    /**
     * Set when a like tap happens while logged out. Cleared only by resetFlags.
     */
    public boolean loginPending = false;
    /**
     * Created lazily by showProgress and reused for every later follow or unfollow request.
     */
    public ProgressDialog progressDialog;
    /**
     * Tinted "liked" icon, built on the first bind of a liked post and shared by every holder
     * after that. animateLike and rollbackLike build their own tinted copies instead.
     */
    public Drawable likeDrawable;
    public VideoCommentView commentView;
    public LeaderboardAdapter rewardAdapter;
    /**
     * Adapter-wide flag read at tap time by every publishing interceptor. markPublishFailed sets
     * it, and nothing in this class sets it back to false.
     */
    public boolean publishFailed = false;
    public GestureDetector gestureDetector;
    /**
     * Told the adapter position of an ad page whose ad failed to load.
     */
    public AdFailCallback listener;
    public JsReplyView replyView;
    /**
     * One LayoutParams object shared by the spacer view of every VideoViewHolder, so changing it
     * changes all of them.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    /**
     * context drives inflation, resources and toasts. activity supplies screen size,
     * startActivityForResult and the isDestroyed check. The three other references are kept for
     * later binds and callbacks.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, AdFailCallback listener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacer height is twice the screen height. A 2340px-tall screen, for example, gives a
        // 4680px spacer on every video page.
        itemLayoutParams.height = ScreenUtils.getScreenHeight(activity) * 2;

    }

    /**
     * Replaces the whole feed with one post and rebinds every visible page.
     */
    public void setSingleData(PaiNewDetailEntity entity) {
        this.entities.clear();
        this.entities.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Clears before copying, so the argument must be a different list from getData(). Otherwise
     * the list is emptied before addAll reads it.
     */
    public void replaceData(List<PaiNewDetailEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Only share buttons bound after this call get the new listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Stored for the native comment list dialog opened from the reply icon.
     */
    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * View types come from entity.getType() through getItemViewType. Type 127 inflates a full
     * video page and type 501 an ad page.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 127:
                return new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            case 501:
                return new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
            default:
                return null;
        }
    }

    /**
     * setEntity runs first because onViewAttachedToWindow later reads holder.entity. The bind
     * helpers then fill gestures, the action column, the post info, the reward icon and the reward
     * list, in that order.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entities.get(position);
            viewHolder.setEntity(entity);
            // A target id of zero or less marks a post still being published. Its page gets the
            // tap-intercepting stub and loses the decor overlay, while ids above zero get the
            // normal overlay back.
            if (entity.getTarget_id() <= 0) {
                bindPublishHint(viewHolder);
                viewHolder.decor.setVisibility(View.GONE);
            } else {
                hidePublishHint(viewHolder);
                viewHolder.decor.setVisibility(View.VISIBLE);
            }
            bindVideoGestures(viewHolder, entity);
            bindActions(viewHolder, entity);
            bindItem(viewHolder, entity);
            bindReward(viewHolder, entity);
            bindRewardList(viewHolder, entity);
        } else if (holder instanceof GdtViewHolder) {
            // Ad pages only record their ad entity and position here. The ad itself is requested
            // when the page attaches to the window.
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * A ViewStub that was never inflated ignores GONE, so this only hides an interceptor that an
     * earlier bind inflated.
     */
    public final void hidePublishHint(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * The inflate listener is registered before setVisibility(VISIBLE) triggers the first
     * inflation, so the inflated view gets its click handler. On later binds the stub is already
     * inflated and the handler from that first time stays.
     */
    public final void bindPublishHint(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // publishFailed is read at tap time, so markPublishFailed switches the
                        // message on already-inflated interceptors without a rebind.
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Switches every pending post's interceptor to the failure message; there is no per-post
     * state.
     */
    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * The speed badge is hidden first so a recycled page never shows a stale 2x badge. Posts
     * without attachments return before any detector or touch listener is installed.
     */
    public final void bindVideoGestures(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }
        // A fresh detector on every bind captures this holder and entity, so gestures on this page
        // act on the post currently bound to it.
        GestureDetector gestureDetector = new GestureDetector(context, new VideoGestureListener() {
            // Returning true from onDown keeps the detector receiving the rest of the touch
            // sequence. Long-press, double-tap and single-tap detection depend on that.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
                // Holding a finger down plays at double speed. onTouch drops back to 1.0 on
                // ACTION_UP or ACTION_CANCEL, but only while the speed badge is showing.
                PlayerController.INSTANCE.setSpeed(2.0F);
                holder.speedLayout.setVisibility(View.VISIBLE);
                holder.speedText.setText("2.0X");
            }

            // The burst animation plays on every double tap by a logged-in user when likes are
            // enabled. The like request only starts when the post is not yet liked and the icon is
            // enabled, so a double tap never unlikes.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 弹性动画点赞
                if (entity.likeEnable()) {
                    // 点击后设置View的坐标，并且播放动画
                    if (holder.likeHintStub != null) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    if (LoginManager.getInstance().isLogin()) {
                        // Centers the burst on the finger. A tap at x=500 with a 200px-wide like
                        // view, for example, gives setX(400).
                        holder.likeView.setX(e.getX() - holder.likeView.getWidth() / 2);
                        holder.likeView.setY(e.getY() - holder.likeView.getHeight() / 2);
                        holder.likeView.playAnimation();
                        // Passes clicked=false, the same value the like button's tap uses.
                        if (entity.getIs_liked() == 0 && holder.likeIcon.isEnabled()) {
                            animateLike(entity, holder, false);
                        }
                    } else {
                        RouteUtil.openLogin(context);
                    }
                }
                return super.onDoubleTap(e);
            }

            // Fires only after the double-tap timeout passes without a second tap. A player state
            // of 3 pauses and shows the play icon, 4 resumes and hides it, and any other value
            // leaves playback untouched.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 单击切换暂停与播放
                int playerState = NewDetailVideoFragment.playerState;
                if (playerState == 3) {
                    PlayerController.INSTANCE.pause();
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else if (playerState == 4) {
                    PlayerController.INSTANCE.resume();
                    holder.playIcon.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {

            // The speed reset is checked before the event goes to the detector, so lifting or
            // cancelling after a long press always restores 1.0x. The detector's return value
            // decides whether the touch is consumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (holder.speedLayout.getVisibility() == View.VISIBLE && (event.getAction()
                        == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    PlayerController.INSTANCE.setSpeed(1.0F);
                    holder.speedLayout.setVisibility(View.GONE);
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Notifies only the appended range. With 5 items and 3 new ones, for example, this calls
     * notifyItemRangeInserted(5, 3) and the existing pages are not rebound.
     */
    public void addData(List<PaiNewDetailEntity> entities) {
        int oldSize = this.entities.size();
        this.entities.addAll(entities);
        notifyItemRangeInserted(oldSize, entities.size());
    }

    /**
     * Fills the post info overlay: location, text, avatar, name, IP region, follow button and
     * topic.
     */
    public final void bindItem(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindUsername(holder, entity);
        bindIpLocation(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * A null or empty IP region hides the label, so a recycled page never keeps the previous
     * post's value.
     */
    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ip = entity.getIp_location();
        if (TextUtils.isEmpty(ip)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ip);
        }
    }

    /**
     * 关注React
     *
     * @param holder
     * @param entity
     */
    public final void bindFollow(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The button is hidden when is_followed is -1 or 1, or when the author is the logged-in
        // user. It therefore shows only for an unfollowed author, and a page whose author was
        // followed elsewhere loses it on the next bind or attach.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == LoginManager.getInstance().getUserId()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
            return;
        }
        // Draws the unfollowed look without installing a listener (firstFollow is false). The
        // click listener set just below is the one taps reach.
        holder.updateFollowButton(0, false, null, null);
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.getInstance().isLogin()) {
                    // followAuthor chooses follow or unfollow from the author's current
                    // is_followed, so the same button can toggle back.
                    followAuthor(entity, holder);
                } else {
                    RouteUtil.openLogin(context);
                    followLoginPending = true;
                }
            }
        });
    }

    public final void bindReward(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Reward mode 1 shows a reward icon that opens RewardActivity. Mode 2 shows a gift icon
        // that opens GiftDialog. Any other mode hides the icon.
        if (entity.getReward_mode() == 1) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_reward);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.getInstance().isLogin()) {
                        CommonUserEntity author = entity.getAuthor();
                        // Rewarding one's own post stops at a toast, before any screen opens.
                        if (author.getUser_id() == LoginManager.getInstance().getUserId()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent1 = new Intent(context, RewardActivity.class);
                            RewardDataEntity rewardData = new RewardDataEntity();
                            rewardData.setToUid(author.getUser_id());
                            // Target type 1 maps to reward target type 1, and every other type
                            // maps to 2.
                            if (entity.getTarget_type() == 1) {
                                rewardData.setTargetType(1);
                            } else {
                                rewardData.setTargetType(2);
                            }
                            rewardData.setTargetLink("");
                            rewardData.setTargetTid(entity.getTarget_id());
                            rewardData.setTargetSource(0);
                            rewardData.setNeedUrl(true);
                            intent1.putExtra("data", rewardData);
                            context.startActivity(intent1);
                        }
                    } else {
                        // In this branch a logged-out tap opens LoginActivity directly and sets no
                        // pending flag.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_gift);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginManager.getInstance().isLogin()) {
                        // Sending a gift to oneself stops at a toast; otherwise the dialog gets
                        // the post id, the author id and a type of 1 or 2, following the same
                        // target-type rule as rewards.
                        if (LoginManager.getInstance().getUserId() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.showDialog(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        RouteUtil.openLogin(context);
                    }
                }
            });
        } else {
            holder.giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 话题 React
     *
     * @param holder
     * @param entity
     */
    public final void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Only the first tag is shown. Tapping it opens that tag's direct link, and a null or
        // empty tag list hides the topic row.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity tag = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + tag.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(context, tag.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 评论 React
     *
     * @param holder
     * @param entity
     */
    public final void bindCommentButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The comment hint opens the reply input directly through openComment. The reply icon
        // opens the comment list instead.
        holder.commentHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComment(holder, entity, false);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply URL picks the native list dialog, kept in holder.commentList
                // until the page detaches. Any other value opens the web-based list, which is
                // throttled by isFastClick.
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.commentList = new VideoCommentListView();
                    holder.commentList.setOnReplyListener(new VideoCommentListView.ReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity data) {
                            // Each reply posted from the list adds one to the entity and the label
                            // together, so a later rebind shows the same number; 9 replies become
                            // 10.
                            int count = entity.getReply_num() + 1;
                            entity.setReply_num(count);
                            holder.setReplyCount(count + "");
                        }
                    });
                    holder.commentList.showReplyDialog(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), rewardType, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    if (!ClickUtils.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), sourceUrl, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        LogUtils.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setOnReplyAdded(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int count = entity.getReply_num() + 1;
                                entity.setReply_num(count);
                                holder.setReplyCount(count + "");
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }
            }
        });
        // Uses the entity's reply count; setReplyCount shows a word instead of the number when it
        // is 0.
        holder.setReplyCount(entity.getReply_num() + "");
    }

    /**
     * A logged-out user is sent to login. A logged-in user who FaceAuthLimitUtil reports as
     * limited for type 1 gets nothing here. Everyone else gets a native reply box when reply_url
     * is empty, or a web reply box otherwise.
     */
    public final void openComment(VideoViewHolder holder, PaiNewDetailEntity entity, boolean showKeyboard) {
        if (LoginManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                // showKeyboard reaches only the native box; the web box is shown without it.
                commentView.showReply(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), showKeyboard, entity.getReply_anonymous_type());
                commentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity data) {
                        int count = entity.getReply_num() + 1;
                        holder.setReplyCount("" + count);
                        entity.setReply_num(count);
                        // Only the native path pushes the new reply to PostStateUtil. The web path
                        // below updates just the count and label.
                        PostStateUtil.syncReply(entity.getTarget_id(), data.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                ReplyConfig config = new ReplyConfig();
                // The new config is stored in the adapter field, and the remaining settings are
                // written through that field.
                replyConfig = config;
                config.page_title_pre = "回复 ";
                config.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                // The placeholder follows the same rule as the holder's comment hint: the
                // AppSettings text when it is non-empty, otherwise the string resource.
                if (TextUtils.isEmpty(AppSettings.getInstance().getCommentPlaceholder())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppSettings.getInstance().getCommentPlaceholder();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // Passes forum id, target id and the author's uid as text, with the post content
                // used as the reply box's context.
                replyView.showReply(fragmentManager, replyConfig, WebViewUtils.getWebConfig(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(), "0", entity.getContent(), null);
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity data) {
                        int count = entity.getReply_num() + 1;
                        holder.setReplyCount("" + count);
                        entity.setReply_num(count);
                    }
                });
            }
        } else {
            RouteUtil.openLogin(context);
        }
    }

    /**
     * bindLikeButton runs after bindCommentButton and also decides the reply icon's visibility, so
     * the like setting controls both.
     */
    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // 评论
        bindCommentButton(holder, entity);
        // 点赞 React
        bindLikeButton(holder, entity);
        // 分享
        bindShareButton(holder);
        // 红包
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * Any non-zero value shows the red packet icon. No click handling is attached here.
     */
    public void bindRedPacket(VideoViewHolder holder, int hasRedPacket) {
        if (hasRedPacket == 0) {
            holder.redPacketIcon.setVisibility(View.GONE);
        } else {
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    /**
     * Throws for a position outside the list; there is no bounds check.
     */
    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * Removes only the first post with this target id and does nothing when none matches.
     */
    public void removeByTargetId(int targetId) {
        int position = indexOfTarget(targetId);
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Negative positions are ignored. A position past the end still throws, so callers must stay
     * below getItemCount().
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear scan that returns the first matching position, or -1 when no post matches.
     */
    public int indexOfTarget(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A null entry is treated as a video page. Any other type must be 127 or 501 to match a case
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (entities == null || entities.get(position) == null) {
            return 127;
        }
        return entities.get(position).getType();
    }

    /**
     * No location hides the label. Otherwise a tap sends the stored latitude, longitude and
     * address text to MapHelper, and the result callback ignores its data.
     */
    public final void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.location.setVisibility(View.GONE);
        } else {
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText("" + entity.getLocation().getString());
            holder.location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String lat = "" + entity.getLocation().getLat();
                    String lng = "" + entity.getLocation().getLng();
                    String address = entity.getLocation().getString();
                    MapHelper.LocationAddressHelper.requestAddress(context, lat, lng, address, true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData mapAddressResultData) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the icon, count, tap handling and visibility from the entity. Every state is written on
     * each bind because holders are recycled.
     */
    public final void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            // The tinted drawable is built once and reused for every liked post bound afterwards.
            if (likeDrawable == null) {
                likeDrawable = DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeIcon.setImageDrawable(likeDrawable);
        } else {
            // 未点赞
            holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        }
        // setLikeCount shows the word for "like" instead of 0.
        holder.setLikeCount("" + entity.getLike_num());
        // 点赞 React
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is made unclickable before the login check. It becomes clickable again
                // right away if the user is not logged in or the tap is skipped, and otherwise in
                // the request's onAfter.
                holder.likeIcon.setClickable(false);
                // Fast repeat taps and unpublished posts (target id zero or less) are dropped, and
                // the icon is made clickable again at once.
                if (LoginManager.getInstance().isLogin()) {
                    if (!ClickUtils.isFastClick() && entity.getTarget_id() > 0) {
                        animateLike(entity, holder, false);
                    } else {
                        holder.likeIcon.setClickable(true);
                    }
                } else {
                    // A logged-out tap opens LoginActivity and sets loginPending for the screen to
                    // check later.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeIcon.setClickable(true);
                    loginPending = true;
                }
            }
        });

        // INVISIBLE instead of GONE keeps the icon's space, so the action column keeps its
        // position when likes are disabled.
        if (!entity.likeEnable()) {
            // 禁止点赞时隐藏点赞按钮
            holder.likeIcon.setVisibility(View.INVISIBLE);
            holder.likeCount.setVisibility(View.INVISIBLE);
        } else {
            // 允许点赞时显示点赞按钮
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
        }

        // The same likeEnable value decides the reply icon, so a post that disallows likes also
        // hides its comment entry.
        if (!entity.likeEnable()) {
            // 禁止点赞时同样隐藏评论按钮
            holder.replyIcon.setVisibility(View.INVISIBLE);
            holder.replyCount.setVisibility(View.INVISIBLE);
        } else {
            // 允许点赞时显示评论按钮
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.replyCount.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Snapshots the count string and the like state before anything changes, then disables the
     * icon until the request's onAfter. The toggle happens only when the press animation ends.
     * With like_num 12 and is_liked 0, for example, the count becomes 13, is_liked becomes 1, and
     * "12" is kept for rollback.
     */
    public void animateLike(PaiNewDetailEntity entity, VideoViewHolder holder, boolean clicked) {
        // Unpublished posts have no target to like, so they return before the icon is disabled.
        if (entity.getTarget_id() <= 0) {
            return;
        }
        String likeCount = entity.getLike_num() + "";
        holder.likeIcon.setEnabled(false);
        int isLiked = entity.getIs_liked();

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        set.setTarget(holder.likeIcon);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int count = entity.getLike_num();
                        // The count moves opposite to the snapshotted state and is clamped at 0,
                        // so an unlike of a post showing 0 stays at 0.
                        if (isLiked == 1) {
                            count--;
                        } else if (isLiked == 0) {
                            count++;
                        }
                        if (count < 0) {
                            count = 0;
                        }
                        entity.setLike_num(count);
                        holder.setLikeCount(count + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon and is_liked flip together, and only then does requestLike run, so the
                // request sees the new state.
                if (isLiked == 1) {
                    holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLiked == 0) {
                    holder.likeIcon.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                requestLike(entity, holder, likeCount, clicked);
            }
        });
    }

    /**
     * isLiked is read after animateLike flipped it, so 1 here means "just liked". Target type 1
     * posts use ThumbsUpService with that value. Other posts use LikeService, whose second
     * argument comes from clicked.
     */
    public final void requestLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeCount, boolean clicked) {
        int isLiked = entity.getIs_liked();
        holder.likeIcon.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            RetrofitClient.getInstance().create(ThumbsUpService.class).thumbsUp(isLiked, "" + entity.getAuthor().getUser_id(), "" + entity.getTarget_id(), "" + entity.getContent(), 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    // Type 1 posts push the new like state to PostStateUtil. For others, clicked
                    // with returned data resets the count to the snapshot; otherwise the state is
                    // pushed the same way.
                    if (entity.getTarget_type() == 1) {
                        PostStateUtil.syncLike(entity.getTarget_id(), isLiked == 1);
                    } else {
                        if (clicked) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeCount);
                                int count = Integer.parseInt(likeCount);
                                entity.setLike_num(count < 0 ? 0 : count);
                            }
                        } else {
                            PostStateUtil.syncLike(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    // In this path a new like sends notice code 1 and an unlike sends code 2, both
                    // with "6" as the last argument.
                    if (isLiked == 0) {
                        ImManager.getInstance().sendNotice(String.valueOf(LoginManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    } else {
                        ImManager.getInstance().sendNotice(String.valueOf(LoginManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    }
                    // LikeEventHelper.post runs only after a like, not after an unlike.
                    if (isLiked == 1) {
                        LikeEventHelper.post(data.getData());
                    }
                }

                // A network failure and a non-success return code both undo the optimistic toggle
                // through rollbackLike.
                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                    rollbackLike(entity, holder, likeCount);


                }

                // onAfter re-enables the icon and makes it clickable, ending the lock set in
                // animateLike and in the button's onClick.
                @Override
                public void onAfter() {
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {

                    rollbackLike(entity, holder, likeCount);
                }
            });
        } else {
            // Used for every target type other than 1, with the post id and the clicked flag.
            RetrofitClient.getInstance().create(LikeService.class).likeTarget("" + entity.getTarget_id(), clicked ? 1 : 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PostStateUtil.syncLike(entity.getTarget_id(), isLiked == 1);
                    } else {
                        if (clicked) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeCount);
                                int count = Integer.parseInt(likeCount);
                                entity.setLike_num(count < 0 ? 0 : count);
                            }
                        } else {
                            PostStateUtil.syncLike(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    // 发送通知
                    if (isLiked == 0) {
                        ImManager.getInstance().sendNotice(String.valueOf(LoginManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        ImManager.getInstance().sendNotice(String.valueOf(LoginManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    rollbackLike(entity, holder, likeCount);

                }

                // Re-enables the icon whether the request succeeded or not.
                @Override
                public void onAfter() {
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {

                    rollbackLike(entity, holder, likeCount);
                }
            });
        }
    }

    /**
     * Restores the count from the pre-toggle snapshot, so "12" puts back label 12 and like_num 12.
     * The like flag flips back from its current, already-toggled value, and the icon is redrawn to
     * match. The snapshot came from an int, so parseInt does not fail here.
     */
    private void rollbackLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeCount) {
        holder.setLikeCount(likeCount);
        int count = Integer.parseInt(likeCount);
        entity.setLike_num(count < 0 ? 0 : count);
        if (entity.getIs_liked() == 1) {
            entity.setIs_liked(0);
            holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        } else {
            entity.setIs_liked(1);
            holder.likeIcon.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
        }
    }

    /**
     * Every share button gets the same adapter-wide listener, which receives the tapped view
     * rather than the post.
     */
    public final void bindShareButton(VideoViewHolder holder) {
        holder.shareLayout.setOnClickListener(clickListener);
    }

    /**
     * Each bind makes a new layout manager and LeaderboardAdapter for this page. The rewardAdapter
     * field then points at the adapter of the page bound most recently, and updateRewardList
     * writes into that field.
     */
    public final void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {

        final int[] count = {0};

        // reverseLayout is true, so the avatars are laid out from the end of the row.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        manager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(manager);

        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);

        holder.rewardList.setAdapter(rewardAdapter);

        try {
            // The header count comes from reward_str when it parses as a number. If parsing
            // throws, the reward list's size is used instead; "abc" with 5 rewards gives 5. An
            // empty string leaves 0.
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                count[0] = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                count[0] = entity.getReward_list().size();
            }
        }

        updateRewardList(entity.getReward_list(), count[0]);

        // Reward mode 1 opens the reward ranking with tid, type and reward data. Mode 2 opens the
        // gift list with request code 564 through the activity, so the result comes back to that
        // activity. Other modes do nothing.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardData = new RewardDataEntity();
                    rewardData.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardData.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardData.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardData.setTargetLink("");
                    rewardData.setTargetTid(entity.getTarget_id());
                    rewardData.setTargetSource(0);
                    rewardData.setNeedUrl(true);
                    intent.putExtra("data", rewardData);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Keeps at most three users and appends one empty userBean as a final entry. Five rewards, for
     * example, give 3 avatars plus the empty entry. A null or empty list leaves the adapter with
     * its empty starting data.
     */
    public void updateRewardList(List<CommonUserEntity> rewards, int count) {
        if (rewards != null && rewards.size() > 0) {
            int size = rewards.size();
            if (rewards.size() > 3) {
                size = 3;
            }
            List<userBean> userBeans = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CommonUserEntity data = rewards.get(i);
                userBeans.add(new userBean(data.getUser_id(), data.getUser_id(), data.getAvatar(), null, null, null, null, null, null, null, null));
            }
            userBeans.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            rewardAdapter.setRewardData(userBeans, count);
        }
    }

    /**
     * The container is cleared first so attaching the page again does not stack a second ad view.
     * The position reported on failure is the one recorded at bind time.
     */
    public final void bindAdView(GdtViewHolder holder, String adId, int position) {
        holder.adContainer.removeAllViews();
        AdManager.getInstance().showAd(context, adId, holder.adContainer, new AdListener() {
            @Override
            public void loadFail() {
                NewDetailVideoAdapter.this.listener.onAdFail(position);
            }

            @Override
            public void onShow() {
                // adRoot is made visible only once the ad reports it is shown.
                holder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * The author's avatar and, below, the username both open the author's direct link.
     */
    public final void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        ImageLoader.INSTANCE.display(holder.avatar, entity.getAuthor().getAvatar());
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindUsername(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Prefixes the name with "@" before showing it.
        holder.username.setText("@" + entity.getAuthor().getUsername());
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Empty content hides the text view. Otherwise the text is built with tag and author info,
     * fitted to 290dp, and starts expanded when the entity remembers it was. The last flag is true
     * only for target type 2.
     */
    public final void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setContent(
                    StringUtil.buildContent(
                            context,
                            holder.content,
                            "" + entity.getContent(),
                            true,
                            entity.getTags(),
                            entity.getFrom(),
                            1,
                            entity.getAuthor().getUser_id(),
                            true,
                            R.color.white_ffffff,
                            false
                    ),
                    DensityUtil.dp2px(context, 290.0F),
                    entity.isExpand(),
                    entity.getTarget_type() == 2
            );
            // Type 2 posts store the expand state on the entity so a rebind restores it. Other
            // types treat expand as a jump to the full thread page and store nothing.
            holder.content.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        // Any open SystemPostActivity is finished before the thread URL, built
                        // from the app's scheme string plus "://thread/?tid=<target
                        // id>&replyid=0", is opened.
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        String url = context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0";
                        JumpUtils.openUrl(context, url, false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Type 1 posts open the thread page when the text is tapped. All other types toggle
            // the text in place.
            if (entity.getTarget_type() == 1) {
                holder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        String url = context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0";
                        JumpUtils.openUrl(context, url, false);
                    }
                });
            } else {
                // A holder last bound to a thread gets back the text's own tap (fold/unfold).
                holder.content.setOnClickListener(v -> holder.content.toggle());
            }
        }
    }

    /**
     * Running bindFollow again picks up follow changes that followAuthor spread to other entities
     * by the same author. Video pages with attachments are then sized from their first attachment,
     * and ad pages start loading their ad with the id and position recorded at bind.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            bindFollow(viewHolder, viewHolder.entity);
            if (viewHolder.entity.getAttaches() == null || viewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            updateVideoLayout(viewHolder, viewHolder.entity.getAttaches().get(0));
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            bindAdView(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    /**
     * Video pages drop their native comment list reference. Ad pages call AdManager's destroy,
     * which takes no holder argument.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.commentList = null;
        } else if (holder instanceof GdtViewHolder) {
            AdManager.getInstance().destroy();
        }
    }

    /**
     * Posting to the RecyclerView delays the measurement until after layout, when the bottom bar's
     * height is known.
     */
    public final void updateVideoLayout(VideoViewHolder holder, CommonAttachEntity attach) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
                int bottomMargin = 0;
                // Tall screens (height/width of 2 or more) and tablets reserve the bottom bar's
                // height below the video. All other screens use a margin of 0.
                if (isTallVideo() || DensityUtil.isPad(context)) {
                    // 为底部栏留出空间
                    bottomMargin = holder.bottomLayout.getHeight();
                }
                // LayoutParams are only set again when the margin changes, which avoids another
                // layout request on every attach.
                if (params.bottomMargin != bottomMargin) {
                    params.bottomMargin = bottomMargin;
                    holder.videoContainer.setLayoutParams(params);
                }
                applyVideoScaleType(holder, attach, recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
            }
        });
    }

    /**
     * Tablets and landscape videos (width at least height, square included) always fit inside the
     * view. Portrait videos compare a computed height plus 32dp with the screen height minus 85dp:
     * at density 3, for example, 1500 + 96 < 2340 − 255 fits, and anything larger crops.
     */
    public final void applyVideoScaleType(VideoViewHolder holder, CommonAttachEntity attach, int videoContainerWidth, int videoContainerHeight) {
        if (DensityUtil.isPad(context)) {
            holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attach.getWidth() >= attach.getHeight()) {
                // 横版视频
                holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // 竖版视频
                int maxWidth = DensityUtil.getScreenWidth(activity);
                int maxHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85.0F);
                // The ImageScaleUtil result for the screen width against the attachment width is
                // multiplied by the attachment height to give the value compared below.
                double scaledWidth = ImageScaleUtil.INSTANCE.computeScaledHeight(maxWidth, attach.getWidth(), 1) * attach.getHeight();
                if (scaledWidth + DensityUtil.dp2px(context, 32.0F) < maxHeight) {
                    holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // The cover image is only requested while the activity is alive, and any exception from
        // loading is printed and swallowed.
        try {
            if (!activity.isDestroyed()) {
                ImageDisplayer.INSTANCE.display(holder.cover, "" + attach.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RecyclerView 高宽比是否不小于 2
     *
     * @return
     */
    public final boolean isTallVideo() {
        // For example, 1080x2400 gives 2.22 and 1080x2160 gives exactly 2, both true, while
        // 1080x1920 gives 1.78, false. A width of 0 divides in float, so a positive height gives
        // Infinity (true) and a zero height gives NaN (false).
        int width = recyclerView.getWidth();
        return (float) recyclerView.getHeight() / width >= 2;
    }

    public void followAuthor(PaiNewDetailEntity entity, VideoViewHolder holder) {
        // The button is disabled until onAfter so a second tap cannot send a duplicate request.
        // Type 1 is sent for a follow and 0 for an unfollow, chosen from the author's current
        // is_followed.
        holder.followButton.setEnabled(false);
        int type = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            showProgress("关注中...");
            type = 1;
        } else {
            showProgress("取关中...");
        }
        RetrofitClient.getInstance().create(FaceAuthService.class).followUser("" + entity.getAuthor().getUser_id(), type).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only return code 0 changes state. It flips the author's flag, redraws this
                // page's button, and shows a toast.
                if (data.getRet() == 0) {
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // Every other post by the same author gets the new flag too, so those pages
                    // show it when they bind or attach again.
                    int id = entity.getAuthor().getUser_id();
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity model = entities.get(i);
                        if (model.getAuthor() != null && model.getAuthor().getUser_id() == id) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                model.getAuthor().setIs_followed(1);
                            } else {
                                model.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            // Failures and other return codes leave the follow state and button as they were;
            // onAfter still re-enables the button.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                // onAfter runs whatever the outcome, re-enabling the button and closing the
                // progress dialog.
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissDialog();
            }
        });
    }

    /**
     * The dialog is created once with a spinner style; later calls only change its message and
     * show it again.
     */
    public final void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtil.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when no follow request has ever shown the dialog.
     */
    public final void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Any failure, such as an out-of-range position or a missing author, is printed and turned
     * into an empty string.
     */
    public String getAuthorDirect(int position) {
        try {
            return entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the first attachment only and returns 0 when there is none. The position itself must
     * still be in range.
     */
    public int getAttachWidth(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    /**
     * Same rule as getAttachWidth, for the first attachment's height.
     */
    public int getAttachHeight(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    /**
     * Empty string when the post has no attachments; otherwise the first attachment's play URL.
     */
    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    /**
     * Clears both login-pending flags at once.
     */
    public void resetFlags() {
        followLoginPending = false;
        loginPending = false;
    }

    /**
     * Returns the live backing list. Changes made through it bypass the adapter's notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    /**
     * Implemented by the adapter's owner, which receives the position of an ad page whose ad
     * failed to load.
     */
    public interface AdFailCallback {
        void onAdFail(int position);
    }

    /**
     * An inner class, so it can read the adapter's context, taskProgress and shared spacer params,
     * and can call followAuthor.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView cover;
        public FrameLayout videoContainer;
        public ProgressBar loading;
        public AliyunRenderView videoView;
        public ConstraintLayout decor;
        public ImageView likeIcon;
        public TextView likeCount;
        public ImageView replyIcon;
        public TextView replyCount;
        public RelativeLayout shareLayout;
        public RTextView location;
        public ExpandTextView content;
        public ImageView avatar;
        public TextView username;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftIcon;
        public RecyclerView rewardList;

        /**
         * Set on every bind and read later by onViewAttachedToWindow.
         */
        public PaiNewDetailEntity entity;
        public ImageView playIcon;
        public VideoLikeView likeView;
        public ImageView redPacketIcon;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;
        public LinearLayout optionList;
        public AppCompatSeekBar progressSeek;
        public RelativeLayout bottomLayout;
        public TextView durationText;
        public TextView commentHint;
        /**
         * Holds the native comment list opened from the reply icon. Set to null when the page
         * leaves the window.
         */
        public VideoCommentListView commentList;
        public View spaceView;


        public VideoViewHolder(View itemView) {
            super(itemView);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            cover = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loading = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while this video view is attached to the window.
            videoView.setKeepScreenOn(true);
            decor = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeCount = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyCount = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            location = itemView.findViewById(R.id.tv_location);
            content = itemView.findViewById(R.id.tv_content);
            avatar = itemView.findViewById(R.id.ca_avatar);
            username = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playIcon = itemView.findViewById(R.id.imv_play);
            likeView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionList = itemView.findViewById(R.id.layout_option_list_player);
            progressSeek = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHint = itemView.findViewById(R.id.ll_say_something);
            // Uses the same placeholder rule as openComment. It is set once per holder, not on
            // each bind.
            if(TextUtils.isEmpty(AppSettings.getInstance().getCommentPlaceholder())){
                commentHint.setText(R.string.video_comment_hint);
            }else {
                commentHint.setText(AppSettings.getInstance().getCommentPlaceholder());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder's spacer gets the one shared LayoutParams object, so all spacers are
            // twice the screen height.
            spaceView.setLayoutParams(itemLayoutParams);


            // The margin is fixed when the holder is created: 44dp while the task progress is
            // GONE, 105dp for any other visibility. Recycled holders keep it.
            ConstraintLayout.LayoutParams pileParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                pileParams.leftMargin = DensityUtil.dp2px(context, 44.0F);
            } else {
                pileParams.leftMargin = DensityUtil.dp2px(context, 105.0F);
            }
            pileLayout.setLayoutParams(pileParams);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * 更新关注按钮状态
         *
         * @param isFollowed
         * @param firstFollow
         */
        public void updateFollowButton(int isFollowed, boolean firstFollow, PaiNewDetailEntity entity, VideoViewHolder holder) {
            // isFollowed 1 shows the followed text on the main color at 60% alpha and reveals the
            // background button. Any other value shows the follow text on the full color. A click
            // listener is installed only when firstFollow is true, and callers in this class pass
            // false with null arguments.
            followButton.setVisibility(View.VISIBLE);
            if (isFollowed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.adjustAlpha(ConfigHelper.getColorMainInt(context), 0.6F));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (firstFollow) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginManager.getInstance().isLogin()) {
                            followAuthor(entity, holder);
                        } else {
                            RouteUtil.openLogin(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        /**
         * "0" shows the word for "like", "15" shows 15, and text that does not parse, such as
         * "1.2w", also falls back to the word.
         */
        public void setLikeCount(String likeCount) {
            try {
                if (Integer.parseInt(likeCount) == 0) {
                    this.likeCount.setText("点赞");
                } else {
                    this.likeCount.setText(likeCount + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.likeCount.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount, falling back to the word for "comment" for 0 or unparseable
         * text.
         */
        public void setReplyCount(String replyCount) {
            try {
                if (Integer.parseInt(replyCount) == 0) {
                    this.replyCount.setText("评论");
                } else {
                    this.replyCount.setText(replyCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.replyCount.setText("评论");
            }
        }
    }

    /**
     * Carries the ad entity and position recorded at bind time to onViewAttachedToWindow, where
     * the ad is loaded into adContainer.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public FrameLayout adRoot;
        public GdtAdEntity adEntity;
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }
}
