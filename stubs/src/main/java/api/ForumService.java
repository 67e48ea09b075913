// Stand-in for the maker's forum API (a Retrofit service of the app's backend): publishing, thread likes.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForumService {

    /** A thread of the signed-in user as publisher page data, to edit it (type 0 = forum thread). */
    @GET("forum/publish-page-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishPageData(@Query("type") int type, @Query("tid") int tid);

    /** The same, for the older block publisher. */
    @GET("forum/publish-page-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumData(@Query("type") int type, @Query("tid") int tid);

    /** What publishing in board fid (submission sid, 0 for none) allows and needs. */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid, @Query("type") int type);

    /** A post the server could not publish, as it was sent, to send it again. */
    @GET("forum/publish-draft")
    Observable<BaseEntity<PublishForumPageData>> getPublishDraft(@Query("publish_id") int publishId);

    /** The users who liked forum thread {@code tid}, newest first, one page (from 1) at a time. */
    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumLikeList(@Query("tid") int tid, @Query("page") int page);
}
