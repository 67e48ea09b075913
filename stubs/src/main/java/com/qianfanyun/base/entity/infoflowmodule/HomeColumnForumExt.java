// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** The forum a home forum column shows: its card (logo, name, description) and whether the card shows. */
public class HomeColumnForumExt implements Serializable {
    private int fid;
    private String fname;
    private String descrip;
    private String logo;
    private int show_entrance;

    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getDescrip() { return descrip; }
    public void setDescrip(String descrip) { this.descrip = descrip; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public int getShow_entrance() { return show_entrance; }
    public void setShow_entrance(int showEntrance) { this.show_entrance = showEntrance; }
}
