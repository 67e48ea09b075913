/*
 * Binds the views of layout activity_my_asset_balance_detail to typed final fields. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id, casts it to the field's type and hands all of them to the constructor. It
 * stops at the first id it cannot find and throws a NullPointerException naming that id, so a
 * returned object holds no null child view. The root must be a LinearLayout and is kept twice, as
 * rootView and as rootContainer.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;

public final class ActivityMyAssetBalanceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under id rl_finish; the field name does not follow the id.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView rvBalanceDetail;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the order root, rootContainer, finishLayout, while fields are declared with
   * finishLayout first; bind passes arguments in parameter order, so a change to either side must
   * keep them aligned.
   */
  public ActivityMyAssetBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout finishLayout,
      @NonNull RecyclerView rvBalanceDetail, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.rootContainer = rootContainer;
    this.rvBalanceDetail = rvBalanceDetail;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // it returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.activity_my_asset_balance_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetBalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the missing view; the
    // labeled block lets a break skip the return and reach the error report below.
    missingId: {
      // Throws ClassCastException when the layout root is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rv_balance_detail;
      RecyclerView rvBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyAssetBalanceDetailBinding((LinearLayout) rootView, rootContainer,
          finishLayout, rvBalanceDetail, toolBar, tvTitle);
    }
    // For example, if rv_balance_detail is absent, id holds R.id.rv_balance_detail here and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
