/*
 * Holds a ret code, a text message and an int data value, read and written only through getters
 * and setters; unset ints stay 0 and text stays null.
 */
package com.pelmevex.app277290.entity;

public class BaseIntEntity {

    private int ret;
    private String text;
    private int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
