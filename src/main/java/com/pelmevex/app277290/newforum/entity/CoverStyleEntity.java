/*
 * Cover option holder with a name, a style number, and selected and enabled flags.
 */
package com.pelmevex.app277290.newforum.entity;

public class CoverStyleEntity {
    public boolean isSelect;
    public boolean isEnable;
    public String name;
    public int style;
}
