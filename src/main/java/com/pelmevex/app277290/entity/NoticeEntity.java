/*
 * Response with a ret code, a text message and nested data holding an int number and a txt string.
 */
package com.pelmevex.app277290.entity;

public class NoticeEntity {

    private int ret;
    private String text;
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Returns an empty string in place of a null text.
        String t = "";
        if (text != null) {
            t = this.text;
        }
        return t;
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * getTxt applies the same null-to-empty rule as getText, so neither String getter in this file
     * returns null, while getData can.
     */
    public static class NoticeEntityData {

        /**
         * number reads 0 when never set.
         */
        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            String t = "";
            if (txt != null) {
                t = this.txt;
            }
            return t;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
