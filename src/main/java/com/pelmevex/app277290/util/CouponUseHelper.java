/*
 * Asks the server to redeem a user's coupon by its id and reports the outcome in a short toast.
 * The request is enqueued, so useCoupon returns before any answer arrives.
 */
package com.pelmevex.app277290.util;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import api.CouponService;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/** Uses an online coupon (type 3) at once, through the server. */
public class CouponUseHelper {

    public static void useCoupon(final Context context, int userCouponId) {
        RetrofitClient.getInstance().create(CouponService.class).useCoupon(userCouponId)
                .enqueue(new ApiCallback<BaseEntity<CouponBean>>() {
                    @Override
                    public void onSuc(BaseEntity<CouponBean> entity) {
                        Toast.makeText(context, "使用成功", Toast.LENGTH_SHORT).show();
                    }

                    // Any failure to get an answer, whatever the HTTP code, shows the same network
                    // error.
                    @Override
                    public void onFail(Call<BaseEntity<CouponBean>> call, Throwable t, int httpCode) {
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    // A reply with a non-success ret code shows the server's own message text.
                    @Override
                    public void onOtherRet(BaseEntity<CouponBean> entity, int ret) {
                        Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    // Nothing needs to happen after either outcome.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
