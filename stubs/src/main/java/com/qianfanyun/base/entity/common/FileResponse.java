// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.common;

/** An image or video as the post editor inserts it: size, host and name (path) of the file, and a video's poster. */
public class FileResponse {
    public int w;
    public int h;
    public String host;
    public String name;
    public String poster;
}
