// Stand-in for an event of the maker's libraries: the post page asks to reply to the post.
package webevent;

public class ReplyEvent {
    private String tag;

    public ReplyEvent() {
    }

    public ReplyEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
