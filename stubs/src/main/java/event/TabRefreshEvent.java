// Stand-in for the maker's event class: a column's tab in a channel was tapped twice (reload it).
package event;

/** The tag of the tapped tab's view. */
public class TabRefreshEvent {
    private final Object tag;

    public TabRefreshEvent(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
