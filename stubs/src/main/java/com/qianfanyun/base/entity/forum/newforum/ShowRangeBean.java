// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/** One visibility a post can have (type "0" everyone ... "3" anonymous) and what it costs. */
public class ShowRangeBean implements Serializable {
    public String type = "0";
    public String name = "";
    public String need_cash = "";
}
