package com.pelmevex.app277290.entity.login;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * The server's answer to a carrier token: the account of the phone (user), or, for a phone with no
 * account, the record that registration completes (umeng_record_id) and the phone.
 */
public class OneClickLoginEntity {
    private UserDataEntity user;
    private String umeng_record_id;
    private String phone;

    public UserDataEntity getUser() { return user; }
    public void setUser(UserDataEntity user) { this.user = user; }
    public String getUmeng_record_id() { return umeng_record_id; }
    public void setUmeng_record_id(String umeng_record_id) { this.umeng_record_id = umeng_record_id; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
