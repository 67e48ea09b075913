// Stand-in for the app's backend service (Retrofit interface): the discovery tab's modules.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ModuleApi {

    @GET("module/discovery")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData();
}
