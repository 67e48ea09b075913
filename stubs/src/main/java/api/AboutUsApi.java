// Stand-in for the maker's API: the site's "about us" answer (Retrofit interface).
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AboutUsEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AboutUsApi {

    /** Name, company, contacts, website, copyright line and the latest version of the app. */
    @GET("site/about-us")
    Call<BaseEntity<AboutUsEntity>> getAboutUsInfo();
}
