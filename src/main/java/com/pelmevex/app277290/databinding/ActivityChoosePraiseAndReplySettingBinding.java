/*
 * Gives typed access to the LinearLayout root of activity_choose_praise_and_reply_setting and its
 * six child views. Both inflate methods inflate the layout and pass the root to bind, which
 * fetches each child and hands them to the private constructor in parameter order, so bind and
 * inflate are the only ways to get one.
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

import com.pelmevex.app277290.R;

/**
 * Binding for activity_choose_praise_and_reply_setting.
 */
public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvLike;

  private ActivityChoosePraiseAndReplySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvFinish, @NonNull RelativeLayout layoutReply,
      @NonNull RelativeLayout layoutLike, @NonNull TextView tvReply, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvFinish = tvFinish;
    this.layoutReply = layoutReply;
    this.layoutLike = layoutLike;
    this.tvReply = tvReply;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; the root is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the root itself and returns null for an absent id; the
    // results go to the constructor unchecked, so an absent id leaves that field null instead of
    // throwing.
    return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back), rootView.findViewById(R.id.tv_finish),
        rootView.findViewById(R.id.layout_reply), rootView.findViewById(R.id.layout_like),
        rootView.findViewById(R.id.tv_reply), rootView.findViewById(R.id.tv_like));
  }
}
