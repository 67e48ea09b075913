// Stand-in for the maker's base library widget: the box at the bottom of a pai post where a reply is written and sent.
package com.qianfanyun.base.wedgit.pai;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import service.PaiService;

/**
 * Sends what was written as a reply to the post (PaiService.reply); on success the listener gets
 * the server's answer and the box closes; an empty text or a refusal is told and the box stays.
 */
public class PaiReplyView extends DialogFragment {

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity result);
    }

    private int sideId;
    private int replyId;
    private OnReplyListener listener;
    private EditText input;
    private Button send;

    /** Opens the box for a reply to post sideId. */
    public void show(FragmentManager manager, int sideId) {
        show(manager, sideId, 0);
    }

    /** Opens the box for a reply to one of the post's replies (replyId 0: to the post). */
    public void show(FragmentManager manager, int sideId, int replyId) {
        this.sideId = sideId;
        this.replyId = replyId;
        if (isAdded()) return;
        show(manager, "PaiReplyView");
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.listener = listener;
    }

    public EditText getInput() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(requireContext());
        input.setHint("说点什么吧…");
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendReply());
        box.addView(send);
        dialog.setContentView(box);
        return dialog;
    }

    private void sendReply() {
        final String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        send.setEnabled(false);
        RetrofitClient.getInstance().create(PaiService.class).reply(sideId, replyId, content)
                .enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                        input.setText("");
                        if (listener != null) listener.onReply(data.getData());
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                        if (getContext() != null) Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        if (getContext() != null) Toast.makeText(getContext(), "回复失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        if (send != null) send.setEnabled(true);
                    }
                });
    }
}
