/*
 * Abstract base for bindings whose root LinearLayout holds a back image, a sliding tab row and a
 * ViewPager. Its package-private constructor lets only subclasses in this package supply their own
 * layout's ids.
 */
package com.pelmevex.app277290.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** The views of a dating tab screen (activity_datingcharm, _datingfootprint, _datinggift): back button, tab row, pager. */
public abstract class DatingTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Array slots are read back by position, so the ids must be passed in the order back, tab,
   * pager.
   */
  DatingTabsBinding(@NonNull View rootView, int backId, int tabId, int pagerId) {
    View[] v = RequiredViews.find(rootView, backId, tabId, pagerId);
    this.rootView = (LinearLayout) rootView;
    this.backButton = (ImageView) v[0];
    this.tabLayout = (QFSlidingTabLayout) v[1];
    this.viewPager = (ViewPager) v[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
