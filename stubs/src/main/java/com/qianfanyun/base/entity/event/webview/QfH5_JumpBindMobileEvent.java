// Stand-in for an event of the maker's libraries: the phone binding a web page asked for ended.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_JumpBindMobileEvent {
    private String tag;
    private boolean bindSuccess;
    private String functionName;

    public QfH5_JumpBindMobileEvent() {
    }

    public QfH5_JumpBindMobileEvent(String tag, boolean bindSuccess, String functionName) {
        this.tag = tag;
        this.bindSuccess = bindSuccess;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public boolean isBindSuccess() { return bindSuccess; }
    public void setBindSuccess(boolean bindSuccess) { this.bindSuccess = bindSuccess; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
}
