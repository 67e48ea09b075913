/*
 * Connects a SystemPostActivity to its views. The constructor looks up each view by id in the
 * source view and stores it in the matching field of the target, then sends clicks on rl_finish to
 * target.onClick. unbind undoes all of this: it clears every field and removes the click listener.
 * After unbind, target is null, so a second unbind throws. Each lookup is required, so a layout
 * missing any of these ids, or holding a view of the wrong type, fails when the object is built
 * rather than later.
 */
package com.pelmevex.app277290.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.PostAwardTip;
import com.pelmevex.app277290.wedgit.PostBottomRedPacket;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Binds the 32 views of activity_systempost and rl_finish as the click target of onClick.
 */
public class SystemPostActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses it to detect a repeated call.
     */
    public SystemPostActivity target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    public View rlFinishView;

    @UiThread
    public SystemPostActivity_ViewBinding(SystemPostActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this constructor runs, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemPostActivity_ViewBinding(final SystemPostActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // or the view is not of the given class. The quoted field name is used only in that error
        // message.
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
        // cover is fetched with findRequiredView and no type check, so its field takes any View.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        // Views are matched by resource id, not by field name. Here lin_poi_detail_bottom fills
        // linBottom, so renaming an id in the layout means changing this line too.
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        // The id ll_say_post maps to llWriteComment and must be an RLinearLayout, or the lookup
        // throws.
        target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
        target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
        // The id fl_poster_loading maps to pbPoster, which must be a RelativeLayout, not a
        // ProgressBar.
        target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
        target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
        target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", TextView.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        // The text "method 'onClick'" appears only in the error raised if rl_finish is missing.
        View view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
        // double tap on rl_finish reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls through the final constructor parameter, not the field, so nulling
                // the field in unbind would not stop it. That is why unbind removes the listener
                // itself.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the clearing below still has the activity after
        // the field is set to null.
        SystemPostActivity target = this.target;
        // A second unbind finds the field already null and throws, instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so a repeated call fails at the check above even
        // if clearing the views throws.
        this.target = null;

        // Clears every bound field on the activity, so it stops holding the views once unbound.
        // Any use of these fields after unbind gets null.
        target.circle_task_progress = null;
        target.cover = null;
        target.fl_all = null;
        target.frame_full_video = null;
        target.icon_share = null;
        target.imvCollect = null;
        target.imvComment = null;
        target.imvLike = null;
        target.imvRedPacket = null;
        target.imvShareNew = null;
        target.linBottom = null;
        target.llWriteComment = null;
        target.ll_bottom = null;
        target.ll_novideo = null;
        target.pai_image_share = null;
        target.pbPoster = null;
        target.postBottomRedPacket = null;
        target.post_comment = null;
        target.post_share = null;
        target.post_share_num = null;
        target.post_zan_num = null;
        target.praise_tip = null;
        target.progressbar = null;
        target.rel_root = null;
        target.rlCollect = null;
        target.rl_forum_detail_like = null;
        target.share_tip = null;
        target.swipeRefreshLayout = null;
        target.toolbar = null;
        target.tvPage = null;
        target.tvWriteComment = null;
        target.tv_reply_num = null;

        // Removes the click handler, which otherwise would keep a reference to the activity and
        // still call its onClick.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
