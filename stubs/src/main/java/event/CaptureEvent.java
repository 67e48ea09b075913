// Stand-in for an event of the maker's libraries: a scan result for the web page that opened the scanner.
package event;

public class CaptureEvent {
    private String tag;
    private String content;
    private String callbackName;

    public CaptureEvent() {
    }

    public CaptureEvent(String tag, String content, String callbackName) {
        this.tag = tag;
        this.content = content;
        this.callbackName = callbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCallbackName() { return callbackName; }
    public void setCallbackName(String callbackName) { this.callbackName = callbackName; }
}
