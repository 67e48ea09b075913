// Stand-in for the app's blacklist helper: adds a user to (action "0") or removes one from (action "1") the signed-in user's blacklist on the server.
package userservice;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class BlacklistHelper {

    interface BlacklistService {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("action") String action, @Field("uid") String uid);
    }

    public void updateBlacklist(String action, String uid, ApiCallback<BaseEntity<Void>> callback) {
        RetrofitClient.getInstance().create(BlacklistService.class).setBlacklist(action, uid).enqueue(callback);
    }
}
