// Stand-in for the app's event: the follow state of a user changed (dynamic lists refresh their rows).
package events;

public class DynamicFollowRefreshEvent {
    private final int uid;
    private final int isFollow;

    public DynamicFollowRefreshEvent(int uid, int isFollow) {
        this.uid = uid;
        this.isFollow = isFollow;
    }

    public int getUid() { return uid; }
    public int getIsFollow() { return isFollow; }
}
