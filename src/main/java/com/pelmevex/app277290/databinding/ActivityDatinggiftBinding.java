/*
 * Binds activity_datinggift by handing its root and the back, tab and pager ids ending in
 * _datinggift to the DatingTabsBinding constructor; the two inflate methods and bind all reach
 * that one private constructor.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelmevex.app277290.R;

/** Binding for activity_datinggift. */
public final class ActivityDatinggiftBinding extends DatingTabsBinding {
  private ActivityDatinggiftBinding(@NonNull View rootView) {
    super(rootView, R.id.iv_back_datinggift, R.id.tab_datinggift, R.id.vp_datinggift);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no lookup or check of its own before constructing.
   */
  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    return new ActivityDatinggiftBinding(rootView);
  }
}
