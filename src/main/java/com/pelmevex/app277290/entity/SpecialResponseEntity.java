/*
 * Generic response with public code, msg and a data payload of type T.
 */
package com.pelmevex.app277290.entity;

public class SpecialResponseEntity<T> {
    public int code;
    public T data;
    public String msg;
}
