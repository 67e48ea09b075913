// Stand-in for the maker's dating profile API (a Retrofit service of the app's backend): greetings and the dating blacklist.
package api;

import com.pelmevex.app277290.entity.MeetBlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NicknameApi {

    /** Greets a new pair with the site's greeting. */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);

    /** A page of the caller's dating blacklist, newest first. */
    @GET("meet/blacklist")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    /** Puts uid on the caller's dating blacklist: neither sees the other's card again. */
    @FormUrlEncoded
    @POST("meet/block")
    Call<BaseEntity<Object>> blockUser(@Field("uid") int uid);

    /** Takes uid off the caller's dating blacklist. */
    @FormUrlEncoded
    @POST("meet/unblock")
    Call<BaseEntity<Object>> unblockUser(@Field("uid") int uid);

    /** Sets the signed-in user's dating nickname (2 to 12 characters). */
    @FormUrlEncoded
    @POST("meet/nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);
}
