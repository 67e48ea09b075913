// Stand-in for the app's bus event: the remark name of a user was changed.
package remark;

public class ModifyRemarkEvent {
    private final String remarkName;

    public ModifyRemarkEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
