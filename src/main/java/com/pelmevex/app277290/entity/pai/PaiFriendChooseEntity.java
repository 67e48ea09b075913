package com.pelmevex.app277290.entity.pai;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/** A page of users who like / are liked by a user on the dating pages. */
public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
        private List<MakeFriendsData.Liker> list;
        private int count;

        public List<MakeFriendsData.Liker> getList() { return list; }
        public void setList(List<MakeFriendsData.Liker> list) { this.list = list; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
