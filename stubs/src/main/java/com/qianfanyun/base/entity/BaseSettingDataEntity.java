// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity;

/** The base settings as the server sends them. */
public class BaseSettingDataEntity {
    public String gold_name;

    public String getGold_name() { return gold_name; }
    public void setGold_name(String gold_name) { this.gold_name = gold_name; }
}
