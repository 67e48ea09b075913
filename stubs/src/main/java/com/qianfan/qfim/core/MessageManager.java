// Stand-in for the maker's IM SDK (a chat server connection): the account, the listeners, and while connected a sync with the chat server every few seconds.
package com.qianfan.qfim.core;

import account.LoginManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.RetrofitClient;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class MessageManager {

    public interface MessageListener {
        void onMessageUpdated(QfMessage message);

        void onMessageReceived(QfMessage message);

        void onCmdMessage(QfMessage message);

        void onReset();

        void onMessageStored(QfMessage message);
    }

    public interface AccountProvider {
        String getUsername();

        String getUid();

        String getPassword();

        String getToken();

        String getImId();
    }

    public interface ConnectionListener {
        void onSendToken(String message);

        void onClosing(int code, String reason);

        void onTokenInvalid(int code, String reason);

        void onMessageStatus(QfMessage message, String syncStatus);

        void onMessageSendFailure(int code, String reason);

        void onRawMessage(String message);

        void onConversationInitLocalEnd();

        void onMessageSaved(QfMessage message);

        void onMessageParseFailure(String reason, String data);

        void onUnreadChanged();

        void onLoginSuccess();

        void onGetTokenFailure(String errorMsg, String extra, String extra2);

        void onMessage(String message);

        void onFailure(Throwable t, Response response);

        void onMessageSend(String message);

        void onOtherDeviceLogin(int code, String reason);

        void onOpen(Response response);

        void onClosed(int code, String reason);

        void onConversationInitLocalStart();
    }

    /** How a send, resend or recall ended; positionInAdapter is -1 when not known. */
    public interface MessageOperationCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int positionInAdapter, String error);
    }

    public static final MessageManager INSTANCE = new MessageManager();
    private final List<QfMessage> sent = new CopyOnWriteArrayList<>();

    /** The Kotlin companion: {@code MessageManager.Companion.getInstance()}. */
    public static final class CompanionObject {
        public MessageManager getInstance() {
            return INSTANCE;
        }
    }

    public static final CompanionObject Companion = new CompanionObject();

    /** The last server sequence number this device has synced. */
    private long syncedSeq;
    private String syncedUid;

    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String api;
    private String appKey;
    private AccountProvider accountProvider;
    private boolean debug;
    private volatile boolean connected;

    /** How long the connection waits between two syncs with the chat server. */
    public static final long POLL_MS = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (connected) sync(() -> {
                main.removeCallbacks(this);
                if (connected) main.postDelayed(this, POLL_MS);
            });
        }
    };

    private MessageManager() {
    }

    public void init(Context context, String api, String appKey, AccountProvider accountProvider, boolean debug) {
        this.context = context;
        this.api = api;
        this.appKey = appKey;
        this.accountProvider = accountProvider;
        this.debug = debug;
    }

    public boolean isInitialized() { return accountProvider != null; }
    public Context getContext() { return context; }
    public String getApi() { return api; }
    public String getAppKey() { return appKey; }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** Drops every listener (a fresh start of the app registers them again). */
    public void reset() {
        messageListeners.clear();
        connectionListeners.clear();
        connected = false;
        main.removeCallbacks(poll);
        syncedUid = null;
        syncedSeq = 0;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Signs the account in: without an IM id and token the server refuses (onGetTokenFailure),
     * otherwise the connection opens and the login succeeds.
     */
    public void connect() {
        if (accountProvider == null) throw new IllegalStateException("MessageManager.init has not run");
        String imId = accountProvider.getImId();
        String token = accountProvider.getToken();
        if (imId == null || imId.isEmpty() || token == null || token.isEmpty()) {
            for (ConnectionListener l : connectionListeners) l.onGetTokenFailure("no im token", "uid:" + accountProvider.getUid(), api);
            return;
        }
        for (ConnectionListener l : connectionListeners) l.onSendToken(token);
        connected = true;
        for (ConnectionListener l : connectionListeners) l.onOpen(null);
        for (ConnectionListener l : connectionListeners) l.onLoginSuccess();
        main.post(poll);
    }

    public void disconnect(int code, String reason) {
        if (!connected) return;
        for (ConnectionListener l : connectionListeners) l.onClosing(code, reason);
        connected = false;
        main.removeCallbacks(poll);
        for (ConnectionListener l : connectionListeners) l.onClosed(code, reason);
    }

    /** A message the server delivered: commands (an "action" field) go to onCmdMessage, the rest to onMessageReceived. */
    public void receive(QfMessage message) {
        boolean cmd = message.containsKey("action");
        for (MessageListener l : messageListeners) {
            if (cmd) {
                l.onCmdMessage(message);
            } else {
                l.onMessageReceived(message);
                l.onMessageStored(message);
            }
        }
        if (!cmd) {
            for (ConnectionListener l : connectionListeners) l.onUnreadChanged();
        }
    }

    /** The server refused the token (code) or reported a sign-in elsewhere. */
    public void serverEvent(int code, String reason, boolean otherDevice) {
        connected = false;
        for (ConnectionListener l : connectionListeners) {
            if (otherDevice) {
                l.onOtherDeviceLogin(code, reason);
            } else {
                l.onTokenInvalid(code, reason);
            }
        }
    }

    // ---- messages: sent through the chat server, kept per conversation on this device ----

    private static String myUid() {
        return String.valueOf(LoginManager.getInstance().getUid());
    }

    private static ImService service() {
        return RetrofitClient.getInstance().create(ImService.class);
    }

    public void sendTextMessage(int chatType, QfMessage message, MessageOperationCallback callback) {
        send(chatType, message, callback);
    }

    public void sendImageMessage(int chatType, QfMessage message, MessageOperationCallback callback) {
        send(chatType, message, callback);
    }

    public void sendVoiceMessage(int chatType, QfMessage message, MessageOperationCallback callback) {
        send(chatType, message, callback);
    }

    public void sendVideoMessage(int chatType, QfMessage message, MessageOperationCallback callback) {
        send(chatType, message, callback);
    }

    public void sendLocationMessage(int chatType, QfMessage message, MessageOperationCallback callback) {
        send(chatType, message, callback);
    }

    /** Sends (or sends again) a message of its own chat type, reporting only to its status listener. */
    public void sendMessage(QfMessage message) {
        send(message.getChat_type() == 0 ? 1 : message.getChat_type(), message, null);
    }

    /**
     * Stores the message in its conversation as sending (status 1), posts it, and marks it sent (2)
     * with the server's time, or failed (3) when the server refuses or cannot be reached.
     */
    public void send(int chatType, final QfMessage message, final MessageOperationCallback callback) {
        if (message.getId() == null || message.getId().isEmpty()) message.setId(java.util.UUID.randomUUID().toString());
        if (message.getFrom() == null) message.setFrom(myUid());
        if (message.getSend_time() == 0) message.setSend_time(System.currentTimeMillis());
        message.setChat_type(chatType);
        message.setDirect(1);
        message.setSend_status(QfMessage.SEND_STATUS_SENDING);
        ConversationManager.INSTANCE.conversationOf(message, myUid()).putMessage(message);
        service().send(message.getId(), message.getTo(), chatType, message.getType(), message.getContent(), message.getExt())
                .enqueue(new Callback<BaseEntity<ImServerMessage>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<ImServerMessage>> call, retrofit2.Response<BaseEntity<ImServerMessage>> response) {
                        BaseEntity<ImServerMessage> body = response.body();
                        if (body != null && body.getRet() == 0 && body.getData() != null) {
                            message.setSend_time(body.getData().getSend_time());
                            message.setSend_status(QfMessage.SEND_STATUS_SUCCESS);
                            if (message.getMessageSendStatusListener() != null) message.getMessageSendStatusListener().onSuccess();
                            if (callback != null) callback.onSuccess(message);
                            for (MessageListener l : messageListeners) l.onMessageUpdated(message);
                        } else {
                            failed(message, callback, body != null ? body.getRet() : response.code(),
                                    body != null && body.getText() != null ? body.getText() : "发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<ImServerMessage>> call, Throwable t) {
                        failed(message, callback, -1, "网络异常，发送失败");
                    }
                });
    }

    private void failed(QfMessage message, MessageOperationCallback callback, int code, String reason) {
        message.setSend_status(QfMessage.SEND_STATUS_FAIL);
        if (message.getMessageSendStatusListener() != null) message.getMessageSendStatusListener().onError(code, reason);
        if (callback != null) callback.onFailure(message, -1, reason);
        for (MessageListener l : messageListeners) l.onMessageUpdated(message);
    }

    public void recallPrivateMessage(QfMessage message) {
        recall(message);
    }

    public void recallChatMessage(QfMessage message) {
        recall(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recall(message);
    }

    /**
     * Asks the server to recall the message; on success it becomes a recall notice (type -1) in its
     * conversation, otherwise the server's reason is shown.
     */
    public void recall(final QfMessage message) {
        service().recall(message.getId()).enqueue(new Callback<BaseEntity<ImServerMessage>>() {
            @Override
            public void onResponse(Call<BaseEntity<ImServerMessage>> call, retrofit2.Response<BaseEntity<ImServerMessage>> response) {
                BaseEntity<ImServerMessage> body = response.body();
                if (body != null && body.getRet() == 0 && body.getData() != null) {
                    store(body.getData());
                } else {
                    toast(body != null && body.getText() != null ? body.getText() : "撤回失败");
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ImServerMessage>> call, Throwable t) {
                toast("网络异常，撤回失败");
            }
        });
    }

    private void toast(String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Fetches what the server has for the signed-in user since the last sync and stores it. */
    public void sync(final Runnable done) {
        final String uid = myUid();
        if (!uid.equals(syncedUid)) {
            syncedUid = uid;
            syncedSeq = 0;
        }
        service().sync(syncedSeq).enqueue(new Callback<BaseEntity<List<ImServerMessage>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<ImServerMessage>>> call, retrofit2.Response<BaseEntity<List<ImServerMessage>>> response) {
                BaseEntity<List<ImServerMessage>> body = response.body();
                if (body != null && body.getRet() == 0 && body.getData() != null && uid.equals(syncedUid)) {
                    // An answer to an earlier sync may have delivered some of these already.
                    long seen = syncedSeq;
                    for (ImServerMessage m : body.getData()) {
                        if (m.getSeq() <= seen) continue;
                        syncedSeq = Math.max(syncedSeq, m.getSeq());
                        QfMessage stored = store(m);
                        if (stored.getDirect() == 0) {
                            receive(stored);
                        }
                    }
                }
                if (done != null) done.run();
            }

            @Override
            public void onFailure(Call<BaseEntity<List<ImServerMessage>>> call, Throwable t) {
                if (done != null) done.run();
            }
        });
    }

    /** Puts a server message into its conversation on this device, replacing the copy with its id. */
    QfMessage store(ImServerMessage m) {
        String me = myUid();
        QfMessage message = new QfMessage();
        message.setId(m.getId());
        message.setFrom(m.getFrom());
        message.setTo(m.getTo());
        message.setChat_type(m.getChat_type());
        message.setType(m.getType());
        message.setContent(m.getContent());
        message.setExtJson(m.getExt());
        message.setSend_time(m.getSend_time());
        message.setSend_status(QfMessage.SEND_STATUS_SUCCESS);
        message.setDirect(me.equals(m.getFrom()) ? 1 : 0);
        QfConversation conversation = ConversationManager.INSTANCE.conversationOf(message, me);
        conversation.putMessage(message);
        for (MessageListener l : messageListeners) l.onMessageUpdated(message);
        return message;
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Sends a message over the open connection; without one the send fails. */
    public void send(QfMessage message, MessageOperationCallback callback) {
        if (!connected) {
            if (callback != null) callback.onFailure(message, -1, "not connected");
            return;
        }
        sent.add(message);
        for (ConnectionListener l : connectionListeners) l.onMessageSend(message.getContent());
        if (callback != null) callback.onSuccess(message);
    }

}
