// Stand-in for the maker's dating API (a Retrofit service of the app's backend): greetings and dating lists.
package api;

import com.pelmevex.app277290.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiFriendService {

    /** The greetings the signed-in user may send to uid (empty, with a text, when one was sent today). */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /** Sends greeting notifytext_id to uid; the answer is the chat message the server built. */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifyTextId,
                                                      @Field("type") int type);

    /** A page of users liked by / liking uid (type), starting after id. */
    @GET("meet/choose-list")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getFriendChooseList(@Query("uid") int uid,
            @Query("type") int type, @Query("id") int id, @Query("page") int page);
}
