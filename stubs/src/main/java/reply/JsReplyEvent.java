// Stand-in for an event of the maker's libraries: a web page asks to open the reply box and post to its own address.
package reply;

public class JsReplyEvent {
    private String tag;
    private String content;
    private String additionalParams;
    private String requestUrl;
    private String jsCallbackName;

    public JsReplyEvent() {
    }

    public JsReplyEvent(String tag, String content, String additionalParams, String requestUrl, String jsCallbackName) {
        this.tag = tag;
        this.content = content;
        this.additionalParams = additionalParams;
        this.requestUrl = requestUrl;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAdditionalParams() { return additionalParams; }
    public void setAdditionalParams(String additionalParams) { this.additionalParams = additionalParams; }
    public String getRequestUrl() { return requestUrl; }
    public void setRequestUrl(String requestUrl) { this.requestUrl = requestUrl; }
    public String getJsCallbackName() { return jsCallbackName; }
    public void setJsCallbackName(String jsCallbackName) { this.jsCallbackName = jsCallbackName; }
}
