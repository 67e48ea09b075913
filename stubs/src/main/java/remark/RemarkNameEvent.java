// Stand-in for the app's event: the viewer set a remark name for a user.
package remark;

public class RemarkNameEvent {
    private final String remarkName;

    public RemarkNameEvent(String remarkName) { this.remarkName = remarkName; }

    public String getRemarkName() { return remarkName; }
}
