// Stand-in for the maker's API library: the pai video list and its comments (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SideVideoApi {

    /**
     * The next rows of the video detail list from offset cursor ("0" first): the post targetId of
     * targetType first (when given), then the others; video rows (type 127) and ad slots (type 501).
     */
    @GET("side/video-list")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoList(@Query("mode") int mode, @Query("target_type") int targetType,
                                                            @Query("target_id") String targetId, @Query("relate_id") int relateId,
                                                            @Query("cursor") String cursor);

    /** A page (from 1) of the comments on pai post sideId, newest first. */
    @GET("side/video-replies")
    Call<BaseEntity<List<PaiReplyEntity>>> getReplies(@Query("side_id") int sideId, @Query("page") int page);

    /** A comment on pai post sideId (replyId 0) or a reply to comment replyId; anonymous 1 hides the name. */
    @FormUrlEncoded
    @POST("side/video-reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId,
                                                  @Field("content") String content, @Field("anonymous") int anonymous);
}
