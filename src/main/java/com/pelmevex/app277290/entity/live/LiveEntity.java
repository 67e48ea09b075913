/*
 * Plain mutable holder with one getter and setter per field. The room sits in DataEntity and its
 * host in UserEntity inside that, so a reader walks getData().getUser() to reach the host. No
 * method checks or converts a value: each getter returns exactly what its setter stored, and unset
 * fields read null, or 0 for ints.
 */
package com.pelmevex.app277290.entity.live;

/**
 * The server's answer about a host's live room: the room itself ({@code data}), and after a stop
 * the gifts of that live and how many lives the host has had.
 */
public class LiveEntity {

    /**
     * Null until set, and getData() returns it as is, so a caller reaching into the room or its
     * host must check it first.
     */
    private DataEntity data;
    /**
     * Kept as text, not a number, so a caller that needs arithmetic parses it and handles null
     * when only the room was sent.
     */
    private String gift_num;
    /**
     * Text like gift_num, and null whenever the answer carried only the room.
     */
    private String live_num;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    /** A live room: status 1 while it is live, 0 otherwise. */
    public static class DataEntity {
        private int id;
        private String title;
        /**
         * An int defaults to 0, so a room whose status was never set reads as not live.
         */
        private int status;
        private String hot;
        /**
         * An int, unlike hot, which is kept as text.
         */
        private int look_num;
        private String push_url;
        private String music_name;
        private String music_url;
        /**
         * Null until set, like data, so the host needs its own null check.
         */
        private UserEntity user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public int getLook_num() {
            return look_num;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getMusic_name() {
            return music_name;
        }

        public void setMusic_name(String music_name) {
            this.music_name = music_name;
        }

        public String getMusic_url() {
            return music_url;
        }

        public void setMusic_url(String music_url) {
            this.music_url = music_url;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }
    }

    /** The room's host. */
    public static class UserEntity {
        private int uid;
        private String username;
        private String avatar;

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
    }
}
