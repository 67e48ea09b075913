// Stand-in for the maker's IM/report library: which user the IM and report channels speak for.
package im;

/** Holds the uid the IM channel was registered for; "" when nobody is. */
public class ImManager {

    private static ImManager instance;
    private String uid = "";

    public static synchronized ImManager getInstance() {
        if (instance == null) instance = new ImManager();
        return instance;
    }

    /** Registers the IM channel for the user. */
    public synchronized void register(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        register(uid);
    }

    public synchronized String getUid() {
        return uid;
    }
}
