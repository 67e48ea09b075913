// Stand-in for a database model of the maker's dbhelper library (a greenDAO entity).
package com.wangjing.dbhelper.model;

/** A forum-post draft: a MyDraftEntity row, seen by the new publisher (its id is the draft id). */
public class NewDraftEntity extends MyDraftEntity {

    public Long getDraftId() {
        return getId();
    }

    public void setDraftId(Long draftId) {
        setId(draftId);
    }
}
