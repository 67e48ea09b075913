// Stand-in for the maker's upload library: asks the server for signed addresses of private files.
package upload;

import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class PrivateUrlsRequest {

    public interface PrivateUrlsService {
        @FormUrlEncoded
        @POST("upload/private-urls")
        Call<BaseEntity<PrivateUrlsEntity>> getPrivateUrls(@Field("space_type") int spaceType,
                                                           @Field("upload_type") int uploadType,
                                                           @Field("keys") String keysJson);
    }

    /** Sends the stored names of the uploaded files (QiNiuMediaInfoEntity items). */
    public void requestPrivateUrls(int spaceType, int uploadType, List<?> uploaded,
                                   Callback<BaseEntity<PrivateUrlsEntity>> callback) {
        List<String> keys = new ArrayList<>();
        for (Object o : uploaded) keys.add(((QiNiuMediaInfoEntity) o).getKey());
        RetrofitClient.getInstance().create(PrivateUrlsService.class)
                .getPrivateUrls(spaceType, uploadType, JSON.toJSONString(keys)).enqueue(callback);
    }
}
