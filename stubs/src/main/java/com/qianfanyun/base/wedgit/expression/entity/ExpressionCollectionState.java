// Stand-in for an entity of the maker's base library: whether a picture is among the user's collected expressions.
package com.qianfanyun.base.wedgit.expression.entity;

public class ExpressionCollectionState {
    /** 0 not collected, 1 collected. */
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
