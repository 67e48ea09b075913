/*
 * Connects the publish screen's views to the activity's fields and click handler. The constructor
 * looks up each view by id under a root (the window's decor view by default), casts it to the
 * field's type and stores it. Four of these views also get debounced listeners that pass the
 * clicked view to onViewClicked, and this class keeps those four. unbind clears every field and
 * listener once; calling it again throws. The activity's content view must be set before
 * construction, or a lookup fails.
 */
package com.pelmevex.app277290.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app277290.newforum.widget.RichEditor;

/**
 * Binds NewForumPublish2Activity's views and sends clicks on 4 of them to its onViewClicked. Written in the form of the
 * shipped bindings (the class has @BindView fields and no generated binding).
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    private NewForumPublish2Activity target;

    /**
     * The clickable views are held here so unbind can detach their listeners.
     */
    private View viewTvCancel;

    private View viewTvForumPublish;

    /**
     * ll_center_title has no field on the activity, so this is the only reference to it.
     */
    private View viewLlCenterTitle;

    private View viewTvDraft;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity newForumPublish2Activity) {
        // Delegates with the decor view as root, so the window's content must already exist.
        this(newForumPublish2Activity, newForumPublish2Activity.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity newForumPublish2Activity, View view) {
        this.target = newForumPublish2Activity;
        // The description text appears only in the exception thrown when no view has this id.
        View viewTvCancel1 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        newForumPublish2Activity.tvCancel = Utils.castView(viewTvCancel1, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewTvCancel = viewTvCancel1;
        // A debounced listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap gives one onViewClicked call.
        viewTvCancel1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the clicked view, so that method
                // tells them apart by id.
                newForumPublish2Activity.onViewClicked(p0);
            }
        });
        View viewTvForumPublish1 = Utils.findRequiredView(view, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
        newForumPublish2Activity.tvForumPublish = Utils.castView(viewTvForumPublish1, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        this.viewTvForumPublish = viewTvForumPublish1;
        viewTvForumPublish1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublish2Activity.onViewClicked(p0);
            }
        });
        // Listener only: no activity field is assigned for this id.
        View viewLlCenterTitle1 = Utils.findRequiredView(view, R.id.ll_center_title, "method 'onViewClicked'");
        this.viewLlCenterTitle = viewLlCenterTitle1;
        viewLlCenterTitle1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublish2Activity.onViewClicked(p0);
            }
        });
        View viewTvDraft1 = Utils.findRequiredView(view, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        newForumPublish2Activity.tvDraft = Utils.castView(viewTvDraft1, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        this.viewTvDraft = viewTvDraft1;
        viewTvDraft1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublish2Activity.onViewClicked(p0);
            }
        });
        // From here on, views are only stored and get no listener; findRequiredViewAsType finds
        // and casts in one step.
        newForumPublish2Activity.mEditor = Utils.findRequiredViewAsType(view, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        newForumPublish2Activity.publishForumTitle = Utils.findRequiredViewAsType(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        newForumPublish2Activity.etTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'etTitle'", EditText.class);
        // The field is named recyclerView but is bound to the id rv_biao_qian.
        newForumPublish2Activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        newForumPublish2Activity.zhifuTipMessage = Utils.findRequiredViewAsType(view, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        newForumPublish2Activity.tvTextNumber = Utils.findRequiredViewAsType(view, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        newForumPublish2Activity.bottomNav = Utils.findRequiredViewAsType(view, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        newForumPublish2Activity.tvWarnMessage = Utils.findRequiredViewAsType(view, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        newForumPublish2Activity.iv_arrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        newForumPublish2Activity.rlTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        newForumPublish2Activity.topTip = Utils.findRequiredViewAsType(view, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        newForumPublish2Activity.tv_draft_state = Utils.findRequiredViewAsType(view, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        newForumPublish2Activity.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        newForumPublish2Activity.line = Utils.findRequiredViewAsType(view, R.id.line, "field 'line'", View.class);
        newForumPublish2Activity.v_zhe_zhao = Utils.findRequiredViewAsType(view, R.id.v_zhe_zhao, "field 'v_zhe_zhao'", View.class);
        newForumPublish2Activity.web_top_view = Utils.findRequiredViewAsType(view, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        newForumPublish2Activity.rl_advance_setting = Utils.findRequiredViewAsType(view, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
        // Declared as ImageView, so the view at rl_tou_piao must be one, or the cast throws.
        newForumPublish2Activity.rl_tou_piao = Utils.findRequiredViewAsType(view, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        newForumPublish2Activity.rl_bg = Utils.findRequiredViewAsType(view, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublish2Activity newForumPublish2Activity = this.target;
        // A second unbind finds target null and throws.
        if (newForumPublish2Activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not rely on them.
        newForumPublish2Activity.mEditor = null;
        newForumPublish2Activity.tvCancel = null;
        newForumPublish2Activity.publishForumTitle = null;
        newForumPublish2Activity.tvForumPublish = null;
        newForumPublish2Activity.etTitle = null;
        newForumPublish2Activity.recyclerView = null;
        newForumPublish2Activity.zhifuTipMessage = null;
        newForumPublish2Activity.tvTextNumber = null;
        newForumPublish2Activity.bottomNav = null;
        newForumPublish2Activity.tvDraft = null;
        newForumPublish2Activity.tvWarnMessage = null;
        newForumPublish2Activity.iv_arrow = null;
        newForumPublish2Activity.rlTitleBar = null;
        newForumPublish2Activity.topTip = null;
        newForumPublish2Activity.tv_draft_state = null;
        newForumPublish2Activity.llTop = null;
        newForumPublish2Activity.line = null;
        newForumPublish2Activity.v_zhe_zhao = null;
        newForumPublish2Activity.web_top_view = null;
        newForumPublish2Activity.rl_advance_setting = null;
        newForumPublish2Activity.rl_tou_piao = null;
        newForumPublish2Activity.rl_bg = null;
        // Listeners are removed so these views no longer call into the activity.
        this.viewTvCancel.setOnClickListener(null);
        this.viewTvCancel = null;
        this.viewTvForumPublish.setOnClickListener(null);
        this.viewTvForumPublish = null;
        this.viewLlCenterTitle.setOnClickListener(null);
        this.viewLlCenterTitle = null;
        this.viewTvDraft.setOnClickListener(null);
        this.viewTvDraft = null;
    }
}
