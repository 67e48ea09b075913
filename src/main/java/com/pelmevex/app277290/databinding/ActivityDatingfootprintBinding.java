package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app277290.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** Binding for activity_datingfootprint. */
public final class ActivityDatingfootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingfootprintBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datingfootprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingfootprintBinding bind(@NonNull View rootView) {
    View[] v = RequiredViews.find(rootView, R.id.iv_back_datingfootprint, R.id.tab_datingfootprint, R.id.vp_datingfootprint);
    return new ActivityDatingfootprintBinding((LinearLayout) rootView, (ImageView) v[0], (QFSlidingTabLayout) v[1], (ViewPager) v[2]);
  }
}
