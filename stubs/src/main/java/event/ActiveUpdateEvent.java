// Stand-in for the maker's event library: a change to one row of the 24-hour active list.
package event;

/** The user with uid {@code key} now shows {@code value}; {@code update} false changes nothing. */
public class ActiveUpdateEvent {
    private final boolean update;
    private final int key;
    private final String value;

    public ActiveUpdateEvent(boolean update, int key, String value) {
        this.update = update;
        this.key = key;
        this.value = value;
    }

    public boolean isUpdate() { return update; }
    public int getKey() { return key; }
    public String getValue() { return value; }
}
