/*
 * Plain mutable holder for an int ret, a text string and a UserDataEntity payload, each behind an
 * unchecked getter and setter. An unset ret reads as 0 and unset text or data read as null, so
 * callers must null-check.
 */
package com.pelmevex.app277290.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
