/*
 * Finds the cancel row, the camera and album rows and the left label of a PhotoDialog under a root
 * view, stores them in its fields and clears them on unbind.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  public PhotoDialog target;

  @UiThread
  public PhotoDialog_ViewBinding(PhotoDialog target) {
    // Defaults the root to the dialog window's decor view, which holds the layout once the
    // PhotoDialog constructor has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is missing or the view has another
    // class.
    target.linear_cancel = Utils.findRequiredViewAsType(source, R.id.linear_cancel, "field 'linear_cancel'", LinearLayout.class);
    target.relative_camera = Utils.findRequiredViewAsType(source, R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
    target.relative_album = Utils.findRequiredViewAsType(source, R.id.relative_album, "field 'relative_album'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_cancel = null;
    target.relative_camera = null;
    target.relative_album = null;
    target.tvLeft = null;
  }
}
