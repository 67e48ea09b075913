// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The thread types (categories) a forum board offers. */
public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types = new ArrayList<>();

    public List<TypesBean> getTypes() { return types; }
    public void setTypes(List<TypesBean> types) { this.types = types; }
}
