// Stand-in for an event of the maker's libraries: the result of a rewarded ad video, for the web page that asked for it.
package ad;

public class AdVideoResultEvent {
    private String tag;
    private int resultCode;
    private String resultData;

    public AdVideoResultEvent() {
    }

    public AdVideoResultEvent(String tag, int resultCode, String resultData) {
        this.tag = tag;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getResultData() { return resultData; }
    public void setResultData(String resultData) { this.resultData = resultData; }
}
