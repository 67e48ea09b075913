/*
 * Binds activity_datingfootprint through DatingTabsBinding: its root goes to that constructor
 * together with the back, tab and pager ids ending in _datingfootprint, and nothing else is stored
 * here.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelmevex.app277290.R;

/** Binding for activity_datingfootprint. */
public final class ActivityDatingfootprintBinding extends DatingTabsBinding {
  private ActivityDatingfootprintBinding(@NonNull View rootView) {
    super(rootView, R.id.iv_back_datingfootprint, R.id.tab_datingfootprint, R.id.vp_datingfootprint);
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies only LayoutParams; with attachToParent true the
    // parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_datingfootprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingfootprintBinding bind(@NonNull View rootView) {
    return new ActivityDatingfootprintBinding(rootView);
  }
}
