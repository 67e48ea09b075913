// Stand-in for the maker's event library: a pager moved to another page.
package event;

public class PageSelectedEvent {

    private final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
