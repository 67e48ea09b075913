/*
 * Resolves the viewer-side finish layout's two buttons and two text views into final fields.
 * inflate creates the tree and calls bind. bind checks four ids in order and throws with the
 * resource name of the first absent one, so a returned binding never lacks a view.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for activity_livelookfinish (inflate shrunk to c): the viewer's "live ended" page.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * Also exposed publicly; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  @NonNull
  public final TextView tvNameLivelookfinish;

  @NonNull
  public final TextView tvNumLivelookfinish;

  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowLivelookfinish, @NonNull Button btnGoReservetlist, @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish) {
    this.rootView = rootView;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
    this.tvNumLivelookfinish = tvNumLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    // The parent only shaped the root's layout params during inflation; attaching happens here and
    // only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    int id;
    // Example: when btn_follow_livelookfinish is found but btn_go_reservetlist is not, break
    // leaves with id set to the latter, the throw names it, and the two text lookups never run.
    missingId: {
      id = R.id.btn_follow_livelookfinish;
      Button btnFollowLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      Button btnGoReservetlist = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReservetlist == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_num_livelookfinish;
      TextView tvNumLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLivelookfinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnFollowLivelookfinish, btnGoReservetlist, tvNameLivelookfinish, tvNumLivelookfinish);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
