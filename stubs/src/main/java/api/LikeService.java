// Stand-in for the maker's API library: likes of pai posts (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LikeService {

    /** Turns the caller's like of pai post targetId over (liked -> not liked and back); position as the list tapped in (0: detail). */
    @FormUrlEncoded
    @POST("side/like")
    Call<BaseEntity<Void>> likeTarget(@Field("side_id") String targetId, @Field("position") int position, @Field("type") int type);
}
