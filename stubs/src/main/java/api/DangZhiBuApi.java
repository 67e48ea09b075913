// Stand-in for the app's backend service (Retrofit interface): the tribe (党支部) pages.
package api;

import com.pelmevex.app277290.entity.circle.DangZhiBuEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DangZhiBuApi {

    /** The user's tribe and its tabs. */
    @GET("tribe/index")
    Call<BaseEntity<DangZhiBuEntity>> getTribe();

    /** One page of a tab's posts: page counts from 1, cursor is the one the last page gave ("0" first). */
    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTabData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId,
                                                             @Query("page") String page, @Query("cursor") String cursor);
}
