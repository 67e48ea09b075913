// Stand-in for the app's event: one value of a home page's header changed (key, e.g. "fans", and its new value).
package headerevent;

public class HeaderItemChangedEvent {
    private final String key;
    private final String value;

    public HeaderItemChangedEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
}
