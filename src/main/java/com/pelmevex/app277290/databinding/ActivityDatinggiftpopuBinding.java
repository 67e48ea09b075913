/*
 * Gives typed access to the LinearLayout root of activity_datinggiftpopu and its eight child
 * views: back button, title, tab strip, pager, rank text, avatar, username and action button. bind
 * looks each child up by its _datinggiftpopu id (the avatar's id ends in _datingpopu) and either
 * returns a full binding or throws naming the first missing id.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app277290.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** Binding for activity_datinggiftpopu. */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final Button actionButton;

  /**
   * Private, so the missing-view check in bind is the only path to a binding.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView rankText, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull TextView usernameText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rankText = rankText;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.usernameText = usernameText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the order back, title, tab, pager, rank, avatar, username, button via
   * ViewBindings.findChildViewById, which skips the root itself; if the pager and the button were
   * both absent, id would still hold vp_datinggiftpopu at the break, so only that name reaches the
   * message.
   */
  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so it names the failed view after a break.
      id = R.id.iv_back_datinggiftpopu;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title_datinggiftpopu;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tab_datinggiftpopu;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_datinggiftpopu;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_rank_datinggiftpopu;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.tv_username_datinggiftpopu;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.btn_action_datinggiftpopu;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a Button fails here with a ClassCastException rather than the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, backButton, titleText, tabLayout, viewPager, rankText, ivavatarBottomDatingpopu, usernameText, actionButton);
    }
    // Reached only after a break; getResourceName turns the stored id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
