/*
 * Binds the activity_pay_setting layout. inflate creates the tree, and bind finds seven required
 * children by id beneath a LinearLayout root and passes them to the constructor. A missing id
 * makes bind throw a NullPointerException naming that resource. The fields are final references
 * set once, so a binding is tied to the single tree it was built from.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPaySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText summaryInput;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Typed as the androidx RecyclerView, so the view at rv_feiyong must be one or a subclass of it.
   */
  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView clearText;

  /**
   * The only field using the library's RTextView type; a plain TextView at tv_next would make bind
   * fail with ClassCastException rather than a null.
   */
  @NonNull
  public final RTextView nextText;

  @NonNull
  public final TextView titleText;

  public ActivityPaySettingBinding(@NonNull LinearLayout rootLayout, @NonNull EditText summaryInput,
      @NonNull RelativeLayout titleBarLayout, @NonNull RecyclerView feeList,
      @NonNull TextView cancelText, @NonNull TextView clearText, @NonNull RTextView nextText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.summaryInput = summaryInput;
    this.titleBarLayout = titleBarLayout;
    this.feeList = feeList;
    this.cancelText = cancelText;
    this.clearText = clearText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then adds it to parent
    // by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block scheme as the other bindings: id keeps the last id tried, so a break
    // leaves it naming the absent view. For example, a layout without tv_next stops at the sixth
    // step and reports R.id.tv_next, never reaching tv_title.
    missingId: {
      id = R.id.et_summary;
      EditText summaryInput = ViewBindings.findChildViewById(rootView, id);
      if (summaryInput == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_feiyong;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPaySettingBinding((LinearLayout) rootView, summaryInput, titleBarLayout,
          feeList, cancelText, clearText, nextText, titleText);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
