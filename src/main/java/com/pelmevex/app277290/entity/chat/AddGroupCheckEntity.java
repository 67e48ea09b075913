/*
 * Holds an int ret, a text string and one nested DataEntity, all mutable through getters and
 * setters with no checks or defaults. DataEntity groups gid, group_name, uid, username, is_max,
 * status, reason and time. An unset int reads 0 and an unset string or payload reads null, so a
 * caller reading getData().getStatus() must first check that data was set.
 */
package com.pelmevex.app277290.entity.chat;

public class AddGroupCheckEntity {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing AddGroupCheckEntity. Its int fields
     * read 0 and its String fields read null until their setters run.
     */
    public static class DataEntity {

        private int gid;
        private String group_name;
        private int uid;
        private String username;
        /**
         * is_max and status are plain ints whose values are never checked here, so any integer
         * passed to their setters is stored as it is.
         */
        private int is_max;
        private int status;
        private String reason;
        /**
         * time is kept as an unparsed String, and nothing here validates or converts its format.
         */
        private String time;

        public int getGid() {
            return gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public int getIs_max() {
            return is_max;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setIs_max(int is_max) {
            this.is_max = is_max;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
