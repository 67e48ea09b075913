// Stand-in for an event of the maker's event library (posted on the app's bus).
package event;

/** An account was removed from the device's login list. */
public class AccountRemoveEvent {
    private int uid;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
