// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A video module: the videos it shows. */
public class InfoFlowVideoEntity implements Serializable {
    private List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() { return items; }
    public void setItems(List<ContentPayVideoInfo> items) { this.items = items; }
}
