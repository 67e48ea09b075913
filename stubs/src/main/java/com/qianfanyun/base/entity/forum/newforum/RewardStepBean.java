// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/** One reward level a post section can ask for: its label and amount. */
public class RewardStepBean implements Serializable {
    public String title = "";
    public String cash = "";
    public boolean isSelect;
}
