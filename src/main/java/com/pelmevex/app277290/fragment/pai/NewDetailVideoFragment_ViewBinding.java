/*
 * Looks up nine views by id under source and assigns them to NewDetailVideoFragment's fields, each
 * cast to its declared type, including the app's DragOutLayout and CircleTaskProgress. unbind
 * clears the same nine fields.
 */
package com.pelmevex.app277290.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.DragOutLayout;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;

public class NewDetailVideoFragment_ViewBinding implements Unbinder {
  public NewDetailVideoFragment target;

  @UiThread
  public NewDetailVideoFragment_ViewBinding(NewDetailVideoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding throw, so
    // any layout used with this fragment needs all nine ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // Field names must match those declared in NewDetailVideoFragment; renaming a field there
    // needs the same change here.
    target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is nulled, so the views can still be cleared; a
    // second unbind finds null and throws.
    NewDetailVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views once bindings are
    // released.
    target.recyclerView = null;
    target.flBack = null;
    target.flShare = null;
    target.llTop = null;
    target.flContent = null;
    target.progressBar = null;
    target.dragOutLayout = null;
    target.titleLayout = null;
    target.circle_task_progress = null;
  }
}
