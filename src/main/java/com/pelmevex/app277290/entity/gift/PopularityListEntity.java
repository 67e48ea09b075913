/*
 * Models a popularity ranking as a list of Item rows plus one Mine object for the viewer. Item
 * carries a numeric rank, user id, vip flag and count. Mine keeps its count as a String and adds a
 * head image, a text and a url. The list starts empty and mine starts null, so code reading
 * getMine must check for null.
 */
package com.pelmevex.app277290.entity.gift;

import java.util.ArrayList;
import java.util.List;

/** A popularity list: the givers by rank, and the signed-in user's own line for the summary bar. */
public class PopularityListEntity {

    /** One giver. */
    public static class Item {
        /**
         * rank is stored as given; nothing here sorts the list by it, so row order is whatever
         * order the list was set in.
         */
        private int rank;
        private int user_id;
        private String username;
        private String avatar;
        private int vip;
        private int num;

        public int getRank() { return rank; }
        public void setRank(int rank) { this.rank = rank; }
        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getVip() { return vip; }
        public void setVip(int vip) { this.vip = vip; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
    }

    /** The caller's line: score, avatar, text (or the signed-out prompt), vip, and the rules page. */
    public static class Mine {
        /**
         * num is a String here while Item.num is an int, so comparing the viewer's count with a
         * row's count needs a conversion, which fails on non-numeric text.
         */
        private String num;
        private String head;
        private String text;
        private int vip;
        private String url;

        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getHead() { return head; }
        public void setHead(String head) { this.head = head; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public int getVip() { return vip; }
        public void setVip(int vip) { this.vip = vip; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    /**
     * The empty ArrayList keeps getList non-null on a fresh object; setList replaces it with the
     * caller's list, which may be null.
     */
    private List<Item> list = new ArrayList<>();
    private Mine mine;

    public List<Item> getList() { return list; }
    public void setList(List<Item> list) { this.list = list; }
    public Mine getMine() { return mine; }
    public void setMine(Mine mine) { this.mine = mine; }
}
