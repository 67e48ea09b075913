// Stand-in for the maker's base library entity: the head item of a user's home page (user, fans count).
package com.qianfanyun.base.entity.my;

public class PersonHeadItemEntity {
    private String fans;
    private String follows;
    private UserBean user;

    public String getFans() { return fans; }
    public void setFans(String fans) { this.fans = fans; }
    public String getFollows() { return follows; }
    public void setFollows(String follows) { this.follows = follows; }
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }

    public static class UserBean {
        private int uid;
        private String username;
        private String avatar;
        private int is_vip;
        private int gender;
        private int is_followed;
        private String sign;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getIs_vip() { return is_vip; }
        public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public int getIs_followed() { return is_followed; }
        public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
    }
}
