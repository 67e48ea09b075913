/*
 * Binds layout activity_my_friend to typed fields: the LinearLayout root, the rl_finish area, a
 * Material TabLayout, a title TextView and a ViewPager. inflate creates the view tree and bind
 * fills the fields. bind casts the root, then finds each child in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has all four
 * children.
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

public final class ActivityMyFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Populated from id rl_finish; the field and id names differ.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The order of these parameters puts rootContainer ahead of finishLayout; bind depends on that
   * order, so both must change together.
   */
  public ActivityMyFriendBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, which returns the new root and still lets a supplied parent
    // provide its layout parameters.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check skip the return; id is assigned before each lookup, so it
    // names the missing view afterwards.
    missingId: {
      // The root must be a LinearLayout; anything else throws ClassCastException before the
      // lookups start.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The found view is cast to the Material TabLayout; a different class under this id throws
      // ClassCastException, not the missing-id error.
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

      return new ActivityMyFriendBinding((LinearLayout) rootView, rootContainer, finishLayout,
          tabLayout, tvTitle, viewpager);
    }
    // For example, a missing viewpager leaves id at R.id.viewpager, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
