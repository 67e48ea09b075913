// Stand-in for an event of the maker's libraries: the post page asks to open the replies of one floor.
package postevent;

public class ReplyToFloorEvent {
    private String tag;
    private String floor;
    private String pid;

    public ReplyToFloorEvent() {
    }

    public ReplyToFloorEvent(String tag, String floor, String pid) {
        this.tag = tag;
        this.floor = floor;
        this.pid = pid;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getFloor() { return floor; }
    public void setFloor(String floor) { this.floor = floor; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
}
