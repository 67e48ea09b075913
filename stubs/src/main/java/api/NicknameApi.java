// Stand-in for the maker's dating nickname API (a Retrofit service of the app's backend).
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NicknameApi {

    /** Sets the signed-in user's dating nickname (2 to 12 characters). */
    @FormUrlEncoded
    @POST("meet/nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);
}
