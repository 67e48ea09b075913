// Stand-in for the maker's pai (short post) API (a Retrofit service of the app's backend).
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaiService {

    /** The users who liked pai post {@code side_id}, newest first, one page (from 1) at a time. */
    @GET("pai/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiLikeList(@Query("page") int page, @Query("side_id") String sideId);

    /**
     * A pai post's detail page: the post (feed), its first replies (foot), the reply count (ext);
     * with a reply id, only that reply.
     */
    @GET("pai/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDetail(@Query("side_id") int sideId, @Query("reply_id") int replyId);

    /** The next page of a post's replies, after the cursor the previous page gave. */
    @GET("pai/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplyList(@Query("side_id") String sideId, @Query("page") int page,
                                                              @Query("cursors") String cursors, @Query("type") int type);

    /** Likes the post, or takes the like back when the caller liked it (type 0: a post; action 1). */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> like(@Field("side_id") String sideId, @Field("type") int type, @Field("action") int action);

    /** A reply to the post (reply_id 0) or to one of its replies. */
    @FormUrlEncoded
    @POST("pai/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId, @Field("content") String content);

    /** Collect, uncollect or delete the post. */
    @FormUrlEncoded
    @POST("pai/{action}")
    Call<BaseEntity<String>> postAction(@Path("action") String action, @Field("side_id") int sideId);
}
