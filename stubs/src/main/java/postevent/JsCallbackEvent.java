// Stand-in for an event of the maker's libraries: the post page asks to like the post and be told through its JS callback.
package postevent;

public class JsCallbackEvent {
    private String tag;
    private String jsCallbackName;

    public JsCallbackEvent() {
    }

    public JsCallbackEvent(String tag, String jsCallbackName) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getJsCallbackName() { return jsCallbackName; }
    public void setJsCallbackName(String jsCallbackName) { this.jsCallbackName = jsCallbackName; }
}
