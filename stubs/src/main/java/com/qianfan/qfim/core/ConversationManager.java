// Stand-in for the maker's IM library conversation store.
package com.qianfan.qfim.core;

import java.util.ArrayList;
import java.util.List;

public final class ConversationManager {

    public static final ConversationManager INSTANCE = new ConversationManager();

    private final List<Object> conversations = new ArrayList<>();

    /** Deletes every stored conversation. */
    public synchronized void clearAll() {
        conversations.clear();
    }
}
