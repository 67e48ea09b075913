// Stand-in for an event of the maker's libraries: the post page asks to open the list of rewards.
package postevent;

public class RewardListEvent {
    private String tag;
    private int position;
    private int uid;
    private String headerText;

    public RewardListEvent() {
    }

    public RewardListEvent(String tag, int position, int uid, String headerText) {
        this.tag = tag;
        this.position = position;
        this.uid = uid;
        this.headerText = headerText;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getHeaderText() { return headerText; }
    public void setHeaderText(String headerText) { this.headerText = headerText; }
}
