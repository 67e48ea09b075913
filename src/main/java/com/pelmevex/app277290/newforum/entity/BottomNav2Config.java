/*
 * Mutable format flags for bold, italic, two list kinds, quote and three heading levels, plus a
 * focus flag.
 */
package com.pelmevex.app277290.newforum.entity;

public class BottomNav2Config {
    //是否加粗
    public boolean isBold;
    //是否斜体
    public boolean isItlia;
    //有序列表
    public boolean isOrderedlist;
    //无序列表
    public boolean isUnorderedlist;
    //引用
    public boolean isQuote;
    //H1
    public boolean isH1;
    //H2
    public boolean isH2;
    //H3
    public boolean isH3;

    public boolean hasFocus;

    /**
     * Clears every format flag but sets hasFocus to true, so a reset state still counts as
     * focused.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false;
        isH2 = false;
        isH3 = false;
        hasFocus = true;
    }
}
