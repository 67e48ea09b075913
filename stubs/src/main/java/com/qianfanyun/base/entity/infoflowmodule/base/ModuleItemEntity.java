// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/** One module of an info-flow answer: its type picks the adapter, data is that module's JSON. */
public class ModuleItemEntity implements Serializable {
    private int type;
    private Object data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
