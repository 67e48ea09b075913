/*
 * Links the editor screen's views to NewForumPublishActivity. The constructor resolves each id
 * under a root view (the decor view by default), casts it to its field's type and assigns it.
 * Every clickable view also gets a debounced listener that forwards it to onViewClicked, and this
 * class remembers that view. unbind nulls the activity's fields, detaches and drops those
 * listeners, and may run only once. The activity's layout must be in place before construction,
 * since each lookup requires its view.
 */
package com.pelmevex.app277290.newforum.activity;

import android.view.View;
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
import com.pelmevex.app277290.newforum.widget.ExpressionView;

/**
 * Binds NewForumPublishActivity's views and sends clicks on 13 of them to its onViewClicked. Written in the form of the
 * shipped bindings (the class has @BindView fields and no generated binding).
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private NewForumPublishActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener without
     * looking it up again.
     */
    private View viewTvChooseWatchLimit;

    private View viewTvChooseAddress;

    private View viewIvDeleteAddress;

    private View viewIvFengmian;

    private View viewIvAt;

    private View viewIvHuati;

    private View viewIvZaiyao;

    private View viewIvYingyue;

    private View viewIvEmoje;

    private View viewIvDashang;

    /**
     * tv_cancel is kept only here, because the activity has no field for it.
     */
    private View viewTvCancel;

    private View viewTvForumPreview;

    private View viewPublishForumTitle;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity newForumPublishActivity) {
        // Uses the decor view as root, so setContentView must already have run.
        this(newForumPublishActivity, newForumPublishActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity newForumPublishActivity, View view) {
        this.target = newForumPublishActivity;
        // The text names the field and the method; it shows only in the error raised when
        // tv_choose_watch_limit is not in the layout.
        View viewTvChooseWatchLimit1 = Utils.findRequiredView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
        // The cast must match the field's declared type, or castView throws.
        newForumPublishActivity.tv_choose_watch_limit = Utils.castView(viewTvChooseWatchLimit1, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        this.viewTvChooseWatchLimit = viewTvChooseWatchLimit1;
        // Debounced: further clicks are dropped until the main thread re-enables the listener, so
        // a fast double tap runs onViewClicked once.
        viewTvChooseWatchLimit1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards the clicked view itself, so onViewClicked
                // must tell them apart by id.
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // The address row goes through the same steps: find, cast, store, then listen.
        View viewTvChooseAddress1 = Utils.findRequiredView(view, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
        newForumPublishActivity.tv_choose_address = Utils.castView(viewTvChooseAddress1, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        this.viewTvChooseAddress = viewTvChooseAddress1;
        viewTvChooseAddress1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // iv_delete_address is bound to an ImageView field, unlike the two text rows above.
        View viewIvDeleteAddress1 = Utils.findRequiredView(view, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
        newForumPublishActivity.iv_delete_address = Utils.castView(viewIvDeleteAddress1, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        this.viewIvDeleteAddress = viewIvDeleteAddress1;
        viewIvDeleteAddress1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // ivFengmian and the six ids after it are ImageView fields, each found, cast, stored and
        // routed to onViewClicked in the same way.
        View viewIvFengmian1 = Utils.findRequiredView(view, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
        newForumPublishActivity.ivFengmian = Utils.castView(viewIvFengmian1, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        this.viewIvFengmian = viewIvFengmian1;
        viewIvFengmian1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvAt1 = Utils.findRequiredView(view, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        newForumPublishActivity.ivAt = Utils.castView(viewIvAt1, R.id.iv_at, "field 'ivAt'", ImageView.class);
        this.viewIvAt = viewIvAt1;
        viewIvAt1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvHuati1 = Utils.findRequiredView(view, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        newForumPublishActivity.ivHuati = Utils.castView(viewIvHuati1, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        this.viewIvHuati = viewIvHuati1;
        viewIvHuati1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvZaiyao1 = Utils.findRequiredView(view, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
        newForumPublishActivity.ivZaiyao = Utils.castView(viewIvZaiyao1, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        this.viewIvZaiyao = viewIvZaiyao1;
        viewIvZaiyao1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvYingyue1 = Utils.findRequiredView(view, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
        newForumPublishActivity.ivYingyue = Utils.castView(viewIvYingyue1, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        this.viewIvYingyue = viewIvYingyue1;
        viewIvYingyue1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvEmoje1 = Utils.findRequiredView(view, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
        newForumPublishActivity.ivEmoje = Utils.castView(viewIvEmoje1, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        this.viewIvEmoje = viewIvEmoje1;
        viewIvEmoje1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        View viewIvDashang1 = Utils.findRequiredView(view, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
        newForumPublishActivity.ivDashang = Utils.castView(viewIvDashang1, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        this.viewIvDashang = viewIvDashang1;
        viewIvDashang1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // Listener only: the description names no field, so nothing is assigned on the activity.
        View viewTvCancel1 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.viewTvCancel = viewTvCancel1;
        viewTvCancel1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // tv_forum_preview is both stored on the activity and routed to onViewClicked.
        View viewTvForumPreview1 = Utils.findRequiredView(view, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
        newForumPublishActivity.tv_forum_preview = Utils.castView(viewTvForumPreview1, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        this.viewTvForumPreview = viewTvForumPreview1;
        viewTvForumPreview1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // publish_forum_title is the last clickable view, and it is a TextView field as well.
        View viewPublishForumTitle1 = Utils.findRequiredView(view, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
        newForumPublishActivity.publishForumTitle = Utils.castView(viewPublishForumTitle1, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        this.viewPublishForumTitle = viewPublishForumTitle1;
        viewPublishForumTitle1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                newForumPublishActivity.onViewClicked(p0);
            }
        });
        // These five views are only stored and get no click listener.
        newForumPublishActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view at expression_view must be an ExpressionView, or the typed lookup throws.
        newForumPublishActivity.expression_view = Utils.findRequiredViewAsType(view, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        // The view with the id activity_publish must be a RelativeLayout for this cast to pass.
        newForumPublishActivity.activityPublish = Utils.findRequiredViewAsType(view, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        newForumPublishActivity.rlTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        newForumPublishActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity newForumPublishActivity = this.target;
        // Throws on a second call, since the first call left target null.
        if (newForumPublishActivity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The activity's fields are emptied, so its code must not use them after unbind.
        newForumPublishActivity.recyclerView = null;
        newForumPublishActivity.expression_view = null;
        newForumPublishActivity.activityPublish = null;
        newForumPublishActivity.rlTitleBar = null;
        newForumPublishActivity.tv_choose_watch_limit = null;
        newForumPublishActivity.ivFengmian = null;
        newForumPublishActivity.ivAt = null;
        newForumPublishActivity.ivHuati = null;
        newForumPublishActivity.ivZaiyao = null;
        newForumPublishActivity.ivYingyue = null;
        newForumPublishActivity.ivEmoje = null;
        newForumPublishActivity.ivDashang = null;
        newForumPublishActivity.tv_forum_preview = null;
        newForumPublishActivity.publishForumTitle = null;
        newForumPublishActivity.tv_choose_address = null;
        newForumPublishActivity.llBottom = null;
        // That makes seventeen fields, which is every one the constructor assigned.
        newForumPublishActivity.iv_delete_address = null;
        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        this.viewTvChooseWatchLimit.setOnClickListener(null);
        this.viewTvChooseWatchLimit = null;
        this.viewTvChooseAddress.setOnClickListener(null);
        this.viewTvChooseAddress = null;
        this.viewIvDeleteAddress.setOnClickListener(null);
        this.viewIvDeleteAddress = null;
        this.viewIvFengmian.setOnClickListener(null);
        this.viewIvFengmian = null;
        this.viewIvAt.setOnClickListener(null);
        this.viewIvAt = null;
        this.viewIvHuati.setOnClickListener(null);
        this.viewIvHuati = null;
        this.viewIvZaiyao.setOnClickListener(null);
        this.viewIvZaiyao = null;
        this.viewIvYingyue.setOnClickListener(null);
        this.viewIvYingyue = null;
        this.viewIvEmoje.setOnClickListener(null);
        this.viewIvEmoje = null;
        this.viewIvDashang.setOnClickListener(null);
        this.viewIvDashang = null;
        // tv_cancel has no activity field, so this is the only place its listener can be removed.
        this.viewTvCancel.setOnClickListener(null);
        this.viewTvCancel = null;
        this.viewTvForumPreview.setOnClickListener(null);
        this.viewTvForumPreview = null;
        this.viewPublishForumTitle.setOnClickListener(null);
        this.viewPublishForumTitle = null;
    }
}
