// Stand-in for the app's backend service (Retrofit interface): chat groups.
package api;

import com.pelmevex.app277290.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GroupApi {
    @GET("group/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreate();
}
