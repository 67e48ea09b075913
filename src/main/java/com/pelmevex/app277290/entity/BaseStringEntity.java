/*
 * Holds a ret code, a text message and a String data value; unlike BaseResultEntity, getText here
 * returns null unchanged when unset.
 */
package com.pelmevex.app277290.entity;

public class BaseStringEntity {

    private int ret;
    private String text;
    private String data;

    public String getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
