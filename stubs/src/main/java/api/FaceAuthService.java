// Stand-in for the maker's user API (a Retrofit service of the app's backend).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FaceAuthService {

    /** The session's user and whether it is still signed in on this device. */
    @GET("user/login-status")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("push_token") String pushToken);

    /** action 1: follow the user, 0: unfollow. */
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Query("uid") String uid, @Query("action") int action);
}
