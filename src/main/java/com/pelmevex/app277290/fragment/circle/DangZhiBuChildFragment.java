/*
 * Lazily loads the module data for one tab of one tribe through DangZhiBuApi.getTabData and hands
 * each response to a pull-refresh recycler view. The tab and tribe ids are stored in the fragment
 * arguments by newInstance and read back in init, so instances need to come from newInstance.
 * Paging combines the view's page counter with a cursors string returned by the server. Each
 * successful response that carries data replaces cursors. refresh resets the page and sets cursors
 * back to "0" before fetching.
 */
package com.pelmevex.app277290.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import network.RetrofitClient;

import java.util.List;

import retrofit2.Call;

import callback.ApiCallback;

import api.DangZhiBuApi;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public int tabId = -1;
    public int tribeId = -1;
    /**
     * Paging cursor sent with every request. It starts at "0" and is overwritten only by
     * successful responses that have data.
     */
    public String cursors = "0";

    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle args = new Bundle();
        args.putInt("tabid", tabId);
        args.putInt("tribe_id", tribeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void init() {
        // The casts unbox the Integer values put in by newInstance, so this relies on those
        // arguments being present.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        // A zero change duration means item updates are applied without a change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Load-more is turned off, so new fetches come only from reload callbacks, and each of
        // those calls loadData with the current page and cursor. addExtraSingleData is left empty,
        // so the adapter adds no extra items.
        recyclerView.setLoadingView(mLoadingView).setEmptyMessage(mContext.getString(R.string.loading_empty)).setLoadMoreEnabled(false).setOnReloadListener(loadType -> reload(loadType)).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> tempDatas, ModuleItemEntity tempData) {

            }
        });
    }

    @Override
    public void lazyLoad() {
        // The loading view shown here is dismissed only in onSuc; the failure paths hand the error
        // code to the recycler view instead.
        mLoadingView.showLoading(false);
        loadData();
    }

    /**
     * loadType is ignored. Reloads differ only in the page and cursor state at the moment they
     * run.
     */
    private void reload(int loadType){
        loadData();
    }

    public final void loadData(){
        // tabId and the page are sent as strings. For example, tabId 3 with getmPage returning 1
        // and a fresh cursor sends "3", "1", "0".
        RetrofitClient.getInstance().create(DangZhiBuApi.class).getTabData(tribeId, "" + tabId, "" + recyclerView.getmPage(), cursors)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int i) {
                        recyclerView.onLoadFailure(i);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity, int i) {
                        recyclerView.onLoadFailure(i);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.onLoadSuccess(moduleDataEntityBaseEntity);
                        // When a response has no data, the previous cursor is kept for the next
                        // request.
                        if(moduleDataEntityBaseEntity.getData()!=null){
                            cursors = moduleDataEntityBaseEntity.getData().getCursors();
                        }
                    }
                });
    }

    /**
     * The page and cursor are reset before the request so that it fetches from the start rather
     * than continuing the old paging.
     */
    public void refresh() {
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }
}
