/*
 * Holds the values of one reward: int type, fid, target_id, reward_type and uid, plus desc,
 * descplaceholder and target_url strings, each with a plain getter and setter.
 */
package com.pelmevex.app277290.entity;

public class JsRewardEntity {

    /**
     * Every int field reads 0 when unset, so a caller cannot tell a missing value from an explicit
     * 0.
     */
    private int type;
    private String desc;
    /**
     * descplaceholder and desc are separate strings; nothing here falls back from one to the
     * other, and both can be null.
     */
    private String descplaceholder;
    private String target_url;
    private int fid;
    private int target_id;
    private int reward_type;
    /**
     * uid is an int here, while FriendsEntity stores uid as a String, so the two need converting
     * before they can be compared.
     */
    private int uid;

    public String getDesc() {
        return desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public int getFid() {
        return fid;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescplaceholder(String descplaceholder) {
        this.descplaceholder = descplaceholder;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
