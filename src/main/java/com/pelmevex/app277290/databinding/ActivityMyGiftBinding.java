/*
 * Binds layout activity_my_gift to typed fields: the LinearLayout root, a divider view, the
 * rl_finish area, a PagerSlidingTabStrip, a title TextView and a ViewPager under id vp_content.
 * The inflate overloads build the view tree and call bind. bind checks divider_tab before it casts
 * the root, then checks the remaining children in order. It throws a NullPointerException naming
 * the first missing id, or returns a binding whose child fields are all non-null.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;

public final class ActivityMyGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever view class the layout uses under divider_tab is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The constructor takes dividerTab and rootContainer ahead of finishLayout; bind's final call
   * must keep to this order, not to the field order.
   */
  public ActivityMyGiftBinding(@NonNull LinearLayout rootView, @NonNull View dividerTab,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout finishLayout,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.finishLayout = finishLayout;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout parameters only; attaching to it is handled in the next
    // step, so the root itself is returned.
    View root = inflater.inflate(R.layout.activity_my_gift, parent, false);
    // Passing true with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so a missing divider_tab is reported even when the root is
      // not a LinearLayout.
      id = R.id.divider_tab;
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, once divider_tab has been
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ViewPager sits under id vp_content; a layout using id viewpager, as some sibling
      // layouts do, would break here.
      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMyGiftBinding((LinearLayout) rootView, dividerTab, rootContainer,
          finishLayout, tabLayout, tvTitle, vpContent);
    }
    // Trace: if every view through tv_title exists but vp_content does not, id holds
    // R.id.vp_content and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
