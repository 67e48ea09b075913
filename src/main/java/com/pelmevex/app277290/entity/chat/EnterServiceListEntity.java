/*
 * Holds an int ret, a text string and a list of DataEntity entries, each with a serviceId, uid,
 * username and avatar. The nested getters for username and avatar turn null into an empty string,
 * while the outer getters return fields as stored. Both classes override toString, and the outer
 * one prints the list through each entry's own toString.
 */
package com.pelmevex.app277290.entity.chat;

import java.util.List;

public class EnterServiceListEntity {

    private int ret;
    private String text;
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenating data calls the list's toString, which prints each DataEntity with its own
        // toString. A null list prints as data=null.
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        private int serviceId;
        private int uid;
        private String username;
        private String avatar;

        public String getAvatar() {
            // A null avatar is returned as "", so callers can pass it on without a null check. The
            // field itself stays null.
            return avatar==null?"":avatar;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username==null?"":username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Reads the fields directly instead of going through the getters, so a null username
            // prints as username='null' even though getUsername returns "".
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
