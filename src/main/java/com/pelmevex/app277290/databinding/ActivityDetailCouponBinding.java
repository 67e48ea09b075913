/*
 * Holds typed references to the LinearLayout root of activity_detail_coupon and fourteen child
 * views: four LinearLayout sections, two images and eight texts. Both inflate methods end in bind,
 * which looks the ids up one by one in a fixed order and either passes all fourteen views to the
 * private constructor or throws naming the first id it could not find, so a returned binding never
 * has an unset field.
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
 * Binding for activity_detail_coupon: the coupon card (store part and content part), its texts and
 * the use button.
 */
public final class ActivityDetailCouponBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStoreDetailCoupon;

  @NonNull
  public final LinearLayout llConDetailCoupon;

  /**
   * Declared as TextView, so the view under bt_use_detail_coupon must be a TextView or subclass;
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  public final TextView btUseDetailCoupon;

  @NonNull
  public final ImageView backDetailCoupon;

  @NonNull
  public final TextView myCouponDetailCoupon;

  @NonNull
  public final ImageView iconDetailCoupon;

  @NonNull
  public final TextView tvStoreNameDetailCoupon;

  @NonNull
  public final TextView tvNameDetailCoupon;

  @NonNull
  public final TextView tvRemarkDetailCoupon;

  @NonNull
  public final TextView tvExpireDetailCoupon;

  @NonNull
  public final LinearLayout llStoreDescDetailCoupon;

  @NonNull
  public final TextView tvStoreDescDetailCoupon;

  @NonNull
  public final LinearLayout llDescDetailCoupon;

  @NonNull
  public final TextView tvDescDetailCoupon;

  /**
   * Fifteen parameters, many of the same type; bind must pass them in exactly this order, since
   * swapping two TextViews or two LinearLayouts would still compile.
   */
  private ActivityDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStoreDetailCoupon,
      @NonNull LinearLayout llConDetailCoupon,
      @NonNull TextView btUseDetailCoupon,
      @NonNull ImageView backDetailCoupon,
      @NonNull TextView myCouponDetailCoupon,
      @NonNull ImageView iconDetailCoupon,
      @NonNull TextView tvStoreNameDetailCoupon,
      @NonNull TextView tvNameDetailCoupon,
      @NonNull TextView tvRemarkDetailCoupon,
      @NonNull TextView tvExpireDetailCoupon,
      @NonNull LinearLayout llStoreDescDetailCoupon,
      @NonNull TextView tvStoreDescDetailCoupon,
      @NonNull LinearLayout llDescDetailCoupon,
      @NonNull TextView tvDescDetailCoupon) {
    this.rootView = rootView;
    this.llStoreDetailCoupon = llStoreDetailCoupon;
    this.llConDetailCoupon = llConDetailCoupon;
    this.btUseDetailCoupon = btUseDetailCoupon;
    this.backDetailCoupon = backDetailCoupon;
    this.myCouponDetailCoupon = myCouponDetailCoupon;
    this.iconDetailCoupon = iconDetailCoupon;
    this.tvStoreNameDetailCoupon = tvStoreNameDetailCoupon;
    this.tvNameDetailCoupon = tvNameDetailCoupon;
    this.tvRemarkDetailCoupon = tvRemarkDetailCoupon;
    this.tvExpireDetailCoupon = tvExpireDetailCoupon;
    this.llStoreDescDetailCoupon = llStoreDescDetailCoupon;
    this.tvStoreDescDetailCoupon = tvStoreDescDetailCoupon;
    this.llDescDetailCoupon = llDescDetailCoupon;
    this.tvDescDetailCoupon = tvDescDetailCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes give no LayoutParams until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only LayoutParams; attachToParent true then calls addView
    // on it, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below the root but not the
   * root itself, in the order sections, use text, back image, then the texts and the description
   * sections. If tv_name and tv_expire were both absent, the block would stop at
   * tv_name_detail_coupon and report only that one.
   */
  @NonNull
  public static ActivityDetailCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was
      // missing.
      id = R.id.ll_store_detail_coupon;
      LinearLayout llStoreDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_con_detail_coupon;
      LinearLayout llConDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llConDetailCoupon == null) {
        break missingId;
      }

      id = R.id.bt_use_detail_coupon;
      TextView btUseDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btUseDetailCoupon == null) {
        break missingId;
      }

      id = R.id.back_detail_coupon;
      ImageView backDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (backDetailCoupon == null) {
        break missingId;
      }

      id = R.id.my_coupon_detail_coupon;
      TextView myCouponDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (myCouponDetailCoupon == null) {
        break missingId;
      }

      id = R.id.icon_detail_coupon;
      ImageView iconDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (iconDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_store_name_detail_coupon;
      TextView tvStoreNameDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name_detail_coupon;
      TextView tvNameDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail_coupon;
      TextView tvRemarkDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_expire_detail_coupon;
      TextView tvExpireDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_store_desc_detail_coupon;
      LinearLayout llStoreDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_detail_coupon;
      TextView tvStoreDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_desc_detail_coupon;
      LinearLayout llDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_desc_detail_coupon;
      TextView tvDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetailCoupon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast here fails with a
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityDetailCouponBinding((LinearLayout) rootView, llStoreDetailCoupon, llConDetailCoupon, btUseDetailCoupon, backDetailCoupon, myCouponDetailCoupon, iconDetailCoupon, tvStoreNameDetailCoupon, tvNameDetailCoupon, tvRemarkDetailCoupon, tvExpireDetailCoupon, llStoreDescDetailCoupon, tvStoreDescDetailCoupon, llDescDetailCoupon, tvDescDetailCoupon);
    }
    // Only a break reaches here; getResourceName gives the held id's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
