/*
 * Inflates activity_datingcharm and passes its root, with the back, tab and pager ids that end in
 * _datingcharm, to the DatingTabsBinding constructor; this class fixes only the layout and those
 * three ids.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelmevex.app277290.R;

/** Binding for activity_datingcharm. */
public final class ActivityDatingcharmBinding extends DatingTabsBinding {
  /**
   * Private, so inflate or bind is the only way in; bind adds no checks of its own before calling
   * it.
   */
  private ActivityDatingcharmBinding(@NonNull View rootView) {
    super(rootView, R.id.iv_back_datingcharm, R.id.tab_datingcharm, R.id.vp_datingcharm);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    return new ActivityDatingcharmBinding(rootView);
  }
}
