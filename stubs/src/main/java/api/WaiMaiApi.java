// Stand-in for the app's backend service (Retrofit interface): takeout authorization and links.
package api;

import com.pelmevex.app277290.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app277290.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WaiMaiApi {
    @GET("waimai/auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> authType(@Query("type") int type);

    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> linkType(@Query("type") int type);
}
