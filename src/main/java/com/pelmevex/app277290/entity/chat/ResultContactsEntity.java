/*
 * Holds a contacts result in ContactsDataEntity as two lists of ContactsDetailEntity, fixed and
 * list.
 */
package com.pelmevex.app277290.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity {
    public static class ContactsDataEntity {
        /**
         * Both lists start empty, so the getters return non-null until a setter passes null;
         * setters store the given list itself, not a copy.
         */
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() { return fixed; }
        public void setFixed(List<ContactsDetailEntity> fixed) { this.fixed = fixed; }
        public List<ContactsDetailEntity> getList() { return list; }
        public void setList(List<ContactsDetailEntity> list) { this.list = list; }
    }
}
