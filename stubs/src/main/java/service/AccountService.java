// Stand-in for the maker's account service (Retrofit interface): deleting the signed-in account.
package service;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountService {

    /** Applies to delete the signed-in account; a non-zero ret carries the reason in its text. */
    @POST("user/delete-account")
    Call<BaseEntity<String>> deleteAccount();
}
