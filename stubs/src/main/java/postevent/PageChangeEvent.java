// Stand-in for an event of the maker's libraries: the post page scrolled to another page of replies.
package postevent;

public class PageChangeEvent {
    private String tag;
    private int page;

    public PageChangeEvent() {
    }

    public PageChangeEvent(String tag, int page) {
        this.tag = tag;
        this.page = page;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
}
