/*
 * Holds an int ret, a text string and a list of ChatMessageData entries. All fields are
 * package-private rather than private, so classes in the same package can read or write them
 * directly without the accessors. Each ChatMessageData stores id, user_id, reply_id, user_name,
 * user_icon, user_gender, user_vip and a user_badges list. It also stores content, img with
 * img_text, from_type and from_id, like_str, direct, is_read and created_at, all unchecked and
 * without defaults.
 */
package com.pelmevex.app277290.entity.chat;

import java.util.List;

public class ChatMessageEntity {

    int ret;
    /**
     * The list is stored and returned by reference, so changes made to it outside this class show
     * through. It is null until set.
     */
    List<ChatMessageData> data;
    String text;

    public int getRet() {
        return ret;
    }

    public List<ChatMessageData> getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ChatMessageData {

        int id;
        int user_id;
        String created_at;
        String user_name;
        /**
         * reply_id reads 0 when unset, and nothing here records whether it was ever assigned.
         */
        int reply_id;

        public int getReply_id() {
            return reply_id;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        String user_icon;
        int user_gender;
        /**
         * user_vip is held as a String while several nearby values are ints, so any comparison on
         * it is done as text.
         */
        String user_vip;
        String content;
        /**
         * user_badges is null until set and is returned by reference, so callers must null-check
         * it before iterating.
         */
        List<String> user_badges;
        String img;
        String img_text;
        /**
         * from_type and from_id are independent ints, and nothing here checks that they are set
         * together.
         */
        int from_type;
        int from_id;
        String like_str;
        String direct;
        /**
         * is_read is an int rather than a boolean, so its setter stores any integer without
         * restriction.
         */
        int is_read;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getUser_vip() {
            return user_vip;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getImg_text() {
            return img_text;
        }

        public int getFrom_type() {
            return from_type;
        }

        public int getFrom_id() {
            return from_id;
        }

        public String getLike_str() {
            return like_str;
        }

        public String getDirect() {
            return direct;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setLike_str(String like_str) {
            this.like_str = like_str;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public List<String> getUser_badges() {
            return user_badges;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }
    }
}
