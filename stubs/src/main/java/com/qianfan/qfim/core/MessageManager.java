// Stand-in for the maker's IM SDK (a chat server connection): keeps the account, the listeners and the
// connection state on the device; no socket is opened.
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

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

    public interface MessageOperationCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int positionInAdapter, String error);
    }

    public static final MessageManager INSTANCE = new MessageManager();
    private final List<QfMessage> sent = new CopyOnWriteArrayList<>();

    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String api;
    private String appKey;
    private AccountProvider accountProvider;
    private boolean debug;
    private volatile boolean connected;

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
    }

    public void disconnect(int code, String reason) {
        if (!connected) return;
        for (ConnectionListener l : connectionListeners) l.onClosing(code, reason);
        connected = false;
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

    /** Messages sent since the start (newest last). */
    public List<QfMessage> getSentMessages() {
        return sent;
    }
}
