// Stand-in for the maker's chat library: opens the IM long connection when it is not open.
package chat;

import com.qianfan.qfim.core.MessageManager;

public final class LongConnectManager {

    public static final LongConnectManager INSTANCE = new LongConnectManager();

    private LongConnectManager() {
    }

    /** True when the IM layer is set up and not connected. */
    public boolean shouldConnect() {
        MessageManager m = MessageManager.INSTANCE;
        return m.isInitialized() && !m.isConnected();
    }

    public void connect() {
        MessageManager m = MessageManager.INSTANCE;
        if (m.isInitialized() && !m.isConnected()) {
            m.connect();
        }
    }
}
