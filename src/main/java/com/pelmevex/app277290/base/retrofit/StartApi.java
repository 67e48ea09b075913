package com.pelmevex.app277290.base.retrofit;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** What the start screen fetches: the layout configuration (bottom tabs) and the logged-in user. */
public interface StartApi {

    @GET("site/config")
    Call<BaseEntity<Config>> getConfig();

    /** uid, username, avatar and login_status (1 = the token is still valid). */
    @GET("user/info")
    Call<BaseEntity<Map<String, Object>>> getUserInfo(@Query("token") String token);
}
