/*
 * ButterKnife binding for NewCropImageActivity. It looks up mClipImageLayout and sends clicks on
 * both btn_ok and rl_finish to the activity's single onClick, which tells them apart by view id.
 * It keeps each clickable view in a field so that unbind can remove its listener. unbind clears
 * the layout field and both listeners, and a second call throws.
 */
package com.pelmevex.app277290.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.view.ClipImageLayout;

public class NewCropImageActivity_ViewBinding implements Unbinder {
  public NewCropImageActivity target;

  public View viewOk;

  public View viewFinish;

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
    // Searches the activity window's decor view for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCropImageActivity_ViewBinding(final NewCropImageActivity target, View source) {
    this.target = target;

    View view;
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    // findRequiredView fails at bind time if the layout has no view with this id, rather than
    // later when it is clicked.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewFinish = view;
    // The debouncing listener ignores a repeated click that follows too quickly, so a fast double
    // tap cannot start two saves or two finishes.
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
    NewCropImageActivity target = this.target;
    // The null check makes a second unbind throw instead of failing on the fields it already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    // Listeners are removed before the fields are nulled, so the views no longer call into the
    // activity after unbinding.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
