// Stand-in for the maker's chat library: the send status of each message the server reported.
package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.HashMap;
import java.util.Map;

public final class MessageSyncHandler {

    public static final MessageSyncHandler INSTANCE = new MessageSyncHandler();

    private final Map<String, String> statusById = new HashMap<>();

    private MessageSyncHandler() {
    }

    public synchronized void handle(QfMessage message, String syncStatus) {
        if (message.getId() != null) statusById.put(message.getId(), syncStatus);
    }

    /** The last status reported for the message id, or null. */
    public synchronized String getStatus(String id) {
        return statusById.get(id);
    }
}
