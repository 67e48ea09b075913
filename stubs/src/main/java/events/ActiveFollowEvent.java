// Stand-in for the app's event: a follow made on a home page opened from an activity list (24-hour/total), so the list row can update.
package events;

public class ActiveFollowEvent {
    private int position;
    private int isFollow;
    private int isBeFollowed;
    private int privacyHowLong;
    private int privacyWho;
    private boolean from24Active;
    private boolean fromTotalActive;

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getIsFollow() { return isFollow; }
    public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
    public int getIsBeFollowed() { return isBeFollowed; }
    public void setIsBeFollowed(int isBeFollowed) { this.isBeFollowed = isBeFollowed; }
    public int getPrivacyHowLong() { return privacyHowLong; }
    public void setPrivacyHowLong(int privacyHowLong) { this.privacyHowLong = privacyHowLong; }
    public int getPrivacyWho() { return privacyWho; }
    public void setPrivacyWho(int privacyWho) { this.privacyWho = privacyWho; }
    public boolean isFrom24Active() { return from24Active; }
    public void setFrom24Active(boolean v) { from24Active = v; }
    public boolean isFromTotalActive() { return fromTotalActive; }
    public void setFromTotalActive(boolean v) { fromTotalActive = v; }
}
