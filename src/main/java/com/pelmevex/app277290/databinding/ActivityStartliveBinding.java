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
 * Binding for activity_startlive (shrunk names: c inflates, a binds): b the camera preview, c the close
 * icon, d the title, e and f the portrait and landscape bottom bars, g the live's duration, h the top
 * info, i the start button, j and k the background music's name and icon, l the cover.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final EditText d;

  @NonNull
  public final LayoutStartliveBarBinding e;

  @NonNull
  public final LayoutStartliveBarBinding f;

  @NonNull
  public final TextView g;

  @NonNull
  public final LayoutStartliveTopBinding h;

  @NonNull
  public final Button i;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ImageView l;

  private ActivityStartliveBinding(@NonNull FrameLayout a, @NonNull FrameLayout b, @NonNull ImageView c, @NonNull EditText d, @NonNull LayoutStartliveBarBinding e, @NonNull LayoutStartliveBarBinding f, @NonNull TextView g, @NonNull LayoutStartliveTopBinding h, @NonNull Button i, @NonNull TextView j, @NonNull ImageView k, @NonNull ImageView l) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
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
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_preview_startlive;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_close_startlive;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.et_title_startlive;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.include_bar_portrait_startlive;
      View e_ = ViewBindings.findChildViewById(rootView, id);
      if (e_ == null) {
        break missingId;
      }
      LayoutStartliveBarBinding e = LayoutStartliveBarBinding.bind(e_);

      id = R.id.include_bar_landscape_startlive;
      View f_ = ViewBindings.findChildViewById(rootView, id);
      if (f_ == null) {
        break missingId;
      }
      LayoutStartliveBarBinding f = LayoutStartliveBarBinding.bind(f_);

      id = R.id.tv_duration_startlive;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.include_top_startlive;
      View h_ = ViewBindings.findChildViewById(rootView, id);
      if (h_ == null) {
        break missingId;
      }
      LayoutStartliveTopBinding h = LayoutStartliveTopBinding.bind(h_);

      id = R.id.btn_start_startlive;
      Button i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_music_startlive;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.iv_music_startlive;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      return new ActivityStartliveBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j, k, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
