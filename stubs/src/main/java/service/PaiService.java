// Stand-in for the maker's pai (short post) API (a Retrofit service of the app's backend).
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaiService {

    /** The users who liked pai post {@code side_id}, newest first, one page (from 1) at a time. */
    @GET("pai/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiLikeList(@Query("page") int page, @Query("side_id") String sideId);
}
