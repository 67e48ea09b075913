/*
 * Serializable record of an int type, a video string and a list of file strings.
 */
package com.pelmevex.app277290.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public int type;
    public String video;
    public List<String> files;
}
