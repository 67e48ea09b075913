// Stand-in for the maker's base library: the bottom dialog that writes a comment on a video.
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import api.PayVideoApi;
import api.SideVideoApi;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The comment box: an input (hint "回复 name" for a reply to a comment) and a send button. Send
 * posts the text as a comment on the video (reply id 0) or a reply to the comment, hands the
 * server's answer to the reply callback and closes. Empty text is not sent.
 */
public class VideoCommentView extends DialogFragment {

    /** Comments on a paid-content video. */
    public static final int COMMENT_PAY_VIDEO = 1;
    /** Comments on a pai post (its video detail list). */
    public static final int COMMENT_SIDE = 2;

    private int commentType = COMMENT_PAY_VIDEO;
    private int sideId;
    private int replyId;
    private String replyUsername = "";
    private Function1<PaiReplyCallBackEntity, Unit> onReplyCallback;
    private boolean sending;
    public EditText editText;
    public TextView sendButton;

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /** The same as setOnReplyCallback. */
    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> callback) {
        setOnReplyCallback(callback);
    }

    /**
     * Opens the box for a comment on pai post sideId (replyId 0) or a reply to comment replyId by
     * replyUsername; anonymousType 1 or 2 offers sending without the name.
     */
    public void showReply(FragmentManager manager, int sideId, int replyId, String replyUsername, String content,
                          boolean showKeyboard, int anonymousType) {
        this.commentType = COMMENT_SIDE;
        this.anonymousType = anonymousType;
        show(manager, sideId, replyId, replyUsername, content, false, 0);
    }

    private int anonymousType;

    public void setOnReplyCallback(Function1<PaiReplyCallBackEntity, Unit> callback) {
        this.onReplyCallback = callback;
    }

    /** Opens the box for a comment on sideId (replyId 0) or a reply to comment replyId by replyUsername. */
    public void show(FragmentManager manager, int sideId, int replyId, String replyUsername, String draft,
                     boolean withImage, int maxImages) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername == null ? "" : replyUsername;
        show(manager, "VideoCommentView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.HORIZONTAL);
        editText = new EditText(requireContext());
        editText.setHint(replyId > 0 ? "回复 " + replyUsername : "说点什么吧");
        box.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new TextView(requireContext());
        sendButton.setText("发送");
        sendButton.setPadding(24, 24, 24, 24);
        sendButton.setOnClickListener(v -> send(editText.getText().toString().trim()));
        box.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(requireContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sending || (commentType != COMMENT_PAY_VIDEO && commentType != COMMENT_SIDE)) return;
        sending = true;
        (commentType == COMMENT_SIDE
                ? RetrofitClient.getInstance().create(SideVideoApi.class).reply(sideId, replyId, content, 0)
                : RetrofitClient.getInstance().create(PayVideoApi.class).reply(sideId, replyId, content))
                .enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        if (onReplyCallback != null) onReplyCallback.invoke(response.getData());
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        toast("发送失败，请重试");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                        toast(response.getText());
                    }

                    @Override
                    public void onAfter() {
                        sending = false;
                    }
                });
    }

    private void toast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
