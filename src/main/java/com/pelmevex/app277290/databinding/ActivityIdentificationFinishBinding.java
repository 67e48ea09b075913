/*
 * Binds the identification-finish layout, exposing its close image, confirm button and countdown
 * text. inflate creates the tree and passes it to bind. bind checks btn_close, btn_confirm and
 * tv_countdown in that order and throws, naming the first one absent.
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
 * Binding for activity_identification_finish.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvCountdown;

  private ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnConfirm, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** {@link #inflate(LayoutInflater)} under the name the screen looks up. */

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the layout params derived from the parent.
    // The manual addView then attaches only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the id being checked, so the throw below
    // reports that view. Reaching the return means all three views were found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIdentificationFinishBinding((LinearLayout) rootView, btnClose, btnConfirm,
          tvCountdown);
    }
    // The resource name gives the readable package:type/entry form of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
