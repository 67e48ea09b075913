/*
 * Response wrapping a ret code, a text message and a DataBean that pairs a count with a list of
 * FriendsEntity entries.
 */
package com.pelmevex.app277290.entity;

import java.util.List;

public class ResultFriendsEntity {
    private int ret;
    private String text;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is a String that is not derived from list, so it can differ from list.size().
         */
        private String count;
        /**
         * list stays null until set, and getList returns that reference as it is.
         */
        private List<FriendsEntity> list;

        public String getCount() {
            return count;
        }

        public List<FriendsEntity> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<FriendsEntity> list) {
            this.list = list;
        }
    }
}
