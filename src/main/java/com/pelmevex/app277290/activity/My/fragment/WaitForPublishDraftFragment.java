/*
 * Supplies the editing-state page of the drafts screen; all loading and display come from
 * DraftStateListFragment.
 */
package com.pelmevex.app277290.activity.My.fragment;

import draft.DraftManager;

/** Drafts still being written. */
public class WaitForPublishDraftFragment extends DraftStateListFragment {

    @Override
    protected int state() {
        return DraftManager.STATE_EDITING;
    }

    @Override
    protected String emptyText() {
        return "没有待发布的草稿";
    }
}
