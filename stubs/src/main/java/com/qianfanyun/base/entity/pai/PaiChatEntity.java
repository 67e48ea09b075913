// Stand-in for the maker's base library entity: the greeting message the server built for a say-hi.
package com.qianfanyun.base.entity.pai;

public class PaiChatEntity {

    public static class PaiChatData {
        private int uid;
        private String username;
        private String avatar;
        private String message;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
