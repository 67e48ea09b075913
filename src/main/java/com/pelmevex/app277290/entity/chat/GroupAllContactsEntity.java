/*
 * Holds a ContactsDetailEntity, a letter string and an isLetter flag that defaults to false, each
 * set independently by callers. Unlike the getter in AllContactsEntity, getLetter returns the
 * field unchanged, so it can be null.
 */
package com.pelmevex.app277290.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class GroupAllContactsEntity {

    ContactsDetailEntity contactsDetailEntity;
    String letter;
    boolean isLetter = false;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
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
