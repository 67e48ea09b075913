// Stand-in for the maker's base library request helper: the dating profile save and the avatar change, sent to the app's backend.
package com.qianfanyun.base.util;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** T is the answer type the caller keeps the helper for. */
public class ApiRequest<T> {

    interface ProfileService {
        @FormUrlEncoded
        @POST("meet/profile/save")
        Call<BaseEntity<PhotoBackEntity.DataEntity>> saveProfile(@Field("meet_avatar_change") int avatarChanged,
                @Field("declaration_change") int declarationChanged, @Field("audio_change") int audioChanged,
                @Field("profile") String profileJson);

        @FormUrlEncoded
        @POST("user/avatar")
        Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> uploadAvatar(@Field("uid") String uid,
                @Field("avatar") String avatar);
    }

    /** Saves the edited dating profile; the flags say which reviewed parts changed (they go back into review). */
    public void submitEditInfo(boolean avatarChanged, boolean declarationChanged, boolean audioChanged, EditInfoEntity info,
                               ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        RetrofitClient.getInstance().create(ProfileService.class)
                .saveProfile(avatarChanged ? 1 : 0, declarationChanged ? 1 : 0, audioChanged ? 1 : 0, JSON.toJSONString(info))
                .enqueue(callback);
    }

    /** Makes the uploaded picture (its key or url) uid's avatar. */
    public void uploadAvatar(String uid, String avatar, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        RetrofitClient.getInstance().create(ProfileService.class).uploadAvatar(uid, avatar).enqueue(callback);
    }
}
