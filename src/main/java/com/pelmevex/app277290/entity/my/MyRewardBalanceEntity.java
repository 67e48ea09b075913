/*
 * The outer class only namespaces two static nested beans: MyRewardBalanceData for one reward, and
 * UserEntity for its giver, reached through getUser(). Both are mutable, with paired getters and
 * setters and no checks.
 */
package com.pelmevex.app277290.entity.my;

/**
 * Holds {@link MyRewardBalanceData}, a reward (a page is a list of them): who gave how much for
 * which post (sourcetype 1 post, 2 pai, 3 link).
 */
public class MyRewardBalanceEntity {

    public static class MyRewardBalanceData {
        private int id;
        private String amount;
        private String date;
        private String desc;
        /**
         * An int defaults to 0, which matches none of the three listed types, so a reader choosing
         * by type needs a case for a reward whose type was never set.
         */
        private int sourcetype;
        /**
         * The id of the item that sourcetype names; like sourcetype, it reads 0 when never set.
         */
        private int sourceid;
        /**
         * Null until set, as are desc and the other strings.
         */
        private String sourcelink;
        /**
         * Null until set, so the giver needs a null check before its fields are read.
         */
        private UserEntity user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }
    }

    /**
     * A separate type from LiveEntity.UserEntity despite the same simple name; this one also
     * carries is_vip.
     */
    public static class UserEntity {
        private int uid;
        private String username;
        private String avatar;
        /**
         * An int, 0 when never set.
         */
        private int is_vip;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
