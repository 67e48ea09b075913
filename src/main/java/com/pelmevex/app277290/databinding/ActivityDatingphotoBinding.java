/*
 * Binds the LinearLayout root of activity_datingphoto to its single ViewPager; both inflate
 * methods end in bind, and the private constructor leaves bind as the only way to build one.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app277290.R;

/** Binding for activity_datingphoto: the photo pager. */
public final class ActivityDatingphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingphotoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datingphoto, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The root is cast before the lookup, so a layout whose top element is not a LinearLayout fails
   * with a ClassCastException even when view_pager exists. findViewById also searches the root
   * itself; an absent view_pager throws with that fixed name.
   */
  @NonNull
  public static ActivityDatingphotoBinding bind(@NonNull View view) {
    LinearLayout root = (LinearLayout) view;
    ViewPager viewPager = view.findViewById(R.id.view_pager);
    if (viewPager == null) throw new NullPointerException("Missing required view with ID: view_pager");
    return new ActivityDatingphotoBinding(root, viewPager);
  }
}
