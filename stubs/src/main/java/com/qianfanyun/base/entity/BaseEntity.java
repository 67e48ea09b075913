// Stand-in for the maker's base library envelope of every server answer.
package com.qianfanyun.base.entity;

/** The server's answer: {@code ret} 0 means success, {@code text} is the message, {@code data} the payload. */
public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
