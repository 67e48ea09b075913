/*
 * Binds the dialog_white_confirm layout: a LinearLayout root holding two VariableStateButtons, an
 * ImageView and five TextViews, each kept in a final field. inflate builds the view tree and hands
 * its root to bind. bind delegates the lookups to RequiredViews.find and then casts each found
 * view by position into the constructor. If any id is missing under the root, find throws before a
 * binding is made.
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

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;

/**
 * Holds the views of dialog_white_confirm: the H5 service, the user it will see, and the two buttons.
 */
public class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Unlike bind, this public constructor checks nothing, so a caller building the binding by hand
   * must pass views of the matching types from one layout.
   */
  public DialogWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk, @NonNull ImageView imvAvatar, @NonNull TextView tvDes, @NonNull TextView tvH5Name, @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvAvatar = imvAvatar;
    this.tvDes = tvDes;
    this.tvH5Name = tvH5Name;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the inflate call
    // above only uses parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    // The order of ids fixes the array positions read on the next line: 0 is btn_cancel, 1 btn_ok,
    // 2 imv_avatar, then tv_des, tv_h5_name, tv_phone, tv_title and tv_user_name at 3 to 7, so
    // adding or reordering an id means changing both lines together.
    View[] v = RequiredViews.find(rootView, R.id.btn_cancel, R.id.btn_ok, R.id.imv_avatar, R.id.tv_des, R.id.tv_h5_name, R.id.tv_phone, R.id.tv_title, R.id.tv_user_name);
    // Each cast relies on the layout giving that id the matching widget type; a mismatch, or a
    // root that is not a LinearLayout, throws ClassCastException.
    return new DialogWhiteConfirmBinding((LinearLayout) rootView, (VariableStateButton) v[0], (VariableStateButton) v[1], (ImageView) v[2], (TextView) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6], (TextView) v[7]);
  }
}
