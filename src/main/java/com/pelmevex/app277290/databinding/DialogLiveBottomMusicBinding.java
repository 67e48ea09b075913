/*
 * Inflates or wraps the dialog_live_bottom_music layout and exposes its LinearLayout root and two
 * SeekBar children as final fields. Both inflate overloads end in bind. bind looks each required
 * id up under the root in declaration order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. The private
 * constructor sets the fields once, so a binding always refers to the views found when bind ran.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for dialog_live_bottom_music: the music volume (M) and pitch (P) bars.
 */
public final class DialogLiveBottomMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarMDialogLiveBottomMusic;

  @NonNull
  public final SeekBar seekBarPDialogLiveBottomMusic;

  private DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarMDialogLiveBottomMusic, @NonNull SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    // The layout is inflated with attachToParent false, so parent only supplies layout params and
    // the view is added here explicitly; the one-argument overload passes a null parent and
    // attaches nothing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that failed, so
    // the code after the block reports that one; reaching the return inside the block skips the
    // throw.
    missingId: {
      id = R.id.seekBarM_dialog_live_bottom_music;
      SeekBar seekBarMDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMDialogLiveBottomMusic == null) {
        break missingId;
      }

      id = R.id.seekBarP_dialog_live_bottom_music;
      SeekBar seekBarPDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPDialogLiveBottomMusic == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, after both SeekBars were already found.
      return new DialogLiveBottomMusicBinding((LinearLayout) rootView, seekBarMDialogLiveBottomMusic, seekBarPDialogLiveBottomMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
