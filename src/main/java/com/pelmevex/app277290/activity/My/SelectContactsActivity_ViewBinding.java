/*
 * Binds SelectContactsActivity's fields to views found by id under a root view, and sends clicks
 * on the search overlay, back button and cancel text to the activity's onClick. Each required
 * lookup throws with a message naming the field when the id is missing from the layout. The three
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.pelmevex.app277290.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.IndexableListView;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public SelectContactsActivity target;

    public View llSearchView;
    public View btnBackView;
    public View cancelView;

    @UiThread
    public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
        // Uses the activity's decor view as the root, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once, then cast into the field and given the click listener, because
        // this id is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ilvContent = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilvContent'", IndexableListView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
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
        SelectContactsActivity target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.toolbar = null;
        target.btnBack = null;
        target.ilvContent = null;
        target.rlSearch = null;
        target.etSearchContent = null;
        target.recyclerView = null;
        target.cancel = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the activity.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
