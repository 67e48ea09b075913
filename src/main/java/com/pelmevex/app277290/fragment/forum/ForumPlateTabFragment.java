/*
 * Shows one tab of a forum board as a paged feed. newInstance stores the board id, tab id, the
 * tab's position, its thread type and its sort in arguments. initViews reads them back, builds the
 * feed adapter on the pull-to-refresh list and joins the app bus, and initData starts the first
 * refresh. The list's reload listener calls loadPage, which reads typeId and sortId as they are at
 * that moment. So the event handlers only change those fields and call refresh. The bus
 * registration from initViews is undone in onDestroy.
 */
package com.pelmevex.app277290.fragment.forum;

import android.os.Bundle;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app277290.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import callback.ApiCallback;
import event.ForumRefreshEvent;
import event.RefreshDoneEvent;
import event.TypeSelectEvent;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * One thread tab of a forum board (ForumPlatePagerAdapter): the tab's threads as feed modules,
 * page by page. It loads again from page 1 when the board is pulled while it shows (then posts
 * {@link RefreshDoneEvent}), when a sort is picked for its place, and when a thread type is picked.
 */
public class ForumPlateTabFragment extends BaseFragment {

    public QfPullRefreshRecycleView recyclerView;
    public InfoFlowDelegateAdapter adapter;
    public String fid;
    public int tabId;
    public int position;
    public int typeId;
    public int sortId;
    /**
     * Set only by a board pull aimed at this tab. RefreshDoneEvent then follows that load, and not
     * paging or other refreshes.
     */
    private boolean refreshFromBoard;

    public static ForumPlateTabFragment newInstance(String fid, int tabId, int position, int typeId, int sortId) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putInt("tab_id", tabId);
        args.putInt("position", position);
        args.putInt("type_id", typeId);
        args.putInt("sort_id", sortId);
        ForumPlateTabFragment fragment = new ForumPlateTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_tab;
    }

    @Override
    public void initViews() {
        // requireArguments throws if the fragment was made without arguments, for example without
        // newInstance.
        Bundle args = requireArguments();
        fid = args.getString("fid");
        tabId = args.getInt("tab_id");
        position = args.getInt("position");
        typeId = args.getInt("type_id");
        sortId = args.getInt("sort_id");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter shares the list's recycled view pool and layout manager.
        adapter = new InfoFlowDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        // The empty-list text reads "no posts yet"; every reload request from the list goes
        // through loadPage.
        recyclerView.setLoadingView(loadingView).setEmptyMessage("还没有帖子").setLoadMoreEnabled(true)
                .setOnReloadListener(loadType -> loadPage()).setAdapter(adapter);
        // The check keeps a repeated initViews from registering this fragment a second time.
        if (!MyApplication.getBus().isRegistered(this)) MyApplication.getBus().register(this);
    }

    @Override
    public void initData() {
        loadingView.showLoading();
        recyclerView.refresh();
    }

    /** Asks for the page the list is at, with the tab's type and sort. */
    public void loadPage() {
        // The page number comes from the list itself, so one call serves both the first page after
        // a refresh and later pages; the last argument is always null here.
        RetrofitClient.getInstance().create(ForumApi.class).getPlateData(recyclerView.getmPage(), typeId, fid, tabId, sortId, null)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (recyclerView == null) return;
                        loadingView.dismissLoadingView();
                        recyclerView.onLoadSuccess(entity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // A non-success ret and a transport failure both reach onLoadFailure, with
                        // the server's ret or the HTTP code.
                        if (recyclerView != null) recyclerView.onLoadFailure(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        if (recyclerView != null) recyclerView.onLoadFailure(code);
                    }

                    @Override
                    public void onAfter() {
                        // The flag is reset before posting, so one board pull yields one
                        // RefreshDoneEvent.
                        if (refreshFromBoard) {
                            refreshFromBoard = false;
                            MyApplication.getBus().post(new RefreshDoneEvent());
                        }
                    }
                });
    }

    /** Back to the top and load again (the board's toolbar tapped twice). */
    public void scrollToTopAndRefresh() {
        if (recyclerView == null) return;
        recyclerView.getRecycleView().scrollToPosition(0);
        recyclerView.refresh();
    }

    public void onEvent(ForumRefreshEvent event) {
        // A non-negative sortId means a sort was picked, and it applies only to the tab at that
        // position. Otherwise the event is a board pull, and it applies only to the tab with that
        // tabId. Example: sortId 2 with position 1 sets sortId to 2 only in the tab made with
        // position 1. sortId -1 with tabId 7 marks refreshFromBoard and refreshes only the tab
        // whose id is 7.
        if (event.getSortId() >= 0) {
            if (event.getPosition() != position) return;
            sortId = event.getSortId();
        } else if (event.getTabId() != tabId) {
            return;
        } else {
            refreshFromBoard = true;
        }
        // refresh goes back to page 1, and loadPage picks up the new sortId.
        if (recyclerView != null) recyclerView.refresh();
    }

    public void onEvent(TypeSelectEvent event) {
        // Every registered tab receives this event. Picking the type a tab already shows does
        // nothing there; any other type replaces its typeId and reloads it.
        if (event.getTypeId() == typeId) return;
        typeId = event.getTypeId();
        if (recyclerView != null) recyclerView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        MyApplication.getBus().unregister(this);
    }
}
