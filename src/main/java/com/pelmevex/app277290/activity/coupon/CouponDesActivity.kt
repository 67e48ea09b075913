/*
 * Shows the details of one coupon. It reads an id from the launching intent, styles the card and
 * wires the buttons, then asks the coupon service for the details and fills the views when the
 * call succeeds, or shows a failed state with a retry. `couponId` must be set in `init` before
 * `getData` runs. `coupon` stays null until `onSuc` stores the response, so any click before then
 * sees null fields.
 */
package com.pelmevex.app277290.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.pelmevex.app277290.databinding.ActivityDetailCouponBinding
import com.pelmevex.app277290.util.CouponUseHelper
import com.pelmevex.app277290.util.LinkJumpHelper
import com.pelmevex.app277290.util.LoginHelper
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ShapeUtil

import account.LoginManager as UserDataManager

import api.CouponService

import callback.ApiCallback

import image.ImageLoader
import image.ImageOptions

import network.RetrofitClient as ApiClient

import retrofit2.Call

import time.TimeFormatter

class CouponDesActivity : BaseActivity() {

    private var couponId: Int = 0
    private var coupon: CouponBean? = null

    // Inflating the binding also attaches it as the content view
    val binding: ActivityDetailCouponBinding by lazy {
        // The first access, which comes from `init`, runs `initExtraViews` before the root becomes
        // the content view.
        ActivityDetailCouponBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The store block gets 10dp for its first four radius values and 0 for the rest. The
        // condition block below takes the opposite half, so the two read as one rounded card.
        ShapeUtil.setRadiusBackground(
            binding.llStoreDetailCoupon, Color.WHITE,
            floatArrayOf(
                DensityUtil.dp2px(mContext, 10f).toFloat(), DensityUtil.dp2px(mContext, 10f).toFloat(),
                DensityUtil.dp2px(mContext, 10f).toFloat(), DensityUtil.dp2px(mContext, 10f).toFloat(),
                0f, 0f, 0f, 0f
            )
        )
        ShapeUtil.setRadiusBackground(
            binding.llConDetailCoupon, Color.WHITE,
            floatArrayOf(
                0f, 0f, 0f, 0f,
                DensityUtil.dp2px(mContext, 10f).toFloat(), DensityUtil.dp2px(mContext, 10f).toFloat(),
                DensityUtil.dp2px(mContext, 10f).toFloat(), DensityUtil.dp2px(mContext, 10f).toFloat()
            )
        )
        // The use button gets a 22dp radius with a thin accent-coloured stroke.
        ShapeUtil.setStrokeBackground(
            binding.btUseDetailCoupon, Color.WHITE, DensityUtil.dp2px(mContext, 22f),
            Color.parseColor("#F25A33"), DensityUtil.dp2px(mContext, 0.5f)
        )

        // A missing extra or a null intent gives 0, which is still sent to the request unchanged.
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0

        binding.backDetailCoupon.setOnClickListener { onBackClick() }
        binding.myCouponDetailCoupon.setOnClickListener { onCouponListClick() }
        binding.btUseDetailCoupon.setOnClickListener { onUseClick() }
        binding.llStoreDetailCoupon.setOnClickListener { onStoreClick() }

        // The loading view stays up until `onSuc` dismisses it or `showFail` swaps it for the
        // failed state.
        mLoadingView.showLoading(true)
        getData()
    }

    private fun onBackClick() {
        finish()
    }

    private fun onCouponListClick() {
        if (ClickUtil.isFastClick()) {
            return
        }
        // Guests are sent to login instead of the coupon list.
        if (!UserDataManager.getInstance().isLogin()) {
            LoginHelper.toLogin(mContext)
        } else {
            startActivity(Intent(mContext, CouponActivity::class.java))
        }
    }

    private fun onUseClick() {
        if (ClickUtil.isFastClick()) {
            return
        }
        // Type 3 hands the user coupon id to `CouponUseHelper`. Every other type, including a null
        // `coupon` before loading, opens `CouponDetailActivity` with `user_coupon_id` under the
        // "coupon_id" extra.
        if (coupon?.type == 3) {
            CouponUseHelper.useCoupon(mContext, coupon?.user_coupon_id ?: 0)
        } else {
            val intent = Intent(mContext, CouponDetailActivity::class.java)
            intent.putExtra("coupon_id", coupon?.user_coupon_id)
            mContext.startActivity(intent)
        }
    }

    private fun onStoreClick() {
        if (ClickUtil.isFastClick()) {
            return
        }
        // Falls back to an empty link when the coupon has not loaded or has no store link.
        LinkJumpHelper.jump(mContext, coupon?.store_direct ?: "", false)
    }

    /**
     * Retries with the same `couponId`, so a bad id fails the same way again.
     */
    private fun onRetryClick() {
        getData()
    }

    fun getData() {
        ApiClient.getInstance()
            .create(CouponService::class.java)
            .getCouponDetail(couponId, 1)
            .enqueue(object : ApiCallback<BaseEntity<CouponBean>>() {
                override fun onAfter() {}

                // Transport errors pass the HTTP code to the failed view.
                override fun onFail(call: Call<BaseEntity<CouponBean>?>?, e: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                // Server replies with a non-success `ret` use the same failed view, keyed by that
                // code.
                override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                    showFail(ret)
                }

                override fun onSuc(response: BaseEntity<CouponBean>?) {
                    mLoadingView?.dismissLoadingView()
                    coupon = response?.data
                    ImageLoader.load(binding.iconDetailCoupon, coupon?.store_icon ?: "", ImageOptions.builder().build())
                    binding.tvStoreNameDetailCoupon.text = coupon?.store_name
                    binding.tvNameDetailCoupon.text = coupon?.name
                    binding.tvRemarkDetailCoupon.text = coupon?.remark
                    try {
                        // `expire_at` is taken as seconds and scaled to milliseconds, so
                        // 1700000000 becomes 1700000000000. If formatting throws, the expiry text
                        // is left as it was and the rest of the views still fill.
                        val expireStr = TimeFormatter.format(coupon?.expire_at?.let { it.toLong() * 1000 },
                            "yyyy-MM-dd hh:mm:ss")
                        binding.tvExpireDetailCoupon.text = "有效期至$expireStr"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A null or empty store description hides its whole row rather than showing a
                    // blank one.
                    if (TextUtils.isEmpty(coupon?.store_desc)) {
                        binding.llStoreDescDetailCoupon.visibility = View.GONE
                    } else {
                        binding.llStoreDescDetailCoupon.visibility = View.VISIBLE
                        binding.tvStoreDescDetailCoupon.text = coupon?.store_desc
                    }
                    if (TextUtils.isEmpty(coupon?.desc)) {
                        binding.llDescDetailCoupon.visibility = View.GONE
                    } else {
                        binding.llDescDetailCoupon.visibility = View.VISIBLE
                        binding.tvDescDetailCoupon.text = coupon?.desc
                    }
                }
            })
    }

    /**
     * The retry listener is set again on each failure and simply re-runs `getData`.
     */
    fun showFail(ret: Int) {
        mLoadingView.showFailed(true, ret)
        mLoadingView.setOnFailedClickListener { onRetryClick() }
    }

    override fun setAppTheme() {
    }
}
