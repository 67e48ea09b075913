// Stand-in for the maker's user API service (Retrofit interface of the backend's user endpoints).
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaceAuthService {

    /** type 1 follows the user uid, 0 stops following; the answer's data is the new state ("1"/"0"). */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("uid") String uid, @Field("type") int type);
}
