// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/** The red packet a pai post carries: status 0 none, 1 some left to share for, 2 all taken. */
public class PaiRedPackageEntity implements Serializable {
    private int id;
    private int status;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
