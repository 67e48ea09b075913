// Stand-in for the maker's API library: the pai service (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaiApi {

    /** A page (from 1) of the users most active in the last 24 hours, as user rows; tab_id as the list's tab. */
    @GET("pai/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);
}
