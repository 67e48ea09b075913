// Stand-in for the maker's IM SDK transport: the chat server's routes (the stand-in server's ChatRoutes).
package com.qianfan.qfim.core;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ImService {
    @FormUrlEncoded
    @POST("im/send")
    Call<BaseEntity<ImServerMessage>> send(@Field("id") String id, @Field("to") String to, @Field("chat_type") int chatType,
                                           @Field("type") int type, @Field("content") String content, @Field("ext") String ext);

    @GET("im/sync")
    Call<BaseEntity<List<ImServerMessage>>> sync(@Query("after") long after);

    @FormUrlEncoded
    @POST("im/recall")
    Call<BaseEntity<ImServerMessage>> recall(@Field("id") String id);
}
