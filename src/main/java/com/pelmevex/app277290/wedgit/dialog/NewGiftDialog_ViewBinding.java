/*
 * Fills the four view fields of a NewGiftDialog from a given root view by resource id, and nulls
 * them on unbind. Only the two-argument constructor exists, so the caller must supply the root
 * view.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class NewGiftDialog_ViewBinding implements Unbinder {
  public NewGiftDialog target;

  @UiThread
  public NewGiftDialog_ViewBinding(NewGiftDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.btnLoginGet = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'btnLoginGet'", Button.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.tv_gold_name = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tv_gold_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginGet = null;
    target.imv_close = null;
    target.tv_gold_num = null;
    target.tv_gold_name = null;
  }
}
