// Stand-in for the maker's forum API (a Retrofit service of the app's backend): sending posts and their files.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumApi {

    /** Publishes the post (or saves the edit when target_id is set); order_id > 0 when it must be paid for. */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /** Uploads one file of a post (type 0 image, 2 video, 4 other); the answer carries its url. */
    @POST("forum/upload")
    Call<BaseEntity<CommonAttachEntity>> uploadFile(@Query("name") String name, @Query("type") int type, @Body RequestBody file);
}
