/*
 * Holds a ret code and a text message with no payload.
 */
package com.pelmevex.app277290.entity;

public class BaseResultEntity {

    private int ret;
    private String text;

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Returns an empty string instead of null when text was never set, so callers can use the
        // result directly.
        String t = "";
        if (text != null) {
            t = this.text;
        }
        return t;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
