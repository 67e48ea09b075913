// Stand-in for an entity of the maker's base library: a service account's template push (showType 101).
package com.qianfanyun.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {
    private String title;
    private String date;
    private String content;
    private String url;
    private List<SettingItem> setting;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<SettingItem> getSetting() { return setting; }
    public void setSetting(List<SettingItem> setting) { this.setting = setting; }

    /** One "label: value" line of the template. */
    public static class SettingItem {
        private String key;
        private String value;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
