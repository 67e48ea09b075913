package com.pelmevex.app277290.base.retrofit;

import com.pelmevex.app277290.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The signed-in host's live room. */
public interface LiveApi {

    /** The host's room (made on first ask), with its figures while it is live. */
    @GET("live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo();

    /** Starts a live with this title; the room's push_url is where the stream goes. */
    @FormUrlEncoded
    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive(@Field("title") String title);

    /** Ends the live of room liveId; the answer carries the live's gifts and the host's live count. */
    @FormUrlEncoded
    @POST("live/stop")
    Call<BaseEntity<LiveEntity>> stopLive(@Field("live_id") int liveId);
}
