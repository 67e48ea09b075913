// Stand-in for the maker's user API (a Retrofit service of the app's backend): popularity lists.
package api;

import com.pelmevex.app277290.entity.gift.PopularityListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PopularityService {

    /** Who gave user uid the most popularity (type 1: this week, 2: all time), and the caller's standing. */
    @GET("user/popularity-list")
    Call<BaseEntity<PopularityListEntity>> getPopularityList(@Query("uid") int uid, @Query("type") int type);
}
