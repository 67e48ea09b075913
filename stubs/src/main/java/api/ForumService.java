// Stand-in for the maker's forum API (a Retrofit service of the app's backend).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForumService {

    /** The users who liked forum thread {@code tid}, newest first, one page (from 1) at a time. */
    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumLikeList(@Query("tid") int tid, @Query("page") int page);
}
