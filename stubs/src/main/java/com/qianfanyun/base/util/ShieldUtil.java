// Stand-in for the maker's base library: reporting a user (the reasons list and the report sent to the server).
package com.qianfanyun.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** {@link #jumpReport} asks why, then reports the user; the server keeps each report. */
public class ShieldUtil {

    public static final String[] REASONS = {"垃圾广告", "色情低俗", "欺诈骗钱", "人身攻击", "其他"};

    interface ReportApi {
        @FormUrlEncoded
        @POST("user/report")
        Call<BaseEntity<Object>> report(@Field("uid") int uid, @Field("reason") String reason);
    }

    /** Shows the reasons; choosing one reports uid with it. */
    public static AlertDialog jumpReport(Context context, int uid) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("举报")
                .setItems(REASONS, (d, which) -> report(context, uid, REASONS[which]))
                .create();
        dialog.show();
        return dialog;
    }

    public static void report(Context context, int uid, String reason) {
        RetrofitClient.getInstance().create(ReportApi.class).report(uid, reason).enqueue(new ApiCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> entity) {
                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Object> entity, int ret) {
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
