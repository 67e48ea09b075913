/*
 * Fills PaiDetailImageFragment's view fields from the inflated root in the constructor, on the UI
 * thread, and hooks debounced click listeners that forward the clicked view to the fragment. A
 * missing id or wrong view type makes the constructor throw, naming the field or method the id is
 * for. The View fields keep each clicked view so that unbind can take its listener off again.
 * unbind undoes both halves and may run only once.
 */
package com.pelmevex.app277290.fragment.pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.PostAwardTip;

/**
 * Binds PaiDetailImageFragment's views and sends clicks on 8 of them to its onClick. Written in the form of the
 * shipped bindings (the class has @BindView fields and no generated binding).
 */
public class PaiDetailImageFragment_ViewBinding implements Unbinder {
    /**
     * target is null after unbind, which is how unbind recognises a second call.
     */
    private PaiDetailImageFragment target;

    /**
     * Each of these View fields pairs with one listener set below, and is kept only so that unbind
     * can remove it.
     */
    private View viewPaiShare;

    private View viewPaiComment;

    private View viewBtnFinish;

    private View viewRlPaiDetailLike;

    private View viewRlShare;

    private View viewLlWriteComment;

    /**
     * btn_finish_old and rl_share_old have no fragment field; they are bound for clicks alone.
     */
    private View viewBtnFinishOld;

    private View viewRlShareOld;

    @UiThread
    public PaiDetailImageFragment_ViewBinding(final PaiDetailImageFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, and the message names the field.
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_old = Utils.findRequiredViewAsType(source, R.id.toolbar_old, "field 'toolbar_old'", Toolbar.class);
        // The view is looked up once and then cast, because it serves both as a field and as a
        // click source; the description names both uses, so an error points to either.
        view = Utils.findRequiredView(source, R.id.pai_share, "field 'relativeShare' and method 'onClick'");
        target.relativeShare = Utils.castView(view, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
        viewPaiShare = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick gets the clicked view, so the fragment tells its eight click sources
                // apart by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pai_comment, "field 'paiComment' and method 'onClick'");
        target.paiComment = Utils.castView(view, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
        viewPaiComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
        target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
        // The field rv_content is bound to the view whose id is recyclerView.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        viewBtnFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike' and method 'onClick'");
        target.rlPaiDetailLike = Utils.castView(view, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
        viewRlPaiDetailLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        viewRlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_write_comment, "field 'll_write_comment' and method 'onClick'");
        target.ll_write_comment = Utils.castView(view, R.id.ll_write_comment, "field 'll_write_comment'", LinearLayout.class);
        viewLlWriteComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_publish_status = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tv_publish_status'", TextView.class);
        // The ViewStub is only found here; inflating it is left to the fragment.
        target.vb_transparent = Utils.findRequiredViewAsType(source, R.id.vb_transparent, "field 'vb_transparent'", ViewStub.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.v_status_bar = Utils.findRequiredViewAsType(source, R.id.v_status_bar, "field 'v_status_bar'", View.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        // This view is bound for its click only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.btn_finish_old, "method 'onClick'");
        viewBtnFinishOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_old, "method 'onClick'");
        viewRlShareOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiDetailImageFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above holds even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field leaves the fragment with no references to the views once its
        // view is gone.
        target.imvComment = null;
        target.imvLike = null;
        target.tvTitle = null;
        target.imvRedPacket = null;
        target.rlRedPacket = null;
        target.toolbar = null;
        target.toolbar_old = null;
        target.relativeShare = null;
        target.paiComment = null;
        target.paiCommentNum = null;
        target.paiZanNum = null;
        target.rv_content = null;
        target.btnFinish = null;
        target.swiperefreshlayout = null;
        target.rlPaiDetailLike = null;
        target.imvShareNew = null;
        target.rlShare = null;
        target.ll_write_comment = null;
        target.tv_publish_status = null;
        target.vb_transparent = null;
        target.share_tip = null;
        target.tv_tips = null;
        target.v_status_bar = null;
        target.linBottom = null;

        // The anonymous listeners hold the fragment through the captured target, so removing them
        // frees it from these views.
        viewPaiShare.setOnClickListener(null);
        viewPaiShare = null;
        viewPaiComment.setOnClickListener(null);
        viewPaiComment = null;
        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
        viewRlPaiDetailLike.setOnClickListener(null);
        viewRlPaiDetailLike = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
        viewLlWriteComment.setOnClickListener(null);
        viewLlWriteComment = null;
        viewBtnFinishOld.setOnClickListener(null);
        viewBtnFinishOld = null;
        viewRlShareOld.setOnClickListener(null);
        viewRlShareOld = null;
    }
}
