/*
 * Connects the home fragment's view fields to views in its inflated layout, and later clears them.
 * The constructor looks up each view by id through Butter Knife's Utils and stores it on the
 * fragment. Utils throws if a required id is missing or if the view has a different type. unbind
 * releases those references. The calls must run in that order, once each: target marks the binding
 * as live, and a second unbind finds it null and throws.
 */
package com.pelmevex.app277290.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It is non-null from construction until unbind, which
     * uses null to mark the binding as already cleared.
     */
    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        // The quoted field name is used only in the error message when the lookup or the cast
        // fails.
        homeFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NoHScrollFixedViewPager.class);
        homeFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", QFSlidingTabLayout.class);
        homeFragment.rlTab = Utils.findRequiredViewAsType(view, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        homeFragment.crossButton = Utils.findRequiredViewAsType(view, R.id.crossButton, "field 'crossButton'", CrossAnimationButton.class);
        homeFragment.rl_channel = Utils.findRequiredViewAsType(view, R.id.rl_channel, "field 'rl_channel'", RelativeLayout.class);
        homeFragment.btn_edit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
        homeFragment.rlTabRight = Utils.findRequiredViewAsType(view, R.id.rl_tab_right, "field 'rlTabRight'", FrameLayout.class);
        homeFragment.tv_recommend = Utils.findRequiredViewAsType(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        homeFragment.tv_msg = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        homeFragment.mainTabBar = Utils.findRequiredViewAsType(view, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so a later unbind throws the IllegalStateException above
            // instead of clearing the fields twice.
            this.target = null;
            homeFragment.viewPager = null;
            homeFragment.tabLayout = null;
            homeFragment.rlTab = null;
            homeFragment.crossButton = null;
            homeFragment.rl_channel = null;
            homeFragment.btn_edit = null;
            homeFragment.rlTabRight = null;
            homeFragment.tv_recommend = null;
            homeFragment.tv_msg = null;
            homeFragment.mainTabBar = null;
        }
    }
}
