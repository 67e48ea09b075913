// Stand-in for the app's event: the follow state of a user changed (external = made on another screen).
package events;

public class FollowEvent {
    private final String uid;
    private final int followState;
    private final boolean external;

    public FollowEvent(String uid, int followState, boolean external) {
        this.uid = uid;
        this.followState = followState;
        this.external = external;
    }

    public String getUid() { return uid; }
    public int getFollowState() { return followState; }
    public boolean isExternal() { return external; }
}
