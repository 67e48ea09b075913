// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity;

import java.io.Serializable;

/** A place picked on the map; poi_name is "显示位置" when the user picked none. */
public class MapAddressResultData implements Serializable {
    public String latitude = "";
    public String lontitude = "";
    public String poi_name = "";
}
