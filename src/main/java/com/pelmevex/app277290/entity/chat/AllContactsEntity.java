/*
 * Holds a letter string, an isLetter flag that defaults to false, and a ContactsDetailEntity.
 * Nothing ties the three together, so callers must set the flag to match what they store.
 */
package com.pelmevex.app277290.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    String letter;
    boolean isLetter = false;
    ContactsDetailEntity contactsDetailEntity;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public String getLetter() {
        // Maps a null letter to the empty string so callers can compare or display it without a
        // null check. The getter in GroupAllContactsEntity does not do this.
        return letter==null?"":letter;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

}
