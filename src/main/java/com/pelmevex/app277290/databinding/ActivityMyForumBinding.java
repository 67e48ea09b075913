/*
 * Binds layout activity_my_forum to typed fields: the LinearLayout root, the rl_finish area, a
 * Material TabLayout, a title TextView and a ViewPager. The inflate overloads create the view tree
 * and forward its root to bind. bind casts the root first, then looks up the four children in
 * order. It builds the binding only when all four are present and otherwise throws a
 * NullPointerException naming the first missing id. No Toolbar field exists here.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyForumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * The same view as rootView, obtained by casting it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Typed as the Material TabLayout, not the app's PagerSlidingTabStrip, so a layout placing the
   * strip under this id throws ClassCastException in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * bind passes rootContainer before finishLayout, matching this signature rather than the field
   * declaration order.
   */
  public ActivityMyForumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout finishLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; the parent, if
    // any, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_my_forum, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyForumBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order rl_finish, tabLayout, tv_title, viewpager. Since id is updated
    // before each lookup, a break always leaves it on the view that was missing.
    missingId: {
      // A root other than LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyForumBinding((LinearLayout) rootView, rootContainer, finishLayout,
          tabLayout, tvTitle, viewpager);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
