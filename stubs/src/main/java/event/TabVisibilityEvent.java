// Stand-in for the maker's event class: the publish button of a board (type 0 hides it, 1 shows it).
package event;

public class TabVisibilityEvent {
    private int type;

    public TabVisibilityEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
