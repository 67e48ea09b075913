// Stand-in for the maker's base library reply box: writes a reply to a post and sends it.
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.forum.ReplyResultEntity;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.Map;

import api.ForumApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import webview.IWebview;

/**
 * The box shows the config's title and placeholder and, when the forum allows it (hideUser 1 or
 * 2), an anonymous switch. Sending posts the reply; the answer is told on the bus: a web page's own
 * reply (jsParams with a callbackName) as CustomForumReplyEvent, a post reply as
 * ForumReplySuccessEvent tagged with the tid.
 */
public class JsReplyView {

    private Dialog dialog;
    private EditText input;
    private CheckBox anonymous;
    private Button send;

    private OnReplyListener onReplyListener;

    /** Told the server's answer when a reply was sent. */
    public interface OnReplyListener {
        void onReply(com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity data);
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.onReplyListener = listener;
    }

    /** The same as showReplyDialog. */
    public void showReply(FragmentManager manager, ReplyConfig config, IWebview webview, boolean isPost,
                          int replyForbidden, int fid, int tid, String pid, String position,
                          String replyHint, String threadTitle, Map<String, String> jsParams) {
        showReplyDialog(manager, config, webview, isPost, replyForbidden, fid, tid, pid, position, replyHint, threadTitle, jsParams);
    }

    public Dialog getDialog() { return dialog; }

    public EditText getInput() { return input; }

    public CheckBox getAnonymousSwitch() { return anonymous; }

    public Button getSendButton() { return send; }

    public void showReplyDialog(FragmentManager manager, final ReplyConfig config, IWebview webview, boolean isPost,
                                int replyForbidden, final int fid, final int tid, final String pid, String position,
                                String replyHint, String threadTitle, final Map<String, String> jsParams) {
        final Context context = webview.getIView().getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText((config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after));
        box.addView(title);
        input = new EditText(context);
        input.setHint(TextUtils.isEmpty(config.contentPlaceholder) ? replyHint : config.contentPlaceholder);
        box.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        anonymous = new CheckBox(context);
        anonymous.setText("匿名");
        anonymous.setChecked(config.hideUser == 2);
        if (config.hideUser != 0) box.addView(anonymous);
        send = new Button(context);
        send.setText("发送");
        box.addView(send);
        send.setOnClickListener(v -> {
            final String content = input.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                return;
            }
            final int anon = config.hideUser != 0 && anonymous.isChecked() ? 1 : 0;
            send.setEnabled(false);
            RetrofitClient.getInstance().create(ForumApi.class).replyThread(fid, tid, TextUtils.isEmpty(pid) ? "0" : pid, content, anon)
                    .enqueue(new ApiCallback<BaseEntity<ReplyResultEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ReplyResultEntity> entity) {
                            dialog.dismiss();
                            Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                            ReplyResultEntity r = entity.getData();
                            if (onReplyListener != null) onReplyListener.onReply(new com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity());
                            if (jsParams != null && !TextUtils.isEmpty(jsParams.get("callbackName"))) {
                                EventBusProvider.INSTANCE.post(new CustomForumReplyEvent(jsParams.get("jsTag"), JSON.toJSONString(r),
                                        anon, jsParams.get("callbackName")));
                            } else {
                                EventBusProvider.INSTANCE.post(new ForumReplySuccessEvent(String.valueOf(tid), JSON.toJSONString(content),
                                        r.getReply_username(), r.getReply_avatar(), r.getTask_reply_info()));
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ReplyResultEntity>> call, Throwable t, int httpCode) {
                            Toast.makeText(context, "回复失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ReplyResultEntity> entity, int ret) {
                            Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAfter() {
                            send.setEnabled(true);
                        }
                    });
        });
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.show();
    }
}
