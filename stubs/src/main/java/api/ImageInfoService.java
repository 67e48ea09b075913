// Stand-in for the maker's API: the storage's image-info answer for a full image URL.
package api;

import com.pelmevex.app277290.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageInfoService {
    @GET
    Call<QiNiuImageInfo> getInfo(@Url String url);
}
