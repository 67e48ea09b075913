/*
 * Serializable pair of a title and an untyped param, both set by the constructor and replaceable
 * through setters.
 */
package com.pelmevex.app277290.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {

    private String title;

    /**
     * param is declared as Object, so callers must cast it back to the type they stored.
     */
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
