// Stand-in for the maker's IM library conversation store.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The conversations on this device, by peer (or group) id and type. */
public final class ConversationManager {

    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();

    /** The conversation with targetId of that type (1 one-to-one, 2 group), made when first asked for. */
    public synchronized QfConversation getConversation(String targetId, int type) {
        String key = type + ":" + targetId;
        QfConversation c = conversations.get(key);
        if (c == null) {
            c = new QfConversation(targetId, type);
            conversations.put(key, c);
        }
        return c;
    }

    /** The conversations that hold messages, the one with the newest last message first. */
    public synchronized List<QfConversation> getConversationList() {
        List<QfConversation> list = new ArrayList<>();
        for (QfConversation c : conversations.values()) if (c.getLastMessage() != null) list.add(c);
        list.sort((a, b) -> Long.compare(b.getLastMessage().getSend_time(), a.getLastMessage().getSend_time()));
        return list;
    }

    /** The conversation a message belongs to, seen from the signed-in user myUid. */
    public QfConversation conversationOf(QfMessage message, String myUid) {
        String peer = message.getChat_type() == 2 || !myUid.equals(message.getFrom()) ? message.getFrom() : message.getTo();
        if (message.getChat_type() == 2) peer = message.getTo();
        return getConversation(peer, message.getChat_type() == 2 ? 2 : 1);
    }

    /** Removes the message from whichever conversation holds it (this device only). */
    public synchronized boolean deleteMessage(QfMessage message) {
        for (QfConversation c : conversations.values()) {
            if (c.removeMessage(message.getId())) return true;
        }
        return false;
    }

    /** Deletes every stored conversation. */
    public synchronized void clearAll() {
        conversations.clear();
    }
}
