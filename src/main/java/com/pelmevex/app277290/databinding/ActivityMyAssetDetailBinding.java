/*
 * Binds layout activity_my_asset_detail to typed fields: a finish area under id rl_finish, a
 * PagerSlidingTabStrip from the app's wedgit package, a Toolbar and a ViewPager. The inflate
 * overloads create the view tree and hand its root to bind. bind checks the four children in a
 * fixed order and builds the binding only when all are found. If any is missing, it throws a
 * NullPointerException naming the first absent id. Nothing here connects the tab strip to the
 * pager; callers that use these fields must do that themselves.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;

public final class ActivityMyAssetDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * The same object as rootView, seen through the LinearLayout cast in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments must arrive as root, rootContainer, finishLayout, tabLayout, toolBar, viewpager;
   * bind relies on this order, not on the order in which the fields are declared.
   */
  public ActivityMyAssetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout finishLayout,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding the view to it happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_my_asset_detail, parent, false);
    // With attachToParent true and a null parent, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: rl_finish, tabLayout, tool_bar, viewpager. Because id is
    // reassigned before each lookup, the first absent view decides the reported id.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id is
      // checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The lookup result is cast to PagerSlidingTabStrip, so a view of another class under this
      // id throws ClassCastException rather than the missing-id error.
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyAssetDetailBinding((LinearLayout) rootView, rootContainer, finishLayout,
          tabLayout, toolBar, viewpager);
    }
    // getResourceName yields the full name, for example "com.pelmevex.app277290:id/viewpager",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
