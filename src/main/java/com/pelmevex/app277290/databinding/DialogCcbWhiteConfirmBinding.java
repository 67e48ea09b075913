/*
 * Inflates or binds dialog_ccb_white_confirm into a subclass of DialogWhiteConfirmBinding that
 * adds a privacy image and an agreement text view. bind fetches all ten views in one
 * RequiredViews.find call and casts each slot by position. It passes the eight shared views up to
 * the parent constructor and keeps the two extra ones here.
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

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;

/**
 * Holds the views of dialog_ccb_white_confirm: as dialog_white_confirm, plus the privacy tick and the agreement link.
 */
public final class DialogCcbWhiteConfirmBinding extends DialogWhiteConfirmBinding {
  @NonNull
  public final ImageView imvPrivacy;

  @NonNull
  public final TextView tvAgreement;

  public DialogCcbWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk, @NonNull ImageView imvAvatar, @NonNull ImageView imvPrivacy, @NonNull TextView tvAgreement, @NonNull TextView tvDes, @NonNull TextView tvH5Name, @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    // The parent receives the shared views in its own order, which skips imvPrivacy and
    // tvAgreement, so this list and the super call do not line up position for position.
    super(rootView, btnCancel, btnOk, imvAvatar, tvDes, tvH5Name, tvPhone, tvTitle, tvUserName);
    this.imvPrivacy = imvPrivacy;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ccb_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding bind(@NonNull View rootView) {
    // The id order here must match the constructor's parameter order, since v[0] through v[9] are
    // cast and passed by index. An id added or moved in one place needs the same change in the
    // other.
    View[] v = RequiredViews.find(rootView, R.id.btn_cancel, R.id.btn_ok, R.id.imv_avatar, R.id.imv_privacy, R.id.tv_agreement, R.id.tv_des, R.id.tv_h5_name, R.id.tv_phone, R.id.tv_title, R.id.tv_user_name);
    return new DialogCcbWhiteConfirmBinding((LinearLayout) rootView, (VariableStateButton) v[0], (VariableStateButton) v[1], (ImageView) v[2], (ImageView) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6], (TextView) v[7], (TextView) v[8], (TextView) v[9]);
  }
}
