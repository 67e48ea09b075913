/*
 * Connects five clickable views in the LiveLookFinishActivity layout to that activity's onClick,
 * and later detaches them. The constructor finds each view by id, keeps it in a field and gives it
 * a debouncing listener. unbind must run only once, after construction, to clear those listeners.
 */
package com.pelmevex.app277290.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    public LiveLookFinishActivity target;
    /**
     * Each view field is held only so that unbind can remove its listener.
     */
    public View ivBack;
    public View btnUser;
    public View btnBack;
    public View btnFollow;
    public View btnGoReserve;

    @UiThread
    public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
        // Binding against the window's decor view lets ids anywhere in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout missing any of these ids
        // fails here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
        ivBack = view;
        // Every listener passes the clicked view itself, so the activity tells the five buttons
        // apart by id. The debouncing base class drops a click that arrives before the main thread
        // has handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
        btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
        btnUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
        btnFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
        btnGoReserve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are cleared before the fields are nulled, so the views stop calling into the
        // activity.
        ivBack.setOnClickListener(null);
        ivBack = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
        btnUser.setOnClickListener(null);
        btnUser = null;
        btnFollow.setOnClickListener(null);
        btnFollow = null;
        btnGoReserve.setOnClickListener(null);
        btnGoReserve = null;
    }
}
