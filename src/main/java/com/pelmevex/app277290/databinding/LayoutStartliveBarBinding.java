/*
 * Wraps an already inflated layout_startlive_bar tree, exposing its LinearLayout root and two
 * TextViews. There is no inflate method, so callers pass an existing root to bind. bind looks up
 * the menu text first and then the music text, and throws a NullPointerException naming the first
 * one missing.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for layout_startlive_bar.
 */
public final class LayoutStartliveBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuBarStartlive;

  @NonNull
  public final TextView tvMusicBarStartlive;

  private LayoutStartliveBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuBarStartlive, @NonNull TextView tvMusicBarStartlive) {
    this.rootView = rootView;
    this.tvMenuBarStartlive = tvMenuBarStartlive;
    this.tvMusicBarStartlive = tvMusicBarStartlive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was not found; for example, if tv_menu_bar_startlive is present but tv_music_bar_startlive
    // is not, the message carries the latter's resource name.
    missingId: {
      id = R.id.tv_menu_bar_startlive;
      TextView tvMenuBarStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBarStartlive == null) {
        break missingId;
      }

      id = R.id.tv_music_bar_startlive;
      TextView tvMusicBarStartlive = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicBarStartlive == null) {
        break missingId;
      }

      return new LayoutStartliveBarBinding((LinearLayout) rootView, tvMenuBarStartlive, tvMusicBarStartlive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
