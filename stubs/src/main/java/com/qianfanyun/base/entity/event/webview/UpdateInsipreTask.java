// Stand-in for an event of the maker's libraries: the reply red packet task must be fetched again.
package com.qianfanyun.base.entity.event.webview;

public class UpdateInsipreTask {
    private String tag;

    public UpdateInsipreTask() {
    }

    public UpdateInsipreTask(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
