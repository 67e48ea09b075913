/*
 * Mutable text formatting state: a font size, a color string, and boolean flags for style,
 * alignment and list kind.
 */
package com.pelmevex.app277290.newforum.entity;

public class BottomNavConfig {
    /**
     * 字体大小
     */
    public int fontSize = 3;
    /**
     * 颜色
     */
    public String color;
    /**
     * 是否加重
     */
    public boolean isBold;
    /**
     * 是否斜体
     */
    public boolean isItlia;
    /**
     * 是否有下滑线
     */
    public boolean isUnderline;
    /**
     * 是否有删除线
     */
    public boolean isStrikethrough;
    /**
     * 是否居左展示
     */
    public boolean isLeft;
    /**
     * 是否居中展示
     */
    public boolean isCenter;
    /**
     * 是否居右展示
     */
    public boolean isRight;
    /**
     * 是否有序列表
     */
    public boolean isOrderedlist;
    /**
     * 是否无序列表
     */
    public boolean isunorderedlist;

    /**
     * Clears only the boolean flags. fontSize keeps its current value, which starts at 3, and
     * color is left unchanged, so a reset does not restore size or color.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
