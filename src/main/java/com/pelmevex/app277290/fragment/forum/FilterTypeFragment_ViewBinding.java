/*
 * Binds and releases the text view of a FilterTypeFragment. The constructor finds tv_text by id in
 * the root view and fails if it is absent, and unbind clears it. Calling unbind a second time
 * throws an IllegalStateException.
 */
package com.pelmevex.app277290.fragment.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
  public FilterTypeFragment target;

  @UiThread
  public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
