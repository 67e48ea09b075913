package com.pelmevex.app277290.entity;

import com.pelmevex.app277290.entity.home.DatingHomeHeaderEntity;

/** An encounter record: a like between the caller and another user. */
public class MeetRecordListUserEntity {
    private int id;
    private DatingHomeHeaderEntity data;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public DatingHomeHeaderEntity getData() { return data; }
    public void setData(DatingHomeHeaderEntity data) { this.data = data; }
}
