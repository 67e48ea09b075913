/*
 * Binds the new-friend meeting layout: a back image, a content frame, a list, an empty-state group
 * with title and tip texts, and two buttons. inflate builds the tree and delegates to bind. bind
 * resolves eight ids in a fixed order and either returns a binding holding every view or throws,
 * naming the first missing one.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/** Binding for activity_newfriendmeet. */
public final class ActivityNewfriendmeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView filled from iv_back_newfriendmeet.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Field names drop the _newfriendmeet suffix of their ids. Each field is filled from the id with
   * the matching stem; for example, contentLayout comes from fl_content_newfriendmeet and
   * emptyLayout from ll_empty_newfriendmeet.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnMeetAgain;

  /**
   * Parameter order matches bind's lookup order and its single call to this constructor.
   */
  private ActivityNewfriendmeetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyTip, @NonNull Button btnAction, @NonNull Button btnMeetAgain) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyTip = tvEmptyTip;
    this.btnAction = btnAction;
    this.btnMeetAgain = btnMeetAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attach stays false; the
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newfriendmeet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id still set to that view's id. For example,
    // if ll_empty_newfriendmeet is absent, the first three views were found, id equals
    // R.id.ll_empty_newfriendmeet, and the four remaining lookups are skipped.
    missingId: {
      id = R.id.iv_back_newfriendmeet;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_content_newfriendmeet;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_newfriendmeet;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_empty_newfriendmeet;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_title_newfriendmeet;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip_newfriendmeet;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.btn_action_newfriendmeet;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_meet_again_newfriendmeet;
      Button btnMeetAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetAgain == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityNewfriendmeetBinding((LinearLayout) rootView, btnBack, contentLayout, recyclerView, emptyLayout, tvEmptyTitle, tvEmptyTip, btnAction, btnMeetAgain);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the message shows
    // which required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
