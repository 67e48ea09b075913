/*
 * Inflates or wraps the nickname-editing layout and keeps direct references to its five required
 * child views, so callers avoid repeated lookups. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind on a tree they already hold. bind looks up each
 * view once and throws if any is absent, so a returned instance always has every field set.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app277290.R;

/** Binding for activity_edit_datingname: the nickname field, its suggestions, copy, save and back. */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final View copyButton;

  @NonNull
  public final RecyclerView nameRecyclerView;

  private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull TextView saveButton, @NonNull EditText nameEditText, @NonNull View copyButton, @NonNull RecyclerView nameRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.nameEditText = nameEditText;
    this.copyButton = copyButton;
    this.nameRecyclerView = nameRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params without adding it yet. The add happens just below, and only when asked; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View view) {
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException before any lookup runs.
    LinearLayout root = (LinearLayout) view;
    // findViewById on a View also matches the view itself. The checks run in this order, so if
    // several ids are absent, only the first one, back_button, is named in the exception.
    View backButton = view.findViewById(R.id.back_button);
    if (backButton == null) throw new NullPointerException("Missing required view with ID: back_button");
    TextView saveButton = view.findViewById(R.id.save_button);
    if (saveButton == null) throw new NullPointerException("Missing required view with ID: save_button");
    EditText nameEditText = view.findViewById(R.id.name_edit_text);
    if (nameEditText == null) throw new NullPointerException("Missing required view with ID: name_edit_text");
    View copyButton = view.findViewById(R.id.copy_button);
    if (copyButton == null) throw new NullPointerException("Missing required view with ID: copy_button");
    RecyclerView nameRecyclerView = view.findViewById(R.id.name_recycler_view);
    if (nameRecyclerView == null) throw new NullPointerException("Missing required view with ID: name_recycler_view");
    return new ActivityEditDatingnameBinding(root, backButton, saveButton, nameEditText, copyButton, nameRecyclerView);
  }
}
