/*
 * Binds layout activity_my_draft to nine typed fields: the LinearLayout root, a back icon, the
 * rl_finish area, a PagerSlidingTabStrip, a Toolbar, two TextViews and a ViewPager. The inflate
 * overloads create the view tree and pass its root to bind. bind finds the seven children in a
 * fixed order, casts the root, and then calls the constructor. It fails with a
 * NullPointerException naming the first id it cannot find. No listeners or adapters are set here,
 * so these fields come back exactly as the layout defines them.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;

public final class ActivityMyDraftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from id rl_finish, not from an id matching the field name.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The argument order is ivBack, then rootContainer, then finishLayout, which differs from the
   * field order; bind's call at the end must follow this signature.
   */
  public ActivityMyDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout finishLayout,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar, @NonNull TextView tvClean,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.finishLayout = finishLayout;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root itself, while a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_my_draft, parent, false);
    // Callers passing true must also pass a parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDraftBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with id still holding the id that failed.
    missingId: {
      // iv_back is checked before the root is cast, so a missing iv_back is reported even when the
      // root is not a LinearLayout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other layout type, once iv_back has been
      // found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Trace: if every view up to tool_bar exists but tv_clean does not, id is R.id.tv_clean at
      // the break, and that resource name goes into the message.
      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityMyDraftBinding((LinearLayout) rootView, ivBack, rootContainer,
          finishLayout, tabLayout, toolBar, tvClean, tvTitle, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
