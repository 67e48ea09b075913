// Stand-in for the maker's red-packet API (a Retrofit service of the app's backend).
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PackageService {

    /** The site's red-packet settings for a kind of content (0: pai posts). */
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getPackageConfig(@Query("type") int type);
}
