/*
 * Binds the matchmaker layout, exposing a back image, an account text and a code image. inflate
 * builds the tree and delegates to bind. bind looks up each id in order and throws on the first
 * one missing.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/** Binding for activity_matchmaker. */
public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from iv_back_matchmaker; the field name differs from the id.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from tv_wx_account_matchmaker.
   */
  @NonNull
  public final TextView tvWxAccount;

  /**
   * Filled from iv_code_matchmaker.
   */
  @NonNull
  public final ImageView ivCodeMatchmaker;

  private ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvWxAccount, @NonNull ImageView ivCodeMatchmaker) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvWxAccount = tvWxAccount;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id on the failed lookup. For example, if the first two views are found but
    // iv_code_matchmaker is not, the message names iv_code_matchmaker.
    missingId: {
      id = R.id.iv_back_matchmaker;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_wx_account_matchmaker;
      TextView tvWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAccount == null) {
        break missingId;
      }

      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityMatchmakerBinding((LinearLayout) rootView, btnBack, tvWxAccount, ivCodeMatchmaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
