/*
 * ButterKnife binding for MakeFriendPhotoActivity. It looks up rv_content and routes clicks on
 * rl_finish to the activity's onClick. unbind clears both, and calling it a second time is an
 * error.
 */
package com.pelmevex.app277290.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  public MakeFriendPhotoActivity target;

  public View viewFinish;

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
    // The window's decor view is the root that both ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(final MakeFriendPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // The debouncing listener ignores a repeated click that follows too quickly, so a double tap
    // calls finish only once.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFriendPhotoActivity target = this.target;
    // A second unbind throws instead of failing on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
