/*
 * Wraps an inflated layout_startlive_top tree: an avatar ImageView, name and look TextViews, and
 * an included hot section exposed as a nested LayoutStartliveHotBinding. bind looks the four ids
 * up in order. For the include, it binds the found view with LayoutStartliveHotBinding.bind before
 * moving on. A binding exists only when every view was found, including the nested TextView.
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

/**
 * Binding for layout_startlive_top.
 */
public final class LayoutStartliveTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarStartlive;

  @NonNull
  public final TextView tvNameStartlive;

  @NonNull
  public final LayoutStartliveHotBinding includeHotStartlive;

  @NonNull
  public final TextView tvLookStartlive;

  private LayoutStartliveTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarStartlive, @NonNull TextView tvNameStartlive, @NonNull LayoutStartliveHotBinding includeHotStartlive, @NonNull TextView tvLookStartlive) {
    this.rootView = rootView;
    this.ivAvatarStartlive = ivAvatarStartlive;
    this.tvNameStartlive = tvNameStartlive;
    this.includeHotStartlive = includeHotStartlive;
    this.tvLookStartlive = tvLookStartlive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar_startlive;
      ImageView ivAvatarStartlive = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStartlive == null) {
        break missingId;
      }

      id = R.id.tv_name_startlive;
      TextView tvNameStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStartlive == null) {
        break missingId;
      }

      // The include is found as a plain View by its include id, which is the id its root carries
      // once included.
      id = R.id.include_hot_startlive;
      View includeHotStartlive_ = ViewBindings.findChildViewById(rootView, id);
      if (includeHotStartlive_ == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if tv_hot_startlive is missing inside
      // the include, so that error leaves this method directly instead of passing through the
      // missingId handler below.
      LayoutStartliveHotBinding includeHotStartlive = LayoutStartliveHotBinding.bind(includeHotStartlive_);

      // Because the nested bind runs before this lookup, a missing hot text is the error reported
      // even when tv_look_startlive is also missing.
      id = R.id.tv_look_startlive;
      TextView tvLookStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStartlive == null) {
        break missingId;
      }

      return new LayoutStartliveTopBinding((LinearLayout) rootView, ivAvatarStartlive, tvNameStartlive, includeHotStartlive, tvLookStartlive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
