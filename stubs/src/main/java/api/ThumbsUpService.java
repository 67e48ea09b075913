// Stand-in for the maker's API library: likes of forum threads (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ThumbsUpService {

    /** like 1 likes thread tid by author uid, 0 takes the like back; answers the new count. */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("like") int like, @Field("author_uid") String authorUid, @Field("tid") String tid,
                                              @Field("title") String title, @Field("position") int position);
}
