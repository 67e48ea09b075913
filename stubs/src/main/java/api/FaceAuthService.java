// Stand-in for the maker's API library: the user service (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaceAuthService {

    /** Checks a red packet's passphrase; ret 0 when it matches. */
    @FormUrlEncoded
    @POST("redpacket/check-code")
    Call<BaseEntity<String>> checkRedPacketCode(@Field("id") int id, @Field("code") String code);
}
