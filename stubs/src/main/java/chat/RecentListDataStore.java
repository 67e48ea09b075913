// Stand-in for the maker's chat library: the recent-conversations list with unread counts.
package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One entry per sender, newest first; changes made while the app was away are flagged until an activity shows. */
public final class RecentListDataStore {

    public static final RecentListDataStore INSTANCE = new RecentListDataStore();

    private final LinkedHashMap<String, Integer> unread = new LinkedHashMap<>();
    private final Map<String, QfMessage> last = new LinkedHashMap<>();
    private boolean dirty;

    private RecentListDataStore() {
    }

    public synchronized void onMessageReceived(QfMessage message) {
        String key = message.getFrom();
        Integer n = unread.remove(key);
        unread.put(key, n == null ? 1 : n + 1);
        last.put(key, message);
        dirty = true;
    }

    /** True once after messages came in since the last check. */
    private synchronized boolean takeDirty() {
        boolean d = dirty;
        dirty = false;
        return d;
    }

    public void onActivityStarted() {
        takeDirty();
    }

    public void onActivityResumed() {
        takeDirty();
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    /** Senders, newest first. */
    public synchronized List<String> getConversations() {
        List<String> list = new ArrayList<>(unread.keySet());
        java.util.Collections.reverse(list);
        return list;
    }

    public synchronized int getUnread(String from) {
        Integer n = unread.get(from);
        return n == null ? 0 : n;
    }

    public synchronized int getTotalUnread() {
        int t = 0;
        for (int n : unread.values()) t += n;
        return t;
    }

    public synchronized void clear() {
        unread.clear();
        last.clear();
        dirty = false;
    }
}
