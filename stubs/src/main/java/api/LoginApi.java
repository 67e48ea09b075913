// Stand-in for the maker's login service interface (Retrofit): sign-in, registration, codes, phone and third-party binding.
package api;

import com.pelmevex.app277290.entity.login.OneClickLoginEntity;
import com.pelmevex.app277290.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Every endpoint takes its fields as one JSON body (null fields are left out). */
public interface LoginApi {

    /** username, password (Base64 when encode is 1). */
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    /** phone, verifyCode: logs in the account that holds the phone. */
    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> smsLogin(@Body Map<String, Object> params);

    /** phone, code (image code), sessKey, type: 2 sends a login code, 0 a code for a new phone. */
    @POST("user/send-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    @POST("user/send-code")
    Call<BaseEntity<String>> sendRegisterSms(@Body Map<String, Object> params);

    @POST("user/send-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> params);

    /** phone, verifyCode: checks the code and marks the phone as verified. */
    @POST("user/verify-phone")
    Call<BaseEntity<String>> verifyPhoneCode(@Body Map<String, Object> params);

    /** phone, verifyCode: binds the phone to the signed-in account. */
    @POST("user/bind-phone")
    Call<BaseEntity<String>> bindPhone(@Body Map<String, Object> params);

    /** sessKey: whether an image code is needed, and a new image for the session. */
    @POST("user/captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    /** username, password, gender, phone (verified) or sessKey and code (image code). */
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    /** Completes a registration started elsewhere: umeng_record_id (one-click) or a third-party identity. */
    @POST("user/register-complete")
    Call<BaseEntity<UserDataEntity>> params(@Body Map<String, Object> params);

    /** thirdPartyType, openId, unionId, nickname: logs in the bound account, or ret 1008. */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    /** thirdPartyType, openId, unionId, username, password: binds the identity to that account. */
    @POST("user/third-bind")
    Call<BaseEntity<String>> bindThirdAccount(@Body Map<String, Object> params);

    /** token (the carrier's token for the phone): logs in its account or opens a registration record. */
    @POST("user/one-click-login")
    Call<BaseEntity<OneClickLoginEntity>> oneClickLogin(@Body Map<String, Object> params);
}
