// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** A Pai (short post) item of an info flow; is_ad 1 marks an advert in its place. */
public class InfoFlowPaiEntity implements Serializable {
    private int id;
    private int is_ad;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIs_ad() { return is_ad; }
    public void setIs_ad(int is_ad) { this.is_ad = is_ad; }
}
