// Stand-in for the maker's API library: the coupon service (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponService {

    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> getCouponDetail(@Query("coupon_id") int couponId, @Query("type") int type);

    /** Uses (redeems) an online coupon the user holds. */
    @FormUrlEncoded
    @POST("coupon/use")
    Call<BaseEntity<CouponBean>> useCoupon(@Field("user_coupon_id") int userCouponId);
}
