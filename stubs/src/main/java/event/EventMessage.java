// Stand-in for the maker's event library: a plain bus message with a type.
package event;

/** Posted on the app's bus; what the type means is up to the screens that post and receive it. */
public class EventMessage {

    private final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
