// Stand-in for the app's backend service (Retrofit interface): real-name verification.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FaceAuthService {
    @GET("user/face-auth")
    Call<BaseEntity<FaceAuthResultEntity>> query(@Query("type") int type);
}
