/*
 * Pairs a color string with a selected flag; both are set through the constructor and stay public.
 */
package com.pelmevex.app277290.newforum.entity;

public class ChooseColorEntity {
    /**
     * 是否选中
     */
    public boolean isSelect;
    /**
     * rgb颜色
     */
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
