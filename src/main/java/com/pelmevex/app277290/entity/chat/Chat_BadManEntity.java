/*
 * Holds an int ret, a text string and a nested DataEntity whose only content is an int id.
 * Accessors store and return values unchanged, so a missing data object reads null and a missing
 * id reads 0.
 */
package com.pelmevex.app277290.entity.chat;

public class Chat_BadManEntity {

    private int ret;
    private DataEntity data;
    private String text;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
