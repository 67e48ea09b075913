// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/** The contact list as the server sends it: one group per first letter. */
public class SelectContactsEntity {

    public static class ContactsEntity {
        private String letter = "";
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public String getLetter() { return letter; }
        public void setLetter(String letter) { this.letter = letter; }
        public List<ContactsDetailEntity> getList() { return list; }
        public void setList(List<ContactsDetailEntity> list) { this.list = list; }
    }
}
