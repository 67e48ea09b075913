/*
 * Binds the LinearLayout root of activity_datingalbum to its back view and RecyclerView; inflate
 * always ends in bind, and the private constructor leaves bind as the only way to build one.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app277290.R;

/** Binding for activity_datingalbum: back button and the album grid. */
public final class ActivityDatingalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the back_button id may sit on any kind of view without a cast failing.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDatingalbumBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datingalbum, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks back_button, then recycler_view, and throws at the first one absent; the message names
   * the id by a fixed string, not through getResourceName. findViewById also matches the root
   * itself, so a root carrying one of these ids would satisfy the check.
   */
  @NonNull
  public static ActivityDatingalbumBinding bind(@NonNull View view) {
    LinearLayout root = (LinearLayout) view;
    View backButton = view.findViewById(R.id.back_button);
    if (backButton == null) throw new NullPointerException("Missing required view with ID: back_button");
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recycler_view");
    return new ActivityDatingalbumBinding(root, backButton, recyclerView);
  }
}
