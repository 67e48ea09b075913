/*
 * The outer class only namespaces PaiFriendChooseData, a mutable bean whose getters return what
 * the setters stored. Its two documented int flags read 0 when never set, so an answer lacking
 * them counts as not liked yet and not already paired.
 */
package com.pelmevex.app277290.entity.pai;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/** The answer to liking or skipping a card. */
public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
        /** 1 when the other user had already liked the caller. */
        private int like_yet;
        /** 1 when the two were already a pair before this choice. */
        private int is_like_both;
        private String like_name;
        private int uid;
        private String user_icon;
        /**
         * An int, 0 when never set.
         */
        private int is_join;
        /**
         * age, distance and height are kept as text, so they are shown or parsed as given; each is
         * null when never set.
         */
        private String age;
        private String distance;
        private String height;

        public int getLike_yet() { return like_yet; }
        public void setLike_yet(int like_yet) { this.like_yet = like_yet; }
        public int getIs_like_both() { return is_like_both; }
        public void setIs_like_both(int is_like_both) { this.is_like_both = is_like_both; }
        public String getLike_name() { return like_name; }
        public void setLike_name(String like_name) { this.like_name = like_name; }
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUser_icon() { return user_icon; }
        public void setUser_icon(String user_icon) { this.user_icon = user_icon; }
        public int getIs_join() { return is_join; }
        public void setIs_join(int is_join) { this.is_join = is_join; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
    }
}
