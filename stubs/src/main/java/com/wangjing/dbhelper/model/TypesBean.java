// Stand-in for a database model of the maker's dbhelper library (a plain data class).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** One thread type of a forum board; select marks the one the post carries. */
public class TypesBean implements Serializable {
    private int typeid;
    private String typename = "";
    private boolean select;

    public int getTypeid() { return typeid; }
    public void setTypeid(int typeid) { this.typeid = typeid; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
