// Stand-in for the maker's API library: the paid-content video service (Retrofit).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayVideoApi {

    /** The video's page from the cursor ("0": the first page, with the head, hot comments and share). */
    @GET("pay-video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("video_id") String videoId, @Query("cursors") String cursors);

    /** Counts one view of the video. */
    @FormUrlEncoded
    @POST("pay-video/view")
    Call<BaseEntity<Void>> addViewCount(@Field("video_id") int videoId);

    /** Likes the video (type 0) or a comment (type 1). */
    @FormUrlEncoded
    @POST("pay-video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("id") int id);

    /** Sends a comment on the video (replyId 0) or a reply to comment replyId. */
    @FormUrlEncoded
    @POST("pay-video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("video_id") int videoId, @Field("reply_id") int replyId, @Field("content") String content);
}
