// Stand-in for an entity of the maker's base library (what a reward is for, handed to the reward screen).
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {
    private int toUid;
    /** 1: a forum thread, 2: a pai post. */
    private int targetType;
    private String targetLink;
    private int targetTid;
    private int targetSource;
    private boolean needUrl;

    public int getToUid() { return toUid; }
    public void setToUid(int toUid) { this.toUid = toUid; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public String getTargetLink() { return targetLink; }
    public void setTargetLink(String targetLink) { this.targetLink = targetLink; }
    public int getTargetTid() { return targetTid; }
    public void setTargetTid(int targetTid) { this.targetTid = targetTid; }
    public int getTargetSource() { return targetSource; }
    public void setTargetSource(int targetSource) { this.targetSource = targetSource; }
    public boolean isNeedUrl() { return needUrl; }
    public void setNeedUrl(boolean needUrl) { this.needUrl = needUrl; }
}
