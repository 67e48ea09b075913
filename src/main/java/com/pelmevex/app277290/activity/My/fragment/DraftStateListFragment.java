/*
 * Lists the drafts stored on the device for one state, which a subclass picks through state().
 * initView builds the list view once. Every lazy resume calls refreshData, which rebuilds the
 * shared drafts list from DraftHelper.queryDrafts(state()), hands it to the recycler view, then
 * shows either emptyText() or the content.
 */
package com.pelmevex.app277290.activity.My.fragment;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app277290.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app277290.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import draft.DraftHelper;

/** A page of the drafts screen: the drafts on the device in one state, reloaded each time it shows. */
public abstract class DraftStateListFragment extends BaseLazyFragment {

    protected PullRefreshRecycleView pullRecyclerView;
    protected NewDraftListAdapter adapter;
    /**
     * Passed to the adapter's constructor and later to setData; being final, it is never
     * reassigned, only cleared and refilled in place by refreshData.
     */
    protected final List<NewDraftDelegateEntity> drafts = new ArrayList<>();

    /** The draft state this page lists. */
    protected abstract int state();

    protected abstract String emptyText();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_list;
    }

    @Override
    public void initView() {
        pullRecyclerView = rootView.findViewById(R.id.pull_recyclerView);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dpToPx(getActivity(), 14.0f), true));
        pullRecyclerView.setPullEnabled(false);
        // The cast requires the host activity to be a MyDraftActivity; any other host throws
        // ClassCastException here.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), drafts);
        pullRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        refreshData();
    }

    /** Reads the drafts again and shows them (or the empty note). */
    public void refreshData() {
        // Covers calls made before initView has created the list view; these return without
        // querying any drafts.
        if (pullRecyclerView == null) return;
        drafts.clear();
        for (NewDraftEntity draft : DraftHelper.queryDrafts(state())) {
            drafts.add(new NewDraftDelegateEntity(draft));
        }
        pullRecyclerView.setData(drafts);
        if (drafts.isEmpty()) {
            loadView.showEmpty(emptyText(), false);
        } else {
            loadView.hideLoading();
        }
    }
}
