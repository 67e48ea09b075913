// Stand-in for an event of the maker's libraries: an address chosen for a web page.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_AddressEvent {
    private String tag;
    private int id;
    private String functionName;

    public QfH5_AddressEvent() {
    }

    public QfH5_AddressEvent(String tag, int id, String functionName) {
        this.tag = tag;
        this.id = id;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
}
