/*
 * Holds an int ret, a text string and a ChatPermissionEntity payload behind plain getters and
 * setters. Nothing is defaulted: an unset ret reads 0, unset text or data read null, and callers
 * must check data before using it.
 */
package com.pelmevex.app277290.entity.chat;

import com.qianfanyun.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {

    private int ret;
    private String text;
    private ChatPermissionEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public ChatPermissionEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }


}
