package com.pelmevex.app277290.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app277290.util.MessageContentUtils;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;

import account.LoginManager;

/**
 * A conversation: the messages with one user (extra "uid", shown as "nickname" with the avatar
 * "headimagename"; "chatType" 1 one-to-one, 2 a group) in the chat message list, and a text input
 * that sends through the IM service (with both users' names and avatars in its ext). New messages
 * arrive by syncing with the chat server when the screen shows and through the IM connection's syncs.
 */
public class ChatActivity extends BaseActivity implements MessageManager.MessageOperationCallback,
        MessageManager.MessageListener {

    /** The uid of the user this screen chats with (the adapter reads it for red packets). */
    public static String toUserUid = "";

    public String uid;
    public String nickname;
    public String avatar;
    public int chatType;
    public boolean showMeetTips;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatActivityAdapter adapter;
    public EditText contentEdit;
    public View quoteBar;
    public TextView quoteText;
    /** The message the next send quotes, or null. */
    public QfMessage quotedMessage;

    /**
     * The adapter's second handler: 0 refreshes the list, 1 scrolls to the last message, 2 redraws
     * the voice rows, 4 (a red packet tapped) hides the keyboard.
     */
    public final Handler screenHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (adapter == null) return;
            switch (msg.what) {
                case 0:
                    adapter.handler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH);
                    break;
                case 1:
                    adapter.handler.sendEmptyMessage(ChatActivityAdapter.MSG_SCROLL_TO_BOTTOM);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    contentEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) ChatActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("headimagename");
        chatType = getIntent().getIntExtra("chatType", 1) == 2 ? 2 : 1;
        showMeetTips = getIntent().getBooleanExtra("isShowMeetTips", false);
        if (TextUtils.isEmpty(uid)) {
            Toast.makeText(this, "会话不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        toUserUid = uid;

        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(nickname) ? uid : nickname);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        contentEdit = findViewById(R.id.et_content);
        quoteBar = findViewById(R.id.ll_quote);
        quoteText = findViewById(R.id.tv_quote);
        findViewById(R.id.iv_quote_close).setOnClickListener(v -> setQuote(null));
        findViewById(R.id.btn_send).setOnClickListener(v -> sendText(contentEdit.getText().toString()));

        recyclerView = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        String myUid = String.valueOf(LoginManager.getInstance().getUid());
        String myAvatar = LoginManager.getInstance().getFaceurl();
        adapter = new ChatActivityAdapter(this, uid, myUid, avatar, nickname, myAvatar, chatType, myAvatar,
                screenHandler, this, chatType == 2);
        adapter.showMeetTips = showMeetTips;
        adapter.setQuoteListener(this::setQuote);
        adapter.setKeywordClickListener(this::sendText);
        recyclerView.setAdapter(adapter);
        MessageManager.INSTANCE.addMessageListener(this);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) MessageManager.INSTANCE.sync(this::refresh);
    }

    @Override
    protected void onDestroy() {
        MessageManager.INSTANCE.removeMessageListener(this);
        screenHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The list's layout manager (the adapter scrolls through it). */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    public ChatActivityAdapter getAdapter() {
        return adapter;
    }

    /** Reloads the conversation into the list and scrolls to the newest message. */
    public void refresh() {
        if (adapter == null) return;
        adapter.handler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH);
        adapter.handler.sendEmptyMessage(ChatActivityAdapter.MSG_SCROLL_TO_BOTTOM);
    }

    /** Shows the quote bar for message, or hides it for null. */
    public void setQuote(QfMessage message) {
        quotedMessage = message;
        if (message == null) {
            quoteBar.setVisibility(View.GONE);
        } else {
            String name = message.getDirect() == 1 ? LoginManager.getInstance().getUserName() : nickname;
            quoteText.setText(name + "：" + MessageContentUtils.getSummary(message));
            quoteBar.setVisibility(View.VISIBLE);
        }
    }

    /** Sends text (quoting the quoted message, if any) to the user of this screen. */
    public void sendText(String text) {
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        QfMessage message = new QfMessage();
        message.setType(QfMessage.TYPE_TEXT);
        message.setContent(text);
        message.setTo(uid);
        message.setChat_type(chatType);
        message.setExt("from_uid", String.valueOf(LoginManager.getInstance().getUid()));
        message.setExt("from_nickname", LoginManager.getInstance().getUserName());
        message.setExt("from_avatar", LoginManager.getInstance().getFaceurl());
        message.setExt("to_nickname", nickname);
        message.setExt("to_avatar", avatar);
        if (quotedMessage != null) {
            message.setExt("reference_message", quoteJson(quotedMessage));
        }
        MessageManager.Companion.getInstance().sendTextMessage(chatType, message, this);
        contentEdit.setText("");
        setQuote(null);
        refresh();
    }

    /** The quoted message as the JSON the adapter parses back (its ext fields flattened into "ext"). */
    private String quoteJson(QfMessage quoted) {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("id", quoted.getId());
        o.put("type", quoted.getType());
        o.put("content", quoted.getContent());
        o.put("from", quoted.getFrom());
        o.put("to", quoted.getTo());
        o.put("chat_type", quoted.getChat_type());
        o.put("send_time", quoted.getSend_time());
        com.alibaba.fastjson.JSONObject ext = JSON.parseObject(quoted.getExt());
        if (ext == null) ext = new com.alibaba.fastjson.JSONObject();
        String name = quoted.getDirect() == 1 ? LoginManager.getInstance().getUserName() : nickname;
        ext.put("from_nickname", name);
        o.put("extJson", ext.toJSONString());
        return o.toJSONString();
    }

    @Override
    public void onSuccess(QfMessage message) {
        refresh();
    }

    @Override
    public void onFailure(QfMessage message, int positionInAdapter, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        refresh();
    }

    // IM events: any change in this conversation reloads the list.

    private boolean inThisChat(QfMessage message) {
        return uid.equals(message.getFrom()) || uid.equals(message.getTo());
    }

    @Override
    public void onMessageUpdated(QfMessage message) {
        if (inThisChat(message)) refresh();
    }

    @Override
    public void onMessageReceived(QfMessage message) {
        if (inThisChat(message)) refresh();
    }

    @Override
    public void onCmdMessage(QfMessage message) {
    }

    @Override
    public void onReset() {
        refresh();
    }

    @Override
    public void onMessageStored(QfMessage message) {
    }
}
