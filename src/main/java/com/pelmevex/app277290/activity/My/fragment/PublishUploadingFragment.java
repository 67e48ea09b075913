/*
 * Lists the drafts in the publishing state. Besides the reload on every resume, it reloads on each
 * UpdateDraftEvent received from the app bus while it is registered.
 */
package com.pelmevex.app277290.activity.My.fragment;

import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;

import com.pelmevex.app277290.MyApplication;

import draft.DraftManager;

/** Posts being sent; the list follows the sending task (UpdateDraftEvent). */
public class PublishUploadingFragment extends DraftStateListFragment {

    @Override
    protected int state() {
        return DraftManager.STATE_PUBLISHING;
    }

    @Override
    protected String emptyText() {
        return "没有正在发送的内容";
    }

    @Override
    public void initView() {
        super.initView();
        // Registered after super.initView, so a refreshData started by an event finds the list
        // view already built; it is unregistered in onDestroy.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateDraftEvent event) {
        refreshData();
    }
}
