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

/**
 * Binding for layout_startlive_top (shrunk names): the host's avatar (c) and name (d), the hot panel (h)
 * and the viewer count (q, "N观看").
 */
public final class LayoutStartliveTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final LayoutStartliveHotBinding h;

  @NonNull
  public final TextView q;

  private LayoutStartliveTopBinding(@NonNull LinearLayout a, @NonNull ImageView c, @NonNull TextView d, @NonNull LayoutStartliveHotBinding h, @NonNull TextView q) {
    this.a = a;
    this.c = c;
    this.d = d;
    this.h = h;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static LayoutStartliveTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar_startlive;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_name_startlive;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.include_hot_startlive;
      View h_ = ViewBindings.findChildViewById(rootView, id);
      if (h_ == null) {
        break missingId;
      }
      LayoutStartliveHotBinding h = LayoutStartliveHotBinding.bind(h_);

      id = R.id.tv_look_startlive;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      return new LayoutStartliveTopBinding((LinearLayout) rootView, c, d, h, q);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
