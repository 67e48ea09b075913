// Stand-in for an event of the maker's libraries: a share succeeded.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_ShareSuccessEvent {
    private int platType;

    public QfH5_ShareSuccessEvent() {
    }

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() { return platType; }
    public void setPlatType(int platType) { this.platType = platType; }
}
