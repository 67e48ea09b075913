// Stand-in for a database model of the maker's dbhelper library (a greenDAO entity).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A draft kept on the device: whose (uid), what kind (type 1 forum post), how far it got (state 0 being written, 1 being published, 3 failed or cancelled, with the reason), the post as JSON, and for a "pai" draft the id of its Pai_PublishEntity (pid). */
public class MyDraftEntity implements Serializable {
    private Long id;
    private String uid;
    private Integer type;
    private Integer state;
    private String title;
    private String publishJson;
    private String reason;
    private Long pid;
    private Long time;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getState() { return state; }
    public void setState(Integer state) { this.state = state; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPublishJson() { return publishJson; }
    public void setPublishJson(String publishJson) { this.publishJson = publishJson; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
}
