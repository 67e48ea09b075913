/*
 * Two static nested beans: PaiFriendRecommendPage holds one page's users and the have_more flag,
 * and each user is a PaiFriendRecommendData. The outer class has no members. All fields go through
 * paired getters and setters with no checks, so ints read 0, and strings and the list read null,
 * when never set.
 */
package com.pelmevex.app277290.entity.pai;

import java.util.List;

/** A page of the dating recommendation list. */
public class PaiFriendRecommendEntity {

    /** One recommended user. */
    public static class PaiFriendRecommendData {
        private int user_id;
        private String user_name;
        private String avatar;
        /** 2: the avatar is a video. */
        private int avatar_type;
        /** 1: the user has a voice introduction. */
        private int have_audio;
        /**
         * age, height and distance are text, null when never set.
         */
        private String age;
        private String height;
        private String distance;
        /**
         * Kept as text, unlike the int flags, so it is shown as given; an unset count is null, not
         * "0".
         */
        private String like_times_total;

        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUser_name() { return user_name; }
        public void setUser_name(String user_name) { this.user_name = user_name; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getAvatar_type() { return avatar_type; }
        public void setAvatar_type(int avatar_type) { this.avatar_type = avatar_type; }
        public int getHave_audio() { return have_audio; }
        public void setHave_audio(int have_audio) { this.have_audio = have_audio; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getLike_times_total() { return like_times_total; }
        public void setLike_times_total(String like_times_total) { this.like_times_total = like_times_total; }
    }

    /** The users of a page, and whether another page follows. */
    public static class PaiFriendRecommendPage {
        /**
         * Null until set, so iterate it only after a null check.
         */
        private List<PaiFriendRecommendData> list;
        /**
         * 1 when another page follows; 0, which is also the value when it was never set, reads as
         * no further page.
         */
        private int have_more;

        public List<PaiFriendRecommendData> getList() { return list; }
        public void setList(List<PaiFriendRecommendData> list) { this.list = list; }
        public int getHave_more() { return have_more; }
        public void setHave_more(int have_more) { this.have_more = have_more; }
    }
}
