/*
 * Inflates or binds activity_private_protect and exposes its root LinearLayout with a back image,
 * two text views, a RecyclerView and two ToggleButton widgets from this app's wedgit package.
 * inflate creates the tree and passes it to bind. bind finds the six children by id in a fixed
 * order and throws NullPointerException naming the first one missing. The public constructor is
 * the only way to get an instance without those checks.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.ToggleButton;

/**
 * Holds the views of activity_private_protect: back, the two history switches, the permission list and the guide link.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView personInfoGuide;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final ToggleButton toggleReadHistory;

  @NonNull
  public final ToggleButton toggleSearchHistory;

  @NonNull
  public final TextView tvAllowApp;

  /**
   * Arguments are positional and several share a type. Swapping personInfoGuide and tvAllowApp, or
   * the two toggles, compiles and silently binds the wrong view to each field.
   */
  public ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView personInfoGuide, @NonNull RecyclerView rvPermission, @NonNull ToggleButton toggleReadHistory, @NonNull ToggleButton toggleSearchHistory, @NonNull TextView tvAllowApp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.personInfoGuide = personInfoGuide;
    this.rvPermission = rvPermission;
    this.toggleReadHistory = toggleReadHistory;
    this.toggleSearchHistory = toggleSearchHistory;
    this.tvAllowApp = tvAllowApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is passed so the root gets that parent's layout
    // params. The addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // root that is not a ViewGroup therefore yields null here, and bind fails on btn_back.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.person_info_guide;
      TextView personInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGuide == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.toggle_read_history;
      // The lookup result is cast to the local variable's type. A view with this id but of another
      // class fails with ClassCastException rather than the missing-id error.
      ToggleButton toggleReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (toggleReadHistory == null) {
        break missingId;
      }

      id = R.id.toggle_search_history;
      ToggleButton toggleSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_allow_app;
      TextView tvAllowApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowApp == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, btnBack, personInfoGuide, rvPermission, toggleReadHistory, toggleSearchHistory, tvAllowApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
