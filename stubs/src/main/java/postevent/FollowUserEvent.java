// Stand-in for an event of the maker's libraries: the post page asks to follow (state 0) or unfollow (state 1) its author.
package postevent;

public class FollowUserEvent {
    private String tag;
    private int followState;
    private String callbackName;

    public FollowUserEvent() {
    }

    public FollowUserEvent(String tag, int followState, String callbackName) {
        this.tag = tag;
        this.followState = followState;
        this.callbackName = callbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getFollowState() { return followState; }
    public void setFollowState(int followState) { this.followState = followState; }
    public String getCallbackName() { return callbackName; }
    public void setCallbackName(String callbackName) { this.callbackName = callbackName; }
}
