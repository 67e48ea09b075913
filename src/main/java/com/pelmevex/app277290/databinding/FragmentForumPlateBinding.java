/*
 * Collects the twenty child views of the fragment_forum_plate layout into final fields, so the
 * fragment can reach the toolbar, tabs, pager, list, refresh layout, ad frame and action icons
 * directly. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up every child by ID in a fixed order and calls the constructor, which only stores them,
 * once all are found. A missing child ends binding with an exception naming that ID instead of
 * leaving a null field.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.AlphaMaskLayout;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app277290.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

public final class FragmentForumPlateBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it receives to LinearLayout only after all child
   * lookups, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the ID aml_layout, which the field name does not follow, so search by that ID when
   * tracing this view in the layout.
   */
  @NonNull
  public final AlphaMaskLayout alphaMaskLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so any widget under divider_tab satisfies the lookup.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final DoubleTapRelativeLayout rlToolbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForumName;

  @NonNull
  public final NoHScrollFixedViewPager viewpager;

  /**
   * Stores each reference as given, without checks; bind is the path that makes sure none is null.
   */
  public FragmentForumPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaMaskLayout alphaMaskLayout, @NonNull AppBarLayout appBar,
      @NonNull View dividerTab, @NonNull FrameLayout flAd, @NonNull LinearLayout iconShare,
      @NonNull ImageView imvCollect, @NonNull ImageView imvFilter, @NonNull ImageView imvSearch,
      @NonNull ImageView ivForward, @NonNull FloatingActionButton ivPublish,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlFinish, @NonNull DoubleTapRelativeLayout rlToolbar,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvForumName, @NonNull NoHScrollFixedViewPager viewpager) {
    this.rootView = rootView;
    this.alphaMaskLayout = alphaMaskLayout;
    this.appBar = appBar;
    this.dividerTab = dividerTab;
    this.flAd = flAd;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvFilter = imvFilter;
    this.imvSearch = imvSearch;
    this.ivForward = ivForward;
    this.ivPublish = ivPublish;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvForumName = tvForumName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, which is
    // what bind must receive; parent still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, while id keeps
    // the ID that was being tried.
    missingId: {
      // Each step stores the ID in id before looking it up, so the exception names exactly the
      // failing view. For example, if appBar is found but divider_tab is not, id holds
      // R.id.divider_tab when the break runs.
      id = R.id.aml_layout;
      // findChildViewById returns the view cast to the variable's type, so a widget of another
      // class under this ID throws ClassCastException here rather than taking the missing-ID path.
      AlphaMaskLayout alphaMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaMaskLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      DoubleTapRelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoHScrollFixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new FragmentForumPlateBinding((LinearLayout) rootView, alphaMaskLayout, appBar,
          dividerTab, flAd, iconShare, imvCollect, imvFilter, imvSearch, ivForward, ivPublish,
          llContent, mainTabBar, rlFinish, rlToolbar, rvContent, srfRefresh, tabLayout, toolbar,
          tvForumName, viewpager);
    }
    // Turns the numeric ID into its resource name, so the message names the layout ID rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
