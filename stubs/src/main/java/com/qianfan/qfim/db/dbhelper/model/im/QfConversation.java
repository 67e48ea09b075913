// Stand-in for the maker's IM SDK: one conversation (a peer or a group) and its messages on this device.
package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

public class QfConversation {
    private final String targetId;
    /** 1: one-to-one; 2: a group. */
    private final int type;
    private final List<QfMessage> messages = new ArrayList<>();
    private final java.util.Set<String> read = new java.util.HashSet<>();

    public QfConversation(String targetId, int type) {
        this.targetId = targetId;
        this.type = type;
    }

    public String getTargetId() { return targetId; }

    public int getType() { return type; }

    /** A copy of the messages, oldest first: callers may sort or insert rows into it. */
    public synchronized List<QfMessage> getMessageList() {
        return new ArrayList<>(messages);
    }

    /** The newest message, or null when there is none. */
    public synchronized QfMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Adds the message, or replaces the one with the same id. */
    public synchronized void putMessage(QfMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() != null && messages.get(i).getId().equals(message.getId())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    public synchronized QfMessage findMessage(String id) {
        for (QfMessage m : messages) if (m.getId() != null && m.getId().equals(id)) return m;
        return null;
    }

    public synchronized boolean removeMessage(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() != null && messages.get(i).getId().equals(id)) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Marks every received message as read by uid. */
    public synchronized void markAllMessageRead(String uid) {
        for (QfMessage m : messages) if (m.getDirect() == 0 && m.getId() != null) read.add(m.getId());
    }

    public synchronized int getUnreadCount() {
        int n = 0;
        for (QfMessage m : messages) if (m.getDirect() == 0 && !read.contains(m.getId())) n++;
        return n;
    }
}
