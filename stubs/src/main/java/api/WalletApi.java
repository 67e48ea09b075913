// Stand-in for the maker's API library: the wallet service (Retrofit).
package api;

import com.pelmevex.app277290.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app277290.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletApi {

    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getMyWalletDetail();

    /** type 0 balance, 1 encourage coin, 2 gold. */
    @GET("wallet/asset-records")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetRecords(@Query("type") int type, @Query("page") int page);

    @GET("wallet/reward-records")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardRecords(@Query("page") int page);

    /** What the billing service answered for an order (9000 = paid). */
    @FormUrlEncoded
    @POST("pay/notify")
    Call<BaseEntity<Integer>> notifyPayResult(@Field("order_id") int orderId, @Field("result") int result);
}
