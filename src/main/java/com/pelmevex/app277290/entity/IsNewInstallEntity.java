/*
 * Response holding a ret code, a text message and a nested Data with one int is_new_install value.
 */
package com.pelmevex.app277290.entity;

public class IsNewInstallEntity {

    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    int ret;
    String text;
    Data data;

    public Data getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Data is a static nested class, and is_new_install reads 0 when never set.
     */
    public static class Data {

        int is_new_install;

        public int getIs_new_install() {
            return is_new_install;
        }

        public void setIs_new_install(int is_new_install) {
            this.is_new_install = is_new_install;
        }
    }
}
