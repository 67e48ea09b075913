package com.pelmevex.app277290.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup of a binding's views: each id under the root, in order, or the error of the first missing one. */
final class RequiredViews {

  private RequiredViews() {
  }

  @NonNull
  static View[] find(@NonNull View rootView, int... ids) {
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return views;
  }
}
