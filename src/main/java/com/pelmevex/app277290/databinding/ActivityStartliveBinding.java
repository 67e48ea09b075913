/*
 * Inflates or binds activity_startlive, whose root is a FrameLayout, and exposes eleven parts.
 * Eight are plain views, such as the preview frame, title field, start button, and music and cover
 * images; three are nested bindings for included layouts. inflate builds the tree and hands it to
 * bind, which checks every id in field order. For an include, bind first finds the included root
 * as a plain View and then hands that view to the nested binding's bind. The private constructor
 * only stores the results, so every field of a returned binding is set.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for activity_startlive.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreviewStartlive;

  @NonNull
  public final ImageView ivCloseStartlive;

  @NonNull
  public final EditText etTitleStartlive;

  /**
   * The portrait and landscape bars share one binding type; each is a separate instance bound from
   * its own include root.
   */
  @NonNull
  public final LayoutStartliveBarBinding includeBarPortraitStartlive;

  @NonNull
  public final LayoutStartliveBarBinding includeBarLandscapeStartlive;

  @NonNull
  public final TextView tvDurationStartlive;

  /**
   * Holds a nested binding for the top include rather than a view.
   */
  @NonNull
  public final LayoutStartliveTopBinding includeTopStartlive;

  @NonNull
  public final Button btnStartStartlive;

  @NonNull
  public final TextView tvMusicStartlive;

  @NonNull
  public final ImageView ivMusicStartlive;

  @NonNull
  public final ImageView ivCoverStartlive;

  /**
   * Private, so instances come only from bind once every lookup and nested bind has returned.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPreviewStartlive, @NonNull ImageView ivCloseStartlive, @NonNull EditText etTitleStartlive, @NonNull LayoutStartliveBarBinding includeBarPortraitStartlive, @NonNull LayoutStartliveBarBinding includeBarLandscapeStartlive, @NonNull TextView tvDurationStartlive, @NonNull LayoutStartliveTopBinding includeTopStartlive, @NonNull Button btnStartStartlive, @NonNull TextView tvMusicStartlive, @NonNull ImageView ivMusicStartlive, @NonNull ImageView ivCoverStartlive) {
    this.rootView = rootView;
    this.flPreviewStartlive = flPreviewStartlive;
    this.ivCloseStartlive = ivCloseStartlive;
    this.etTitleStartlive = etTitleStartlive;
    this.includeBarPortraitStartlive = includeBarPortraitStartlive;
    this.includeBarLandscapeStartlive = includeBarLandscapeStartlive;
    this.tvDurationStartlive = tvDurationStartlive;
    this.includeTopStartlive = includeTopStartlive;
    this.btnStartStartlive = btnStartStartlive;
    this.tvMusicStartlive = tvMusicStartlive;
    this.ivMusicStartlive = ivMusicStartlive;
    this.ivCoverStartlive = ivCoverStartlive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    // The root is attached only here, after inflation with attachToRoot false, so addView always
    // puts it at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit that keeps id set to the view that was not
    // found.
    missingId: {
      id = R.id.fl_preview_startlive;
      FrameLayout flPreviewStartlive = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewStartlive == null) {
        break missingId;
      }

      id = R.id.iv_close_startlive;
      ImageView ivCloseStartlive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStartlive == null) {
        break missingId;
      }

      id = R.id.et_title_startlive;
      EditText etTitleStartlive = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartlive == null) {
        break missingId;
      }

      id = R.id.include_bar_portrait_startlive;
      // Looked up as a plain View because its class is whatever the included layout's root is.
      // Only the nested bind below resolves the inner views.
      View includeBarPortraitStartlive_ = ViewBindings.findChildViewById(rootView, id);
      if (includeBarPortraitStartlive_ == null) {
        break missingId;
      }
      // Binding from this view, not from rootView, keeps the portrait bar's inner views apart from
      // the landscape bar's, which come from the same layout. Anything the nested bind throws
      // propagates out of this method uncaught.
      LayoutStartliveBarBinding includeBarPortraitStartlive = LayoutStartliveBarBinding.bind(includeBarPortraitStartlive_);

      id = R.id.include_bar_landscape_startlive;
      View includeBarLandscapeStartlive_ = ViewBindings.findChildViewById(rootView, id);
      if (includeBarLandscapeStartlive_ == null) {
        break missingId;
      }
      LayoutStartliveBarBinding includeBarLandscapeStartlive = LayoutStartliveBarBinding.bind(includeBarLandscapeStartlive_);

      id = R.id.tv_duration_startlive;
      TextView tvDurationStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationStartlive == null) {
        break missingId;
      }

      id = R.id.include_top_startlive;
      View includeTopStartlive_ = ViewBindings.findChildViewById(rootView, id);
      if (includeTopStartlive_ == null) {
        break missingId;
      }
      // Runs only after the earlier lookups and both bar binds have succeeded, so a missing top
      // include is reported only when nothing before it is missing.
      LayoutStartliveTopBinding includeTopStartlive = LayoutStartliveTopBinding.bind(includeTopStartlive_);

      id = R.id.btn_start_startlive;
      Button btnStartStartlive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStartlive == null) {
        break missingId;
      }

      id = R.id.tv_music_startlive;
      TextView tvMusicStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStartlive == null) {
        break missingId;
      }

      id = R.id.iv_music_startlive;
      ImageView ivMusicStartlive = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicStartlive == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive;
      ImageView ivCoverStartlive = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartlive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivityStartliveBinding((FrameLayout) rootView, flPreviewStartlive, ivCloseStartlive, etTitleStartlive, includeBarPortraitStartlive, includeBarLandscapeStartlive, tvDurationStartlive, includeTopStartlive, btnStartStartlive, tvMusicStartlive, ivMusicStartlive, ivCoverStartlive);
    }
    // getResourceName yields the full package:id/name form of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
