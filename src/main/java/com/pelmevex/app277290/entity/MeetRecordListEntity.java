/*
 * Models a visit record with an id, a user wrapper and two display texts for the visit count and
 * the last access. The user's details are not held directly: user is a UserGson whose data field
 * carries a DatingHomeHeaderEntity. Readers therefore go through getUser().getData() and must
 * handle either level being null.
 */
package com.pelmevex.app277290.entity;

import com.pelmevex.app277290.entity.home.DatingHomeHeaderEntity;

/** A footprint: a user one visited (or who visited), how often and when last. */
public class MeetRecordListEntity {
    private int id;
    private UserGson user;
    /** e.g. "访问了3次". */
    private String times_desc;
    /** e.g. "刚刚". */
    private String last_access_desc;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UserGson getUser() { return user; }
    public void setUser(UserGson user) { this.user = user; }
    public String getTimes_desc() { return times_desc; }
    public void setTimes_desc(String times_desc) { this.times_desc = times_desc; }
    public String getLast_access_desc() { return last_access_desc; }
    public void setLast_access_desc(String last_access_desc) { this.last_access_desc = last_access_desc; }

    /**
     * This extra wrapper puts the profile one object deeper than in MeetRecordListUserEntity,
     * which holds DatingHomeHeaderEntity directly.
     */
    public static class UserGson {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() { return data; }
        public void setData(DatingHomeHeaderEntity data) { this.data = data; }
    }
}
