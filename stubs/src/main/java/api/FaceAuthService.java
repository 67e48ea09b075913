// Stand-in for the maker's user API (a Retrofit service of the app's backend): session status and real-name verification.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FaceAuthService {

    /** The signed-in user's real-name verification (type 1: identity card). */
    @GET("user/face-auth")
    Call<BaseEntity<FaceAuthResultEntity>> getFaceAuthResult(@Query("type") int type);

    /** The session's user and whether it is still signed in on this device. */
    @GET("user/login-status")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("push_token") String pushToken);

    /** Checks a red packet's passphrase; ret 0 when it matches. */
    @FormUrlEncoded
    @POST("redpacket/check-code")
    Call<BaseEntity<String>> checkRedPacketCode(@Field("id") int id, @Field("code") String code);

    /** The same follow request as {@link #follow}: action 1 follows the user uid, 0 stops following. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int action);

    /** type 1 follows the user uid, 0 stops following; the answer's data is the new state ("1"/"0"). */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("uid") String uid, @Field("type") int type);
    /** The user's real-name verification state. */
    @GET("user/face-auth")
    Call<BaseEntity<FaceAuthResultEntity>> query(@Query("type") int type);
}
