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
 * Binding for layout_startlive_bar (shrunk names): the start-live screen's bottom bar, r the "更多"
 * entry that opens the settings menu, s the "音乐" entry that opens the music volumes. The screen has
 * two, for portrait and landscape.
 */
public final class LayoutStartliveBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  private LayoutStartliveBarBinding(@NonNull LinearLayout a, @NonNull TextView r, @NonNull TextView s) {
    this.a = a;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static LayoutStartliveBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menu_bar_startlive;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_music_bar_startlive;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      return new LayoutStartliveBarBinding((LinearLayout) rootView, r, s);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
