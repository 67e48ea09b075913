// Stand-in for the maker's base library: ends the signed-in user's session on the server.
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import account.LoginManager;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Asks the server to drop the current token; the caller clears the local state on success. */
public final class LogoutUtil {

    public interface Callback {
        void onError(int code, String msg);

        void onSuccess();
    }

    interface LogoutApi {
        @POST("user/logout")
        Call<BaseEntity<String>> logout(@Body Map<String, Object> params);
    }

    private LogoutUtil() {
    }

    /** With {@code server} false nothing is sent and the callback succeeds at once. */
    public static void logout(boolean server, final Callback callback) {
        if (!server) {
            callback.onSuccess();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", LoginManager.getInstance().getToken());
        RetrofitClient.getInstance().create(LogoutApi.class).logout(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                callback.onSuccess();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                callback.onError(httpCode, String.valueOf(t.getMessage()));
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                callback.onError(ret, entity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
