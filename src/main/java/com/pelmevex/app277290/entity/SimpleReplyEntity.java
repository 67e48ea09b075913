/*
 * Serializable pair of a ret code and a text message.
 */
package com.pelmevex.app277290.entity;

import java.io.Serializable;

public class SimpleReplyEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances be read back as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 2853156909079475272L;

    int ret;
    String text;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
