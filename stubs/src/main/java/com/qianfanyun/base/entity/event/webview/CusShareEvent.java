// Stand-in for an event of the maker's libraries: a web page sets its own share entries.
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.CusShareEntity;

import java.util.List;

public class CusShareEvent {
    private List<CusShareEntity> list;

    public CusShareEvent(List<CusShareEntity> list) {
        this.list = list;
    }

    public List<CusShareEntity> getList() { return list; }
}
