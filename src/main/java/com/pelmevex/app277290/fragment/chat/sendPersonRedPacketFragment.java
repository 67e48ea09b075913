/*
 * Reads the amount, share count and greeting from the form and checks them with RedPacketAmounts.
 * It then asks the server to create the packet for the argument's target type and id, and passes
 * the server's integer answer to PayActivity as "pay_info". A subclass changes the layout and
 * shares(); send() is final, so the checks and the request stay the same.
 */
package com.pelmevex.app277290.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.wallet.PayActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.math.BigDecimal;

import api.RedPacketApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * Sends one red packet to the person of the "red_packet_entity" argument: the amount, the number of
 * shares and a greeting go to the server, which answers the order to pay; the payment screen then
 * opens.
 */
public class sendPersonRedPacketFragment extends BaseFragment {

    public static final String DEFAULT_MSG = "恭喜发财，大吉大利";

    public SendPacketEntity packetEntity;
    public EditText amountEdit;
    public EditText msgEdit;
    public TextView totalText;
    public Button sendButton;

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_send_person_red_packet;
    }

    @Override
    public void init() {
        // Arguments are required; without them this line fails. send reads the target type and id
        // from packetEntity.
        packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        amountEdit = rootView.findViewById(R.id.et_amount);
        msgEdit = rootView.findViewById(R.id.et_msg);
        totalText = rootView.findViewById(R.id.tv_total);
        sendButton = rootView.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(v -> send());
    }

    /** How many shares the packet splits into: one for a person. */
    public int shares() {
        // The group form overrides this to read the typed count; check rejects any count below 1.
        return 1;
    }

    public final void send() {
        BigDecimal amount = RedPacketAmounts.parse(amountEdit.getText().toString());
        int num = shares();
        String error = RedPacketAmounts.check(amount, num);
        // A failed rule shows its message and stops before the button is disabled or a request is
        // sent.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // parse allows at most two decimals, so setScale(2) only pads zeros and needs no rounding
        // mode; "12.5" shows as ¥12.50.
        totalText.setText("¥" + amount.setScale(2).toPlainString());
        String msg = msgEdit.getText().toString().trim();
        // Disabled to block a second request while this one runs; onAfter turns it back on.
        sendButton.setEnabled(false);
        RetrofitClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(packetEntity.getTargetType(), packetEntity.getTargetId(), amount.setScale(2).toPlainString(), num,
                        TextUtils.isEmpty(msg) ? DEFAULT_MSG : msg)
                .enqueue(new ApiCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> entity) {
                        Intent intent = new Intent(context, PayActivity.class);
                        // The integer in the answer is unboxed and passed on as the pay extra.
                        intent.putExtra("pay_info", entity.getData().intValue());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> entity, int ret) {
                        // A server answer other than success shows the server's own text.
                        Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        sendButton.setEnabled(true);
                    }
                });
    }
}
