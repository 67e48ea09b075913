/*
 * Runs a single payment per launch inside init. It checks the order id and calls PayClient.pay
 * synchronously. Only a paid result goes on to the server notification, whose callbacks decide the
 * final code passed to finishWith. After the id check, each shown outcome posts one PayResultEvent
 * carrying the order id and the caller's pay_tag, then closes the screen.
 */
package com.pelmevex.app277290.activity.My.wallet;

import android.os.Bundle;
import android.widget.Toast;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.util.EventBusProvider;

import api.WalletApi;
import callback.ApiCallback;
import event.PayResultRefreshEvent;
import network.RetrofitClient;
import pay.PayClient;
import retrofit2.Call;

/**
 * Pays the order in the "pay_info" extra through the billing service. A paid order is reported to
 * the server first; every outcome is posted on the app's bus (EventBusProvider, which MyApplication
 * wires to its bus) as a PayResultEvent (9000 = paid) and the screen closes.
 */
public class PayActivity extends BaseActivity {

    public int orderId;
    public String tag;

    @Override
    public void init(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("pay_info", 0);
        tag = getIntent().getStringExtra("pay_tag");
        // An absent extra reads as 0, so a missing or non-positive id closes the screen without
        // calling PayClient or posting any result event.
        if (orderId <= 0) {
            Toast.makeText(this, "订单不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final int result = PayClient.pay(this, orderId);
        if (result != PayClient.RESULT_PAID) {
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            // Any result other than RESULT_PAID is posted unchanged, without contacting the
            // server.
            finishWith(result);
            return;
        }
        RetrofitClient.getInstance().create(WalletApi.class).notifyPayResult(orderId, result)
                .enqueue(new ApiCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> entity) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // finishWith posts the paid PayResultEvent before the separate refresh
                        // event is sent.
                        finishWith(result);
                        EventBusProvider.INSTANCE.post(new PayResultRefreshEvent());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                        Toast.makeText(PayActivity.this, "支付结果确认失败", Toast.LENGTH_SHORT).show();
                        // A payment the server did not confirm is reported as unpaid, even though
                        // PayClient returned paid.
                        finishWith(PayClient.RESULT_UNPAID);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> entity, int ret) {
                        Toast.makeText(PayActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                        finishWith(PayClient.RESULT_UNPAID);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void finishWith(int resultCode) {
        EventBusProvider.INSTANCE.post(new PayResultEvent(resultCode, orderId, tag));
        finish();
    }
}
