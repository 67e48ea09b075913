// Stand-in for the maker's API library: the red packet service (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketApi {

    /** type 1 received, 2 sent. */
    @GET("redpacket/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("type") int type, @Query("page") int page);

    /** The brand (activity) red packets the user received. */
    @GET("redpacket/activities")
    Call<BaseEntity<List<EnvelopeDetail>>> getActivityPackets();

    /** Creates the packet's order; the answer is the order id to pay. amount in yuan. */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<Integer>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") int targetId,
                                            @Field("amount") String amount, @Field("num") int num, @Field("msg") String msg);
}
