// Stand-in for the app's event: a follow made on a home page opened from an activity list (likes), so the list row can update.
package events;

public class DynamicZanFollowEvent {
    private int position;
    private int isFollow;
    private int isBeFollowed;
    private int privacyHowLong;
    private int privacyWho;
    private boolean fromZanActive;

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
    public boolean isFromZanActive() { return fromZanActive; }
    public void setFromZanActive(boolean v) { fromZanActive = v; }
}
