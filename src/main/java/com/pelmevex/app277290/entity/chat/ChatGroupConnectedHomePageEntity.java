/*
 * Holds an int ret, a text string, a DataEntity that wraps a list of GroupChatDataList items, an
 * optional Affair and an int hasaffair. The affair reference and the hasaffair int are separate
 * fields, so nothing keeps them in step: hasaffair can hold any value while affair is null.
 * GroupChatDataList and Affair both override toString to print every field, which makes their
 * contents readable in logs. The outer class and DataEntity do not, so printing them shows only
 * the default class name and hash code.
 */
package com.pelmevex.app277290.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {

    private int ret;
    private DataEntity data;
    private String text;
    private Affair affair;
    /**
     * hasaffair is never derived from affair, so whoever fills this object must set both together.
     */
    private int hasaffair;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public Affair getAffair() {
        return affair;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }


    public static class DataEntity {
        /**
         * list is public as well as having accessors, so code can bypass getList and setList. It
         * stays null until assigned.
         */
        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        /**
         * Nested inside DataEntity, so code outside this class refers to it as
         * ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList.
         */
        public static class GroupChatDataList {
            @Override
            public String toString() {
                // Builds the text by concatenating the fields in a fixed order, with each String
                // field inside single quotes. A null string prints as 'null' inside them, so an
                // unset name gives name='null'.
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }

            private int gid;
            private String eid;
            private String name;
            private String desc;
            private String cover;
            /**
             * relate is a plain int with no checks and reads 0 when unset.
             */
            private int relate;

            public int getGid() {
                return gid;
            }

            public String getEid() {
                return eid;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCover() {
                return cover;
            }

            public int getRelate() {
                return relate;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }
        }


    }

    /**
     * Static nested type. level, exp and gold are ints with no range checks, and an unset one
     * reads 0, which toString prints as it is.
     */
    public static class Affair {

        private String title;
        private String desc;
        private String link;
        private int level;
        private String levelname;
        private int exp;
        private int gold;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        @Override
        public String toString() {
            // Prints all seven fields in a fixed order and quotes the four strings. A null string
            // appears as 'null', so an unset link gives link='null'.
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }
}
