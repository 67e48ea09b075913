// Stand-in for the app's backend service (Retrofit interface): the home columns' info-flow pages.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InfoFlowApi {

    /** A forum column's page: the forum's card (ext.forum_info) and its threads, newest first. */
    @GET("infoflow/forum-column")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                   @Query("page") int page, @Query("cursor") String cursor,
                                                                   @Query("select_name") String selectName, @Query("value") String value);

    /** The hot boards, most threads first. */
    @GET("infoflow/forum-hot")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumHotData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                  @Query("page") int page, @Query("cursor") String cursor,
                                                                  @Query("select_name") String selectName, @Query("value") String value);

    /** The activities column: activities starting after last_time, in one city when city is given. */
    @GET("infoflow/activity")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivityData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                      @Query("page") int page, @Query("last_time") String lastTime,
                                                                      @Query("city") String city, @Query("value") String value);

    /** A cloud column: ext says what it shows (target_id, content_type, link, title). */
    @GET("infoflow/module")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("channel_id") int channelId, @Query("tab_id") int tabId,
                                                                @Query("page") int page, @Query("sort_id") String sortId,
                                                                @Query("select_name") String selectName, @Query("value") String value);
}
