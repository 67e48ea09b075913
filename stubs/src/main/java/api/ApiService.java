// Stand-in for the maker's general API (a Retrofit service of the app's backend).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /** One page of the signed-in user's posts the server could not publish. */
    @GET("forum/publish-fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> setPage(@Query("page") int page);
}
