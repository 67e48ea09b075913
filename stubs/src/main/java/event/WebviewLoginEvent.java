// Stand-in for an event of the maker's libraries: a web page asked for a login (its JS callback).
package event;

public class WebviewLoginEvent {
    private String tag;
    private String callbackName;

    public WebviewLoginEvent() {
    }

    public WebviewLoginEvent(String tag, String callbackName) {
        this.tag = tag;
        this.callbackName = callbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getCallbackName() { return callbackName; }
    public void setCallbackName(String callbackName) { this.callbackName = callbackName; }
}
