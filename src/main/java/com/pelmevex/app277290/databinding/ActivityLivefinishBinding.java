/*
 * Gives typed access to the live-finish layout: a back button, avatar and back images, and five
 * text views for the count, duration, gift, hot and look figures. inflate produces the tree and
 * defers to bind. bind resolves eight child ids in a fixed order and either returns a fully
 * populated instance or throws, naming the first missing id. All fields are final and set once, so
 * holders can keep them for as long as they keep the binding.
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
import com.pelmevex.app277290.R;

/**
 * Binding for activity_livefinish (inflate shrunk to c): the host's end-of-live figures.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * Public alongside getRoot; both return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  /**
   * Parameters arrive in the same order bind resolves them. Any reordering here must be matched in
   * the single constructor call inside bind.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull ImageView ivBackLivefinish, @NonNull TextView tvCountLivefinish, @NonNull TextView tvDurationLivefinish, @NonNull TextView tvGiftLivefinish, @NonNull TextView tvHotLivefinish, @NonNull TextView tvLookLivefinish) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    // The parent passed above supplies layout params only; attach stays false there, so this
    // addView is the one place the root gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id still naming that view. For example, if
    // the first five views are found but tv_gift_livefinish is not, id equals
    // R.id.tv_gift_livefinish and the hot and look lookups are skipped.
    missingId: {
      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLivefinish == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish, ivAvatarLivefinish, ivBackLivefinish, tvCountLivefinish, tvDurationLivefinish, tvGiftLivefinish, tvHotLivefinish, tvLookLivefinish);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
