// Stand-in for an event of the maker's base library: a contact was picked for a page that passed no callback.
package com.qianfanyun.base.entity.event.my;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class SelectContactsEvent {
    private String tag;
    private int cursorIndex = -1;
    private ContactsDetailEntity entity;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getCursorIndex() { return cursorIndex; }
    public void setCursorIndex(int cursorIndex) { this.cursorIndex = cursorIndex; }
    public ContactsDetailEntity getEntity() { return entity; }
    public void setEntity(ContactsDetailEntity entity) { this.entity = entity; }
}
