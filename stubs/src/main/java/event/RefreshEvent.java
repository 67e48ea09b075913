// Stand-in for the maker's event class: asks the screens showing a kind of data to refresh it.
package event;

/** What to refresh (e.g. "refresh_data") and the value it concerns (e.g. a city name). */
public class RefreshEvent {
    private final String type;
    private final String value;

    public RefreshEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /** The tag of the channel (or column) to refresh: the value. */
    public String getTag() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
