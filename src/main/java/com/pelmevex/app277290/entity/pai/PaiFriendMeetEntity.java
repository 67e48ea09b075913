/*
 * Two nested levels: PaiFriendMeetData holds one page's state flags and its cards, and each card
 * is a PaiFriendMeetList. Every field is read and written through a paired getter and setter with
 * no checks. The int flags read 0 when never set, so an answer missing them reads as not VIP,
 * meeting closed, no further page and profile incomplete.
 */
package com.pelmevex.app277290.entity.pai;

import java.util.List;

/** One page of meet cards and the caller's meet state. */
public class PaiFriendMeetEntity {

    public static class PaiFriendMeetData {
        /** 1 when the caller is a VIP (undo allowed). */
        private int login_vip;
        /** 0 when meeting is closed on the site. */
        private int meet_allow;
        /** 1 when another page follows. */
        private int have_more;
        /** 1 when the caller's dating profile is complete. */
        private int is_full;
        /**
         * Null until set rather than an empty list, so a page without cards must be checked before
         * it is iterated.
         */
        private List<PaiFriendMeetList> list;

        public int getLogin_vip() { return login_vip; }
        public void setLogin_vip(int login_vip) { this.login_vip = login_vip; }
        public int getMeet_allow() { return meet_allow; }
        public void setMeet_allow(int meet_allow) { this.meet_allow = meet_allow; }
        public int getHave_more() { return have_more; }
        public void setHave_more(int have_more) { this.have_more = have_more; }
        public int getIs_full() { return is_full; }
        public void setIs_full(int is_full) { this.is_full = is_full; }
        public List<PaiFriendMeetList> getList() { return list; }
        public void setList(List<PaiFriendMeetList> list) { this.list = list; }

        /** One card: a user near the caller. */
        public static class PaiFriendMeetList {
            /**
             * Of the card's fields, user_id, is_vip and gender are ints and read 0 when unset; the
             * rest are text and read null.
             */
            private int user_id;
            private String user_name;
            private String user_avatar;
            private int is_vip;
            private int gender;
            private String age;
            private String height;
            private String education;
            /**
             * Kept as text like age and height, so it is shown as given rather than computed from.
             */
            private String distance;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getUser_name() { return user_name; }
            public void setUser_name(String user_name) { this.user_name = user_name; }
            public String getUser_avatar() { return user_avatar; }
            public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
            public int getIs_vip() { return is_vip; }
            public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
            public int getGender() { return gender; }
            public void setGender(int gender) { this.gender = gender; }
            public String getAge() { return age; }
            public void setAge(String age) { this.age = age; }
            public String getHeight() { return height; }
            public void setHeight(String height) { this.height = height; }
            public String getEducation() { return education; }
            public void setEducation(String education) { this.education = education; }
            public String getDistance() { return distance; }
            public void setDistance(String distance) { this.distance = distance; }
            /** 2: the avatar is a video (a play mark shows). */
            private int user_avatar_type;
            /**
             * Text as given; null when never set.
             */
            private String constellation;
            /** How many users like this one, as shown. */
            private String like_times_total;
            /**
             * Declared after the first getters and setters but part of the same card. An unset
             * avatar type reads 0, not 2, so it does not count as a video.
             */
            public int getUser_avatar_type() { return user_avatar_type; }
            public void setUser_avatar_type(int user_avatar_type) { this.user_avatar_type = user_avatar_type; }
            public String getConstellation() { return constellation; }
            public void setConstellation(String constellation) { this.constellation = constellation; }
            public String getLike_times_total() { return like_times_total; }
            public void setLike_times_total(String like_times_total) { this.like_times_total = like_times_total; }
        }
    }
}
