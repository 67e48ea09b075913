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
 * Binding for layout_startlive_hot (shrunk names): j shows the live's hot value.
 */
public final class LayoutStartliveHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView j;

  private LayoutStartliveHotBinding(@NonNull LinearLayout a, @NonNull TextView j) {
    this.a = a;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static LayoutStartliveHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hot_startlive;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      return new LayoutStartliveHotBinding((LinearLayout) rootView, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
