// Stand-in for the maker's IM library: fetches upload credentials from the app's server.
package com.qianfan.qfim.qiniu.uploadtoken;

import com.qianfanyun.base.entity.BaseEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One request per call; exactly one of the two functions hears the answer, on the main thread. */
public final class QiNiuTokenProvider {
    public static final QiNiuTokenProvider INSTANCE = new QiNiuTokenProvider();

    private QiNiuTokenProvider() {
    }

    public void getToken(SpaceType spaceType, Position position, TokenMineType[] types,
                         Function1<UploadToken, Unit> onSuccess, Function1<String, Unit> onError) {
        StringBuilder mimes = new StringBuilder();
        for (TokenMineType t : types) {
            if (mimes.length() > 0) mimes.append(',');
            mimes.append(t.getValue());
        }
        RetrofitClient.getInstance().create(UploadTokenService.class)
                .getToken(spaceType.getValue(), position.name().toLowerCase(), mimes.toString())
                .enqueue(new Callback<BaseEntity<UploadToken>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<UploadToken>> call, Response<BaseEntity<UploadToken>> response) {
                        BaseEntity<UploadToken> body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            onError.invoke("获取上传凭证失败(" + response.code() + ")");
                        } else if (body.getRet() != 0 || body.getData() == null) {
                            onError.invoke(body.getText() == null || body.getText().isEmpty() ? "获取上传凭证失败" : body.getText());
                        } else {
                            onSuccess.invoke(body.getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<UploadToken>> call, Throwable t) {
                        onError.invoke("获取上传凭证失败");
                    }
                });
    }
}
