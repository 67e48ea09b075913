// Stand-in for the maker's IM library: the server request for upload credentials.
package com.qianfan.qfim.qiniu.uploadtoken;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UploadTokenService {
    @GET("upload/token")
    Call<BaseEntity<UploadToken>> getToken(@Query("space_type") int spaceType, @Query("position") String position,
                                           @Query("mime_types") String mimeTypes);
}
