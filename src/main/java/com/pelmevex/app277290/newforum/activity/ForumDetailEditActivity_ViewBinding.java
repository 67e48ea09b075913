/*
 * Connects ForumDetailEditActivity's annotated fields to views in its layout and routes nine of
 * them to the activity's onViewClicked. The constructor finds each required view by id on the
 * given root and casts it to the field type. For each clickable view it keeps the view in a field
 * here and installs a debouncing listener. unbind reverses this: it nulls all fourteen activity
 * fields, then detaches and drops the nine stored views' listeners, and it can run only once.
 */
package com.pelmevex.app277290.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app277290.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app277290.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * Each view field below mirrors one clickable activity field and is held only so unbind can
     * clear its listener after the activity's field is nulled.
     */
    private View viewIvBack;

    private View viewIvGo;

    private View viewTvFinish;

    private View viewIvBiaoqing;

    private View viewIvAt;

    /**
     * Set in the constructor and cleared by the first unbind; null means already unbound.
     */
    private ForumDetailEditActivity target;

    private View viewIvHuati;

    private View viewIvDashangTip;

    private View viewTvDashangPermission;

    private View viewRlGoToDashang;

    @UiThread
    public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity forumDetailEditActivity) {
        // Uses the decor view as the lookup root, so setContentView must already have run, which
        // ForumDetailEditActivity.init does before ButterKnife.bind.
        this(forumDetailEditActivity, forumDetailEditActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailEditActivity forumDetailEditActivity = this.target;
        // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
        if (forumDetailEditActivity != null) {
            this.target = null;
            // Only the activity's references are cleared here; the views themselves stay in the
            // hierarchy.
            forumDetailEditActivity.ivBack = null;
            forumDetailEditActivity.ivGo = null;
            forumDetailEditActivity.tvTitle = null;
            forumDetailEditActivity.tvFinish = null;
            forumDetailEditActivity.rlTitleBar = null;
            forumDetailEditActivity.mEditor = null;
            forumDetailEditActivity.ivBiaoqing = null;
            forumDetailEditActivity.ivAt = null;
            forumDetailEditActivity.ivHuati = null;
            forumDetailEditActivity.ivDashangTip = null;
            forumDetailEditActivity.tvDashangPermission = null;
            forumDetailEditActivity.rlGoToDashang = null;
            forumDetailEditActivity.choosePic = null;
            forumDetailEditActivity.llBottomNav = null;
            // Listeners are removed through the stored views, because the activity's fields were
            // just set to null.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewIvGo.setOnClickListener(null);
            this.viewIvGo = null;
            this.viewTvFinish.setOnClickListener(null);
            this.viewTvFinish = null;
            this.viewIvBiaoqing.setOnClickListener(null);
            this.viewIvBiaoqing = null;
            this.viewIvAt.setOnClickListener(null);
            this.viewIvAt = null;
            this.viewIvHuati.setOnClickListener(null);
            this.viewIvHuati = null;
            this.viewIvDashangTip.setOnClickListener(null);
            this.viewIvDashangTip = null;
            this.viewTvDashangPermission.setOnClickListener(null);
            this.viewTvDashangPermission = null;
            this.viewRlGoToDashang.setOnClickListener(null);
            this.viewRlGoToDashang = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity forumDetailEditActivity, View view) {
        this.target = forumDetailEditActivity;
        // findRequiredView fails with the description string in its message when the id is absent,
        // so removing one of these views from the layout breaks binding when the screen opens.
        View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        forumDetailEditActivity.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = view1;
        // Debounced so that repeated taps in quick succession are collapsed before reaching
        // onViewClicked, which runs undo for this view and redo for iv_go.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
        forumDetailEditActivity.ivGo = Utils.castView(view2, R.id.iv_go, "field 'ivGo'", ImageView.class);
        this.viewIvGo = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        // tvTitle gets no listener; the activity only writes the character count into it.
        forumDetailEditActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        forumDetailEditActivity.tvFinish = Utils.castView(view3, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        this.viewTvFinish = view3;
        // A tap on tv_finish delivers the edited entity to the caller's callback, if one is
        // pending.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        forumDetailEditActivity.rlTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // The editor is looked up and cast like any view, so the layout element with this id must
        // be a RichEditor or the cast fails.
        forumDetailEditActivity.mEditor = Utils.findRequiredViewAsType(view, R.id.editor, "field 'mEditor'", RichEditor.class);
        View view4 = Utils.findRequiredView(view, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
        forumDetailEditActivity.ivBiaoqing = Utils.castView(view4, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
        this.viewIvBiaoqing = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        forumDetailEditActivity.ivAt = Utils.castView(view5, R.id.iv_at, "field 'ivAt'", ImageView.class);
        this.viewIvAt = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        forumDetailEditActivity.ivHuati = Utils.castView(view6, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        this.viewIvHuati = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
        forumDetailEditActivity.ivDashangTip = Utils.castView(view7, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
        this.viewIvDashangTip = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
        forumDetailEditActivity.tvDashangPermission = Utils.castView(view8, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
        this.viewTvDashangPermission = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
        forumDetailEditActivity.rlGoToDashang = Utils.castView(view9, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
        this.viewRlGoToDashang = view9;
        // rl_go_to_dashang is forwarded like the others, although onViewClicked has no branch for
        // its id.
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                forumDetailEditActivity.onViewClicked(view);
            }
        });
        // The image picker and bottom nav are bound without click handling; the activity
        // configures both in init.
        forumDetailEditActivity.choosePic = Utils.findRequiredViewAsType(view, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
        forumDetailEditActivity.llBottomNav = Utils.findRequiredViewAsType(view, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
    }
}
