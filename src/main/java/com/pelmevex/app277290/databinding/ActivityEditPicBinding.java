/*
 * Connects the picture-editing layout to code by resolving thirteen child views, including the
 * custom canvas and pen-color group, into public final fields. inflate builds the tree and
 * delegates to bind. bind resolves each id in turn and either constructs the binding with all of
 * them or throws, naming the first missing id. Every field is set once in the constructor and
 * never reassigned.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.editpic.view.IMGColorGroup;
import com.pelmevex.app277290.activity.photo.editpic.view.IMGView;

/**
 * Binding for activity_edit_pic.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Public, so callers may read the root directly as well as through getRoot; both give the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final IMGColorGroup cgPenColor;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final LinearLayout llMainBar;

  @NonNull
  public final LinearLayout llDoodle;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llMosaic;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  public ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnUndo,
      @NonNull IMGColorGroup cgPenColor, @NonNull IMGView imageCanvas, @NonNull LinearLayout llMainBar,
      @NonNull LinearLayout llDoodle, @NonNull LinearLayout llClub, @NonNull LinearLayout llMosaic,
      @NonNull TextView tuya, @NonNull TextView tvClub, @NonNull TextView tvMask, @NonNull ImageView tvMskBack,
      @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.cgPenColor = cgPenColor;
    this.imageCanvas = imageCanvas;
    this.llMainBar = llMainBar;
    this.llDoodle = llDoodle;
    this.llClub = llClub;
    this.llMosaic = llMosaic;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params, with attach kept false. The addView below
    // is the only place the root is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup exit with a single break while id still holds the
    // resource id just tried. A full pass returns from inside the block, so the code after it runs
    // only on failure. For example, if btn_undo is found but cg_pen_color is not, id equals
    // R.id.cg_pen_color when control leaves the block and the later lookups never run.
    missingId: {
      id = R.id.btn_undo;
      // findChildViewById returns the matching descendant or null. The result is cast to the
      // local's declared class, so a view with this id but another class throws ClassCastException
      // here instead of reaching the null check.
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) break missingId;
      id = R.id.cg_pen_color;
      IMGColorGroup cgPenColor = ViewBindings.findChildViewById(rootView, id);
      if (cgPenColor == null) break missingId;
      id = R.id.image_canvas;
      IMGView imageCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imageCanvas == null) break missingId;
      id = R.id.ll_main_bar;
      LinearLayout llMainBar = ViewBindings.findChildViewById(rootView, id);
      if (llMainBar == null) break missingId;
      id = R.id.ll_doodle;
      LinearLayout llDoodle = ViewBindings.findChildViewById(rootView, id);
      if (llDoodle == null) break missingId;
      id = R.id.ll_club;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) break missingId;
      id = R.id.ll_mosaic;
      LinearLayout llMosaic = ViewBindings.findChildViewById(rootView, id);
      if (llMosaic == null) break missingId;
      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) break missingId;
      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) break missingId;
      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) break missingId;
      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) break missingId;
      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) break missingId;
      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) break missingId;

      // The cast requires the inflated layout's root to be a RelativeLayout.
      return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, cgPenColor, imageCanvas, llMainBar, llDoodle, llClub, llMosaic, tuya, tvClub, tvMask, tvMskBack,
          tvMskStyleOne, tvMskStyleTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The local named missingId lives in a separate namespace from the block label of the same
    // name, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
