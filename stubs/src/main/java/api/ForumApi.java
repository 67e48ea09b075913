// Stand-in for the maker's forum API (a Retrofit service of the app's backend): sending posts and their files; a post's page, likes, collections and replies.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.ReplyResultEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ForumApi {

    /** Publishes the post (or saves the edit when target_id is set); order_id > 0 when it must be paid for. */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /** Uploads one file of a post (type 0 image, 2 video, 4 other); the answer carries its url. */
    @POST("forum/upload")
    Call<BaseEntity<CommonAttachEntity>> uploadFile(@Query("name") String name, @Query("type") int type, @Body RequestBody file);

    /**
     * One page of a post: its HTML and parameters. onlyauthor 1: the author's floors only; order
     * 1: newest replies first; reply_id: the reply to show (its page wins over page).
     */
    @GET("forum/thread-detail")
    Call<BaseEntity<PostData>> getPostData(@HeaderMap Map<String, String> header, @Query("tid") String tid, @Query("page") int page,
                                           @Query("onlyauthor") int onlyAuthor, @Query("order") int order, @Query("reply_mode") int replyMode,
                                           @Query("vip") int vip, @Query("reply_id") String replyId, @Query("state") int state);

    /** add 1: collect the post, 0: remove it from the collection. */
    @POST("forum/collect")
    Call<BaseEntity<Void>> collectThread(@Query("tid") int tid, @Query("add") int add);

    /** like 1: like the post, 0: undo the like. */
    @POST("forum/like")
    Call<BaseEntity<ThumbsUpEntity>> likeThread(@Query("like") int like, @Query("touid") String touid, @Query("tid") String tid,
                                                @Query("title") String title, @Query("type") int type);

    /** Whether the post's forum (fid) allows anonymous replies. */
    @GET("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@QueryMap Map<String, Object> params);

    /** A reply to the post (pid 0) or to one of its replies. */
    @POST("forum/reply")
    Call<BaseEntity<ReplyResultEntity>> replyThread(@Query("fid") int fid, @Query("tid") int tid, @Query("pid") String pid,
                                                    @Query("content") String content, @Query("is_anonymous") int anonymous);

    /**
     * A forum board's page: its head modules, thread tabs, sorts, types and share (page 1), or one
     * page of a tab's threads as feed modules (tab_id set). type_id 0: all types; sort_id 0: the
     * board's default sort.
     */
    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPlateData(@Query("page") int page, @Query("type_id") int typeId,
                                                               @Query("fid") String fid, @Query("tab_id") int tabId,
                                                               @Query("sort_id") int sortId, @Query("cursor") String cursor);
}
