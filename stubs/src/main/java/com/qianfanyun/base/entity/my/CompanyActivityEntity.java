// Stand-in for the maker's base library entity: a user's home page (head modules, top item, tabs and the viewer's relation).
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class CompanyActivityEntity {
    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public static class DataEntity {
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private ExtItemEntity ext;
        private int is_follow;

        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public ExtItemEntity getExt() { return ext; }
        public void setExt(ExtItemEntity ext) { this.ext = ext; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
    }

    public static class ExtItemEntity {
        private int in_her_blacklist;
        private int in_blacklist;
        private List<TabsBean> tabs;
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        private int is_join_meet;
        private int is_logoff;
        private String remark_name;
        private UserInfo user;
        private PrivacyEntity home_page_privacy;
        private ShareBean share;

        public int getIn_her_blacklist() { return in_her_blacklist; }
        public void setIn_her_blacklist(int v) { in_her_blacklist = v; }
        public int getIn_blacklist() { return in_blacklist; }
        public void setIn_blacklist(int v) { in_blacklist = v; }
        public List<TabsBean> getTabs() { return tabs; }
        public void setTabs(List<TabsBean> tabs) { this.tabs = tabs; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int v) { is_follow = v; }
        public int getIs_be_followed() { return is_be_followed; }
        public void setIs_be_followed(int v) { is_be_followed = v; }
        public int getIs_service_account() { return is_service_account; }
        public void setIs_service_account(int v) { is_service_account = v; }
        public int getIs_user() { return is_user; }
        public void setIs_user(int v) { is_user = v; }
        public int getIs_join_meet() { return is_join_meet; }
        public void setIs_join_meet(int v) { is_join_meet = v; }
        public int getIs_logoff() { return is_logoff; }
        public void setIs_logoff(int v) { is_logoff = v; }
        public String getRemark_name() { return remark_name; }
        public void setRemark_name(String v) { remark_name = v; }
        public UserInfo getUser() { return user; }
        public void setUser(UserInfo user) { this.user = user; }
        public PrivacyEntity getHome_page_privacy() { return home_page_privacy; }
        public void setHome_page_privacy(PrivacyEntity v) { home_page_privacy = v; }
        public ShareBean getShare() { return share; }
        public void setShare(ShareBean share) { this.share = share; }

        public static class TabsBean {
            private int type;
            private String name;
            private String url;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }

        public static class UserInfo {
            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getHx_id() { return hx_id; }
            public void setHx_id(String hx_id) { this.hx_id = hx_id; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
        }

        public static class ShareBean {
            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getPic() { return pic; }
            public void setPic(String pic) { this.pic = pic; }
            public String getDirect() { return direct; }
            public void setDirect(String direct) { this.direct = direct; }
        }
    }
}
