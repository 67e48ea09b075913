/*
 * Holds an int ret, a text string and a GroupCanCreateData payload of three ints, max, now and
 * limit, all behind plain getters and setters. getData returns null until a payload is set.
 */
package com.pelmevex.app277290.entity.chat;

public class GroupCanCreateEntity {

    private int ret;
    private String text;
    private GroupCanCreateData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public GroupCanCreateData getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(GroupCanCreateData data) {
        this.data = data;
    }

    public static class GroupCanCreateData {

        /**
         * The three ints are stored independently, and no relation between them is enforced. Each
         * reads 0 until set, so comparing now against max on an empty payload compares 0 with 0.
         */
        private int max;
        private int now;
        private int limit;

        public int getMax() {
            return max;
        }

        public int getNow() {
            return now;
        }

        public int getLimit() {
            return limit;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setNow(int now) {
            this.now = now;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
