/*
 * Loads a paged module list for one tab into a pull-to-refresh list, starting only when the
 * lazy-loading base fragment calls onLazyLoad. fetchActiveData asks the QfPullRefreshRecycleView
 * which page to request and hands the result back to it, so paging state lives in that view.
 * Refresh, load-more and scrollToTopAndRefresh all go through that same call. Bus events update
 * single items of activeAdapter.
 */
package com.pelmevex.app277290.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app277290.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app277290.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtils;

import event.ActiveUpdateEvent;

import network.RetrofitClient;

import retrofit2.Call;

import callback.ApiCallback;

import api.PaiApi;

public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    /**
     * Adapter bound to the pull-refresh list, built with that list's recycled view pool and layout
     * manager.
     */
    public PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Read from the "tab_id" argument in onLazyLoad and sent with every request.
     */
    public int tabId = 0;
    /**
     * Target of bus updates and the footer reset; those calls are skipped while it is null.
     */
    public Pai24hActiveAdapter activeAdapter;

    /**
     * Stores tabId in the arguments so onLazyLoad can read it back.
     */
    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pai24hactive;
    }

    /**
     * Left empty; setup happens in onLazyLoad.
     */
    @Override
    public void init() {

    }

    /**
     * The list and its listener are set up before the first fetch, and tabId is read before
     * fetchActiveData sends it.
     */
    @Override
    public void onLazyLoad() {
        MyApplication.getBus().register(this);
        setupRecyclerView();
        tabId = getArguments().getInt("tab_id");
        loadingView.showLoading(false);
        fetchActiveData();
    }

    /**
     * onAfter runs for every outcome, so finishRefresh ends the refresh on success and on failure;
     * onSuc and onOtherRet dismiss loadingView, onFail does not.
     */
    public final void fetchActiveData() {
        RetrofitClient.getInstance().create(PaiApi.class).getActiveList(recyclerView.getmPage(), tabId)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        loadingView.dismissLoadingView();
                        recyclerView.loadSuccess(data);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        loadingView.dismissLoadingView();
                        recyclerView.loadFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.loadFailed(code);
                    }

                    @Override
                    public void onAfter() {
                        recyclerView.finishRefresh();
                    }
                });
    }

    public final void setupRecyclerView() {

        // A change duration of 0 means changed items are redrawn without a change animation.
        if(recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0L);
        }

        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.bindAdapter(delegateAdapter);

        // The type argument is not used: refresh and load-more both call fetchActiveData, and the
        // page requested is whatever recyclerView.getmPage() returns at that moment.
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int type) {
                fetchActiveData();
            }
        });
        recyclerView.setLoadingView(loadingView);
    }

    /**
     * Unregisters from the bus registered in onLazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Acts only when the event reports an update and activeAdapter is set; the item is passed by
     * the event's key and value.
     */
    public void onEventMainThread(ActiveUpdateEvent event) {
        LogUtils.e("onEventMainThread", "24 active: "+event.isUpdate());
        if (event.isUpdate() && activeAdapter != null) {
            activeAdapter.updateItem(event.getKey(), event.getValue());
        }
    }

    /**
     * Scrolls up and then reloads. When the first visible position is past 20, the list first
     * jumps to 20, so the smooth scroll covers at most 20 items: from position 150 it jumps to 20
     * and then scrolls to 0.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);

            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // The no-argument Handler posts to the calling thread's looper, and the reload runs
            // 1000 ms later; resetPage comes before fetchActiveData, so the request uses the page
            // after the reset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activeAdapter != null) {
                        activeAdapter.setFooterState(5);
                    }
                    recyclerView.resetPage();
                    fetchActiveData();
                }
            }, 1000);
        }
    }
}
