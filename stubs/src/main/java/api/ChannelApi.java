// Stand-in for the app's backend service (Retrofit interface): a channel's columns.
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelColumnEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {

    /** The columns of a channel: by channel_id (or a channel column's col_id) when > 0, else by the module's cid. */
    @GET("channel/columns")
    Call<BaseEntity<List<ChannelColumnEntity>>> getColumns(@Query("cid") String cid, @Query("channel_id") int channelId);
}
