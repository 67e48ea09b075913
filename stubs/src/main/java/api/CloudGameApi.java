// Stand-in for the app's backend service (Retrofit interface): the cloud game page's link (login required).
package api;

import com.pelmevex.app277290.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudGameApi {

    /** show_type: which games (hot or played); history: 1 for the user's played list. */
    @GET("cloud/game")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getCloudData(@Query("show_type") int showType, @Query("history") int history);
}
