/*
 * Wraps an inflated layout_startlive_hot tree holding one TextView; there is no inflate method, so
 * it is built only through bind, which LayoutStartliveTopBinding also calls for its included hot
 * section.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for layout_startlive_hot.
 */
public final class LayoutStartliveHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHotStartlive;

  private LayoutStartliveHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotStartlive) {
    this.rootView = rootView;
    this.tvHotStartlive = tvHotStartlive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveHotBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one exit: a missing tv_hot_startlive
    // breaks out, and the code below turns its id into a resource name for the exception message.
    missingId: {
      id = R.id.tv_hot_startlive;
      TextView tvHotStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvHotStartlive == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; when reached from LayoutStartliveTopBinding, that
      // root is the view found under include_hot_startlive.
      return new LayoutStartliveHotBinding((LinearLayout) rootView, tvHotStartlive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
