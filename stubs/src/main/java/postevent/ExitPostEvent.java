// Stand-in for an event of the maker's libraries: the post page asks to close (type 1: and open the home screen).
package postevent;

public class ExitPostEvent {
    private String tag;
    private int type;

    public ExitPostEvent() {
    }

    public ExitPostEvent(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
