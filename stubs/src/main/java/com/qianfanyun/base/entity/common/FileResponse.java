// Stand-in for an entity of the maker's base library: a file already on the server (its key and size).
package com.qianfanyun.base.entity.common;

public class FileResponse implements java.io.Serializable {
    public String name;
    public int w;
    public int h;
}
