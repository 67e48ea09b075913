/*
 * Inflates or binds dialog_live_bottom_menu and exposes its root LinearLayout plus nineteen child
 * views: five icons, eight entry rows and six labels. inflate builds the tree and passes it to
 * bind, which looks up each child by id in the order icons, rows, labels. bind stops at the first
 * miss and throws NullPointerException naming it. Only when all nineteen are found does bind call
 * the private constructor, so a returned binding never holds a null view.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app277290.R;

/**
 * Binding for dialog_live_bottom_menu: the live settings sheet, one entry (ll_) per setting, with the
 * icon (iv_) and label (tv_) of those that show their state.
 */
public final class DialogLiveBottomMenuBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root both through this field and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * No icon field matches tvScreenBottomMenu, so that label stands without a bound icon.
   */
  @NonNull
  public final ImageView ivFilterBottomMenu;

  @NonNull
  public final ImageView ivMirrorBottomMenu;

  @NonNull
  public final ImageView ivScreenLiveBottomMenu;

  @NonNull
  public final ImageView ivSplashBottomMenu;

  @NonNull
  public final ImageView ivVoiceBottomMenu;

  /**
   * Rows are bound as LinearLayout. Changing a row's class in the layout means changing this type
   * too, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llFengmianBottomMenu;

  @NonNull
  public final LinearLayout llFilterCameraBottomMenu;

  @NonNull
  public final LinearLayout llMirrorLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llScreenBottomMenu;

  @NonNull
  public final LinearLayout llScreenLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llSplashBottomMenu;

  /**
   * llSwitchCameraBottomMenu and llFengmianBottomMenu have no icon or label fields; only the row
   * itself is bound.
   */
  @NonNull
  public final LinearLayout llSwitchCameraBottomMenu;

  @NonNull
  public final LinearLayout llVoiceCameraBottomMenu;

  @NonNull
  public final TextView tvFilterBottomMenu;

  @NonNull
  public final TextView tvMirrorBottomMenu;

  @NonNull
  public final TextView tvScreenBottomMenu;

  @NonNull
  public final TextView tvScreenLiveBottomMenu;

  @NonNull
  public final TextView tvSplashBottomMenu;

  @NonNull
  public final TextView tvVoiceBottomMenu;

  /**
   * Twenty positional parameters, many of one type. bind must pass them in exactly this order,
   * since swapping two same-typed views compiles and binds the wrong view to a field.
   */
  private DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilterBottomMenu, @NonNull ImageView ivMirrorBottomMenu, @NonNull ImageView ivScreenLiveBottomMenu, @NonNull ImageView ivSplashBottomMenu, @NonNull ImageView ivVoiceBottomMenu, @NonNull LinearLayout llFengmianBottomMenu, @NonNull LinearLayout llFilterCameraBottomMenu, @NonNull LinearLayout llMirrorLiveCameraBottomMenu, @NonNull LinearLayout llScreenBottomMenu, @NonNull LinearLayout llScreenLiveCameraBottomMenu, @NonNull LinearLayout llSplashBottomMenu, @NonNull LinearLayout llSwitchCameraBottomMenu, @NonNull LinearLayout llVoiceCameraBottomMenu, @NonNull TextView tvFilterBottomMenu, @NonNull TextView tvMirrorBottomMenu, @NonNull TextView tvScreenBottomMenu, @NonNull TextView tvScreenLiveBottomMenu, @NonNull TextView tvSplashBottomMenu, @NonNull TextView tvVoiceBottomMenu) {
    this.rootView = rootView;
    this.ivFilterBottomMenu = ivFilterBottomMenu;
    this.ivMirrorBottomMenu = ivMirrorBottomMenu;
    this.ivScreenLiveBottomMenu = ivScreenLiveBottomMenu;
    this.ivSplashBottomMenu = ivSplashBottomMenu;
    this.ivVoiceBottomMenu = ivVoiceBottomMenu;
    this.llFengmianBottomMenu = llFengmianBottomMenu;
    this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
    this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
    this.llScreenBottomMenu = llScreenBottomMenu;
    this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
    this.llSplashBottomMenu = llSplashBottomMenu;
    this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
    this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
    this.tvFilterBottomMenu = tvFilterBottomMenu;
    this.tvMirrorBottomMenu = tvMirrorBottomMenu;
    this.tvScreenBottomMenu = tvScreenBottomMenu;
    this.tvScreenLiveBottomMenu = tvScreenLiveBottomMenu;
    this.tvSplashBottomMenu = tvSplashBottomMenu;
    this.tvVoiceBottomMenu = tvVoiceBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    // Attaching is done here rather than by the inflater, which was given attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was not found, and no
    // later view is checked.
    missingId: {
      id = R.id.iv_filter_bottom_menu;
      // findChildViewById searches below the root, never the root itself. A root that is not a
      // ViewGroup therefore fails here on the first id.
      ImageView ivFilterBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_mirror_bottom_menu;
      ImageView ivMirrorBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_screen_live_bottom_menu;
      ImageView ivScreenLiveBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLiveBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_splash_bottom_menu;
      ImageView ivSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_voice_bottom_menu;
      ImageView ivVoiceBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBottomMenu == null) {
        break missingId;
      }

      // Reached only when all five icons were found. For example, if iv_voice_bottom_menu is
      // missing, the error names it and this row lookup never runs.
      id = R.id.ll_fengmian_bottom_menu;
      LinearLayout llFengmianBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFengmianBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_filter_camera_bottom_menu;
      LinearLayout llFilterCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_mirror_live_camera_bottom_menu;
      LinearLayout llMirrorLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_bottom_menu;
      LinearLayout llScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_live_camera_bottom_menu;
      LinearLayout llScreenLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_splash_bottom_menu;
      LinearLayout llSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera_bottom_menu;
      LinearLayout llSwitchCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_voice_camera_bottom_menu;
      LinearLayout llVoiceCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceCameraBottomMenu == null) {
        break missingId;
      }

      // Labels are checked last, so a layout missing both a row and a label is reported by the
      // row.
      id = R.id.tv_filter_bottom_menu;
      TextView tvFilterBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_mirror_bottom_menu;
      TextView tvMirrorBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_screen_bottom_menu;
      TextView tvScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_screen_live_bottom_menu;
      TextView tvScreenLiveBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLiveBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_splash_bottom_menu;
      TextView tvSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashBottomMenu == null) {
        break missingId;
      }

      // Last of nineteen lookups: if only tv_voice_bottom_menu is absent, the eighteen before it
      // succeed and the message names this one.
      id = R.id.tv_voice_bottom_menu;
      TextView tvVoiceBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceBottomMenu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even after all lookups succeed.
      return new DialogLiveBottomMenuBinding((LinearLayout) rootView, ivFilterBottomMenu, ivMirrorBottomMenu, ivScreenLiveBottomMenu, ivSplashBottomMenu, ivVoiceBottomMenu, llFengmianBottomMenu, llFilterCameraBottomMenu, llMirrorLiveCameraBottomMenu, llScreenBottomMenu, llScreenLiveCameraBottomMenu, llSplashBottomMenu, llSwitchCameraBottomMenu, llVoiceCameraBottomMenu, tvFilterBottomMenu, tvMirrorBottomMenu, tvScreenBottomMenu, tvScreenLiveBottomMenu, tvSplashBottomMenu, tvVoiceBottomMenu);
    }
    // getResourceName gives the package:id/name form for the message, and throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
