package com.pelmevex.app277290.util;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app277290.wedgit.dialog.NewGiftDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;

import api.WalletApi;
import callback.ApiCallback;
import retrofit2.Call;
import network.RetrofitClient;

/**
 * Asks the server whether this is a new user with a welcome gift; if so the gift dialog shows on
 * the activity, with the gold amount and the mall link.
 */
public class NewGiftHelper {

    public static void checkNewGift(final FragmentActivity activity) {
        RetrofitClient.getInstance().create(WalletApi.class).judgeNewGift()
                .enqueue(new ApiCallback<BaseEntity<JudgeNewGiftEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<JudgeNewGiftEntity.DataEntity> entity) {
                        JudgeNewGiftEntity.DataEntity data = entity.getData();
                        if (data == null || data.getIs_new() != 1 || activity.isFinishing()) {
                            return;
                        }
                        NewGiftDialog.Factory.create()
                                .setGoldNum(data.getGift_back_str())
                                .setMallUrl(data.getMall_url())
                                .setGiftBackStr(data.getMall_url())
                                .showDialog(activity.getSupportFragmentManager());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JudgeNewGiftEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JudgeNewGiftEntity.DataEntity> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
