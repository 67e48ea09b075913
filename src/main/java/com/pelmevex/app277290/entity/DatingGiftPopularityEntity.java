package com.pelmevex.app277290.entity;

import java.util.List;

/** A page of the gift popularity ranking and the caller's own line. */
public class DatingGiftPopularityEntity {
    private List<DatingRankEntity> list;
    private UserSend user_send;

    public List<DatingRankEntity> getList() { return list; }
    public void setList(List<DatingRankEntity> list) { this.list = list; }
    public UserSend getUser_send() { return user_send; }
    public void setUser_send(UserSend user_send) { this.user_send = user_send; }
}
