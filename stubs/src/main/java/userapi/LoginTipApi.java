// Stand-in for the maker's user service interface (Retrofit): the tip shown above the login forms.
package userapi;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LoginTipApi {
    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
