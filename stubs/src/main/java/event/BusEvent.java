// Stand-in for the maker's event library: an event-bus message that carries an action to run once.
package event;

/**
 * Posted on the app's bus; the screen that receives it runs its action with {@link #handle()} and
 * then {@link #reset()}s it, so a second receiver (or a second delivery) does not run it again.
 */
public class BusEvent {

    private final Runnable action;
    private boolean pending = true;

    public BusEvent(Runnable action) {
        this.action = action;
    }

    /** True until the event has been reset. */
    public boolean shouldHandle() {
        return pending;
    }

    public void handle() {
        if (action != null) {
            action.run();
        }
    }

    public void reset() {
        pending = false;
    }
}
