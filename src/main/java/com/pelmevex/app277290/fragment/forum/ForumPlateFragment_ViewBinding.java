/*
 * Connects a ForumPlateFragment to its inflated layout. The constructor looks up each of seventeen
 * views by resource id under the given root and stores it, cast to the declared class, in the
 * fragment's matching public field. unbind later sets those same fields back to null. Between the
 * two calls the binding keeps the fragment in target, and that reference also records whether
 * unbind has already run. So the constructor must come first, and unbind may succeed only once.
 */
package com.pelmevex.app277290.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.AlphaMaskLayout;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app277290.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

/** Binds the board page's views by id into ForumPlateFragment's fields; unbind clears them (once). */
public class ForumPlateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  public ForumPlateFragment target;

  /**
   * Runs on the main thread, with source already holding every id looked up below.
   */
  @UiThread
  public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field text is used in that error.
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    // Here the id (appBar) and the field (barLayout) have different names, as imv_search/imvSearch
    // and fl_ad/flAd do below.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPlateFragment target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself also drops its reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added above
    // needs a matching line here.
    target.icon_share = null;
    target.barLayout = null;
    target.rl_finish = null;
    target.tv_forum_name = null;
    target.imvSearch = null;
    target.imv_filter = null;
    target.iv_forward = null;
    target.tabLayout = null;
    target.aml_layout = null;
    target.viewpager = null;
    target.rv_content = null;
    target.mainTabBar = null;
    target.flAd = null;
    target.toolbar = null;
    target.rl_toolbar = null;
    target.iv_publish = null;
    target.srf_refresh = null;
  }
}
