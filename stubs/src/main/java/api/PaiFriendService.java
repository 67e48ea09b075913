// Stand-in for the maker's dating API (a Retrofit service of the app's backend): meet cards, choices, greetings, rankings and gifts.
package api;

import com.pelmevex.app277290.entity.DatingGiftEntity;
import com.pelmevex.app277290.entity.DatingGiftPopularityEntity;
import com.pelmevex.app277290.entity.DatingRankEntity;
import com.pelmevex.app277290.entity.NoticeEntity;
import com.pelmevex.app277290.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.pelmevex.app277290.entity.pai.PaiFriendRecommendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiFriendService {

    /** The caller's position (empty when unknown); cards are sorted by the distance from it. */
    @FormUrlEncoded
    @POST("meet/location")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> uploadLocation(@Field("longitude") String longitude, @Field("latitude") String latitude);

    /** Cards the caller has not chosen yet, nearest first, after the card of last_user_id (0: from the start). */
    @GET("meet/cards")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetList(@Query("page") int page, @Query("last_user_id") int lastUserId);

    /** "Meet again": the cards the caller skipped before. */
    @GET("meet/cards-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetListAgain(@Query("page") int page);

    /** type 1 likes user_id, 0 skips; mode 2 when meeting again. */
    @FormUrlEncoded
    @POST("meet/choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseFriend(@Field("user_id") int userId, @Field("type") int type,
                                                                            @Field("source") int source, @Field("mode") int mode);

    /** The greetings the caller may send to uid (empty, with the reason as text, when it may not). */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /** Sends greeting notifytext_id to uid; the answer is the chat message to relay. */
    @FormUrlEncoded
    @POST("meet/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> greet(@Field("uid") int uid, @Field("notifytext_id") int textId, @Field("type") int type);

    /** Charm ranking: type 0 this week, 1 all time. */
    @GET("meet/charm-rank")
    Call<BaseEntity<List<DatingRankEntity>>> getCharmRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** The caller's dating gifts: type 0 received, 1 sent. */
    @GET("meet/gifts")
    Call<BaseEntity<List<DatingGiftEntity>>> getGiftList(@Query("type") int type, @Query("page") int page);

    /** Gift popularity ranking (type 0 this week, 1 all time) and the caller's own place. */
    @GET("meet/gift-rank")
    Call<BaseEntity<DatingGiftPopularityEntity>> getGiftPopularity(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** The same as greet, under the name PersonHomeActivity calls. */
    @FormUrlEncoded
    @POST("meet/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifyTextId,
                                                      @Field("type") int type);

    /** A page of users liked by / liking uid (type), starting after id. */
    @GET("meet/choose-list")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getFriendChooseList(@Query("uid") int uid,
            @Query("type") int type, @Query("id") int id, @Query("page") int page);

    /** The making-friends column: the notice module on top (page 1) and a page of profile cards as its feed. */
    @GET("meet/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDatingHome(@Query("tab_id") int tabId, @Query("page") int page);

    /** A page of recommended users, the most liked first. */
    @GET("meet/recommend")
    Call<BaseEntity<PaiFriendRecommendEntity.PaiFriendRecommendPage>> getRecommendList(@Query("page") int page);
}
