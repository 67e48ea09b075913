/*
 * Holds an int ret, a text string and a list of ChatFriendData entries. The outer getters never
 * return null: getText turns null into an empty string and getData turns null into a new empty
 * list. The getters of the nested ChatFriendData return fields exactly as stored. ChatFriendData
 * is a plain holder for id, user_id, user_name, user_icon, user_gender, title, content, is_read
 * and a created_at string.
 */
package com.pelmevex.app277290.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatFriendEntity {

    private int ret;
    private String text;
    private List<ChatFriendData> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Null text becomes an empty string, so if text was never set, getText() returns "" and
        // length() or equals() can be called on the result directly.
        return text==null?"":text;
    }

    public List<ChatFriendData> getData() {
        // When data is null, each call builds a fresh ArrayList and does not store it, so items
        // added to that list are lost unless it is passed to setData. When data is set, the stored
        // list itself is returned.
        return data == null ? new ArrayList<ChatFriendData>() : data;
    }


    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<ChatFriendData> data) {
        this.data = data;
    }

    /**
     * Static nested type with no defaults: ints read 0 and strings read null until set, and its
     * getters do none of the null mapping that the outer class does.
     */
    public static class ChatFriendData {

        private int id;
        private int user_id;
        private String created_at;
        private String user_name;
        private String user_icon;
        private int user_gender;
        private String title;
        private String content;
        private int is_read;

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

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
