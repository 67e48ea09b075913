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
 * Binding for activity_edit_pic, with the short field and method names its callers use:
 * {@code c(inflater)} inflates; b undo, c pen colours, e canvas, j main bar, l doodle panel,
 * m crop panel, n mosaic panel, o doodle mode, p crop mode, r mosaic mode, s mosaic undo,
 * t and u the two mosaic styles.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final IMGColorGroup c;

  @NonNull
  public final IMGView e;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final LinearLayout n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView r;

  @NonNull
  public final ImageView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  public ActivityEditPicBinding(@NonNull RelativeLayout a, @NonNull ImageView b,
      @NonNull IMGColorGroup c, @NonNull IMGView e, @NonNull LinearLayout j,
      @NonNull LinearLayout l, @NonNull LinearLayout m, @NonNull LinearLayout n,
      @NonNull TextView o, @NonNull TextView p, @NonNull TextView r, @NonNull ImageView s,
      @NonNull TextView t, @NonNull TextView u) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
    this.j = j;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return a;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.btn_undo;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) break missingId;
      id = R.id.cg_pen_color;
      IMGColorGroup c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) break missingId;
      id = R.id.image_canvas;
      IMGView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) break missingId;
      id = R.id.ll_main_bar;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) break missingId;
      id = R.id.ll_doodle;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) break missingId;
      id = R.id.ll_club;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) break missingId;
      id = R.id.ll_mosaic;
      LinearLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) break missingId;
      id = R.id.tuya;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) break missingId;
      id = R.id.tv_club;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) break missingId;
      id = R.id.tv_mask;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) break missingId;
      id = R.id.tv_msk_back;
      ImageView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) break missingId;
      id = R.id.tv_msk_style_one;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) break missingId;
      id = R.id.tv_msk_style_two;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) break missingId;

      return new ActivityEditPicBinding((RelativeLayout) rootView, b, c, e, j, l, m, n, o, p, r, s,
          t, u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
