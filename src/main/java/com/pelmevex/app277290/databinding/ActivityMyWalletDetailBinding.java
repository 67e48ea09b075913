/*
 * Gives typed access to the views of the activity_my_wallet_detail layout: a root LinearLayout and
 * 44 required descendants found by id. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up every child in a fixed order and stops at the first absent
 * one, reporting that child's resource name in a NullPointerException. Only when all lookups
 * succeed does bind call the constructor, which stores the references in final fields. A returned
 * binding therefore never holds a null view, and it sees no later changes to the layout other than
 * through these same objects.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;

/**
 * Instances come only from bind, or from a direct constructor call. Once built, every field is
 * non-null and never reassigned. rootView and rootContainer name the same LinearLayout.
 */
public final class ActivityMyWalletDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTixian;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final ConstraintLayout rebateLayout;

  @NonNull
  public final ConstraintLayout redPacketRecordLayout;

  @NonNull
  public final TextView rebateDesc;

  @NonNull
  public final ImageView balanceIcon;

  /**
   * balanceIcon and balanceIcon1 are bound from the separate ids iv_balance and iv_balance1. The
   * same pairing holds for goldIcon and goldIcon1, and for the balanceText, balanceTitle, goldText
   * and goldTitle pairs. Each member of a pair is looked up on its own and can be missing on its
   * own.
   */
  @NonNull
  public final ImageView balanceIcon1;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView goldIcon1;

  @NonNull
  public final ImageView rewardGoldIcon;

  /**
   * This field is typed as plain View because bind asks for no subclass. Any view type placed
   * under the id line satisfies the lookup, and the same holds for divider2 with line2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout goldCenterLayout;

  @NonNull
  public final LinearLayout goldMallLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * This field is not looked up. bind casts the root itself into it, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout goldLayout;

  @NonNull
  public final RelativeLayout jingliGoldLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  /**
   * Bound from the id swiperefreshlayout. The lookup requires that view to be a SwipeRefreshLayout
   * or a subclass of it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView assetDetailText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView balanceText1;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceTitle1;

  @NonNull
  public final TextView consumptionDetailText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView goldText1;

  @NonNull
  public final TextView goldCenterText;

  @NonNull
  public final TextView goldMallText;

  @NonNull
  public final TextView goldTitle;

  @NonNull
  public final TextView goldTitle1;

  @NonNull
  public final TextView rewardGoldText;

  @NonNull
  public final TextView rewardGoldTitle;

  @NonNull
  public final ImageView rewardQuestionIcon;

  @NonNull
  public final TextView rebateText;

  @NonNull
  public final TextView rewardDetailText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional, and many share a type. Two swapped TextView or ImageView arguments
   * would still compile and silently bind the wrong views. bind must pass its locals in exactly
   * this order, which matches the field declarations.
   */
  public ActivityMyWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPurchase, @NonNull Button btnRecharge, @NonNull Button btnTixian,
      @NonNull Button btnWithdrawal, @NonNull ConstraintLayout rebateLayout,
      @NonNull ConstraintLayout redPacketRecordLayout, @NonNull TextView rebateDesc,
      @NonNull ImageView balanceIcon, @NonNull ImageView balanceIcon1,
      @NonNull ImageView goldIcon, @NonNull ImageView goldIcon1, @NonNull ImageView rewardGoldIcon,
      @NonNull View divider, @NonNull View divider2, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout goldCenterLayout, @NonNull LinearLayout goldMallLayout,
      @NonNull LinearLayout tipsLayout, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout balanceLayout, @NonNull RelativeLayout finishLayout,
      @NonNull RelativeLayout goldLayout, @NonNull RelativeLayout jingliGoldLayout,
      @NonNull RelativeLayout walletLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView assetDetailText,
      @NonNull TextView balanceText, @NonNull TextView balanceText1,
      @NonNull TextView balanceTitle, @NonNull TextView balanceTitle1,
      @NonNull TextView consumptionDetailText, @NonNull TextView goldText,
      @NonNull TextView goldText1, @NonNull TextView goldCenterText,
      @NonNull TextView goldMallText, @NonNull TextView goldTitle, @NonNull TextView goldTitle1,
      @NonNull TextView rewardGoldText, @NonNull TextView rewardGoldTitle,
      @NonNull ImageView rewardQuestionIcon, @NonNull TextView rebateText,
      @NonNull TextView rewardDetailText, @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnRecharge = btnRecharge;
    this.btnTixian = btnTixian;
    this.btnWithdrawal = btnWithdrawal;
    this.rebateLayout = rebateLayout;
    this.redPacketRecordLayout = redPacketRecordLayout;
    this.rebateDesc = rebateDesc;
    this.balanceIcon = balanceIcon;
    this.balanceIcon1 = balanceIcon1;
    this.goldIcon = goldIcon;
    this.goldIcon1 = goldIcon1;
    this.rewardGoldIcon = rewardGoldIcon;
    this.divider = divider;
    this.divider2 = divider2;
    this.bottomLayout = bottomLayout;
    this.goldCenterLayout = goldCenterLayout;
    this.goldMallLayout = goldMallLayout;
    this.tipsLayout = tipsLayout;
    this.rootContainer = rootContainer;
    this.balanceLayout = balanceLayout;
    this.finishLayout = finishLayout;
    this.goldLayout = goldLayout;
    this.jingliGoldLayout = jingliGoldLayout;
    this.walletLayout = walletLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.assetDetailText = assetDetailText;
    this.balanceText = balanceText;
    this.balanceText1 = balanceText1;
    this.balanceTitle = balanceTitle;
    this.balanceTitle1 = balanceTitle1;
    this.consumptionDetailText = consumptionDetailText;
    this.goldText = goldText;
    this.goldText1 = goldText1;
    this.goldCenterText = goldCenterText;
    this.goldMallText = goldMallText;
    this.goldTitle = goldTitle;
    this.goldTitle1 = goldTitle1;
    this.rewardGoldText = rewardGoldText;
    this.rewardGoldTitle = rewardGoldTitle;
    this.rewardQuestionIcon = rewardQuestionIcon;
    this.rebateText = rebateText;
    this.rewardDetailText = rewardDetailText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  /**
   * The declared return narrows ViewBinding's View to LinearLayout, so callers get the layout type
   * without a cast. It is the same object as rootContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached. Callers that need either use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while passing false for attachToRoot lets it build layout
    // params from the parent without attaching. The explicit addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true. Otherwise addView throws
      // NullPointerException here, before any lookup runs.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. Lookups only search beneath it, so
    // attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be named in the exception.
    int id;
    // Lookups run in alphabetical order of the id names. When several children are absent, the
    // exception names the alphabetically first one. For example, with btn_tixian and tv_title both
    // missing, bind stops at btn_tixian, and the message ends in id/btn_tixian.
    missingId: {
      id = R.id.btn_purchase;
      // findChildViewById is generic, so the expected type comes from the variable it is assigned
      // to. A view of another type under this id throws ClassCastException at the assignment
      // instead of taking the missing-id path, and the same holds for every lookup below.
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_tixian;
      Button btnTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_rebate;
      ConstraintLayout rebateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rebateLayout == null) {
        break missingId;
      }

      id = R.id.cl_red_packet_record;
      ConstraintLayout redPacketRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRecordLayout == null) {
        break missingId;
      }

      id = R.id.des_rebate;
      TextView rebateDesc = ViewBindings.findChildViewById(rootView, id);
      if (rebateDesc == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_balance1;
      ImageView balanceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.iv_gold1;
      ImageView goldIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_jiangli_gold;
      ImageView rewardGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardGoldIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_gold_center;
      LinearLayout goldCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_gold_mall;
      LinearLayout goldMallLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldMallLayout == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Unlike the other fields, the root is cast, not searched for. Placed here, this cast only
      // runs after the 18 earlier lookups succeed. A missing btn_, cl_, des_, iv_, line or ll_ id
      // is therefore reported even when the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_balance;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.rl_jingli_gold;
      RelativeLayout jingliGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (jingliGoldLayout == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The layout must carry a SwipeRefreshLayout under this id. Bind does not accept a plain
      // container here.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView assetDetailText = ViewBindings.findChildViewById(rootView, id);
      if (assetDetailText == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance1;
      TextView balanceText1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceText1 == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title1;
      TextView balanceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_consumption_detail;
      TextView consumptionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDetailText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView goldText1 = ViewBindings.findChildViewById(rootView, id);
      if (goldText1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_center;
      TextView goldCenterText = ViewBindings.findChildViewById(rootView, id);
      if (goldCenterText == null) {
        break missingId;
      }

      id = R.id.tv_gold_mall;
      TextView goldMallText = ViewBindings.findChildViewById(rootView, id);
      if (goldMallText == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView goldTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_title1;
      TextView goldTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (goldTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold;
      TextView rewardGoldText = ViewBindings.findChildViewById(rootView, id);
      if (rewardGoldText == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold_title;
      TextView rewardGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardGoldTitle == null) {
        break missingId;
      }

      // Although its id begins with tv_, this view is bound as an ImageView. The layout must place
      // an ImageView or a subclass under tv_jiangli_question, or this assignment throws
      // ClassCastException.
      id = R.id.tv_jiangli_question;
      ImageView rewardQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardQuestionIcon == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView rebateText = ViewBindings.findChildViewById(rootView, id);
      if (rebateText == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView rewardDetailText = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every local is non-null by this point. The root is cast again to the same LinearLayout
      // already held in rootContainer, so both fields receive one object.
      return new ActivityMyWalletDetailBinding((LinearLayout) rootView, btnPurchase, btnRecharge,
          btnTixian, btnWithdrawal, rebateLayout, redPacketRecordLayout, rebateDesc, balanceIcon,
          balanceIcon1, goldIcon, goldIcon1, rewardGoldIcon, divider, divider2, bottomLayout,
          goldCenterLayout, goldMallLayout, tipsLayout, rootContainer, balanceLayout, finishLayout,
          goldLayout, jingliGoldLayout, walletLayout, refreshLayout, toolbar, assetDetailText,
          balanceText, balanceText1, balanceTitle, balanceTitle1, consumptionDetailText, goldText,
          goldText1, goldCenterText, goldMallText, goldTitle, goldTitle1, rewardGoldText,
          rewardGoldTitle, rewardQuestionIcon, rebateText, rewardDetailText, tipsText, titleText);
    }
    // This line is only reached through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into a package:type/entry string. For example, a layout without
    // tv_tips gives a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so any handler catching that type also
    // catches a missing-view error from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
