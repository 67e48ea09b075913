/*
 * Holds an int ret, a text string and a list of ChatCommentMessageData entries, each of which can
 * carry a CommonUserEntity and one PostAttacheEntity. References run only downward: the outer
 * object holds the list, each entry holds its user and attachment, and no type points back to its
 * container. Every field is set and read through plain getters and setters that store and return
 * the given reference with no defaults or checks. As a result, unset ints read 0, unset references
 * read null, and a missing list stays null rather than empty.
 */
package com.pelmevex.app277290.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    private int ret;
    private String text;
    /**
     * getData returns this same list object, so a caller's changes to it show up in this entity.
     * It can be null.
     */
    private List<ChatCommentMessageData> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    /**
     * Static nested type for one entry. The ints is_read and show_type default to 0 and are stored
     * unchecked, and created_at stays a raw string with no date parsing.
     */
    public static class ChatCommentMessageData {

        private int id;
        private String created_at;
        private String desc;
        private String direct;
        private int is_read;

        private CommonUserEntity user;
        private String post_title;
        private String content;
        private String quote_content;
        /**
         * The attachment is null when never set, so callers need a null check before reading its
         * URLs or size.
         */
        private PostAttacheEntity post_attach;
        private int show_type;

        public int getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getIs_read() {
            return is_read;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getContent() {
            return content;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }


    }

    /**
     * Static nested type declared at the outer level rather than inside ChatCommentMessageData, so
     * code can build an attachment on its own and set it into any entry.
     */
    public static class PostAttacheEntity{

        /**
         * aid and type are plain ints, and type is not limited to any set of values here.
         */
        private int aid;
        private int type;
        /**
         * The three URL strings are stored independently. Nothing requires any of them to be
         * present, and each may be null.
         */
        private String origin_url;
        private String thumb_url;
        private String play_url;
        /**
         * width, height and length are raw ints with no unit or range checks, and a missing value
         * reads 0. Any math such as width / height must therefore handle a height of 0 first.
         */
        private int width;
        private int height;
        private int length;

        public int getAid() {
            return aid;
        }

        public int getType() {
            return type;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getLength() {
            return length;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
