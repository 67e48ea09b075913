/*
 * Shows a paged list of home activity modules as a column fragment, loading pages from InfoFlowApi
 * into a HomeActivityAdapterNew on a RecyclerView laid out by a VirtualLayoutManager. Setup waits
 * until the user first sees the fragment: onFirstUserVisible registers on the event bus, creates
 * the cache, builds views and listeners, then calls loadInitialData. Every load goes through
 * fetchPageData, whether it comes from swipe refresh, retry, load-more, a tab event or
 * back-to-top. That method shares page, lastTime, loading, hasMore and call with the listeners.
 * Refresh paths call resetPaging first, so the request starts again at page 1 with cursor "0", and
 * the first page's data is written to the cache under cacheKey.
 */
package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.home.HomeActivitysEntity;
import com.pelmevex.app277290.fragment.adapter.HomeActivityAdapterNew;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.util.ValueUtils;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtils;

import network.RetrofitClient;

import cache.CacheUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.InfoFlowApi;

import event.TabRefreshEvent;

import preloader.LoadMoreCallback;

public class MultiHomeActivityFragment extends BaseColumnFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    public static final int FIRST_PAGE = 1;
    /**
     * Number of the next page to request; the success handler adds one after each page it appends.
     */
    public int page = FIRST_PAGE;
    public CacheUtil cache;
    public HomeActivityAdapterNew adapter;
    /**
     * Starts true and is set again by each fetch; the load-more callback returns it from isLoading
     * while a request is running.
     */
    public boolean loading = true;
    public String cacheKey;
    public VirtualLayoutManager layoutManager;
    /**
     * Paging cursor sent with each request; replaced by the cursors value of each successful
     * response and reset to "0" by resetPaging.
     */
    public String lastTime = "0";
    /**
     * Cleared when a successful response has no top, head or feed items; the load-more callback
     * returns it from hasMore.
     */
    public boolean hasMore = true;

    /**
     * Packs the arguments into a Bundle under fixed keys; initViews later reads "page" and
     * "last_time" back from it.
     */
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean isInChannel, String city,
            int page, String lastTime, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        bundle.putString("city", city);
        bundle.putInt("page", page);
        bundle.putString("last_time", lastTime);
        return newInstanceWithArgs(bundle);
    }

    public static MultiHomeActivityFragment newInstanceWithArgs(Bundle bundle) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentHeight() {
        // The field is null before the views are bound, so the reported height is 0 then.
        if(swiperefreshlayout == null){
            return 0;
        }
        return swiperefreshlayout.getMeasuredHeight();
    }

    @Override
    public void onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        LogUtils.e("MultiHomeActivityFragment", "onFirstUserVisible");
        loadingView.showLoading(false);
        cache = CacheUtil.getInstance(context);
        // initViews must run before loadInitialData because it sets cacheKey and creates the
        // adapter that the response handler writes into.
        initViews();
        bindListeners();
        loadInitialData();
    }
    /**
     * Handle of the most recent request, kept so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    /**
     * The id, channelId, pageNum and cursor arguments go straight into the API call, but the
     * response handlers below compare the field page, not pageNum, to decide whether this was the
     * first page.
     */
    public final void fetchPageData(int id, final int channelId, String city, final int pageNum, String cursor) {
        loading = true;
        call = RetrofitClient.getInstance().create(InfoFlowApi.class)
                .getHomeActivityData(id, channelId, pageNum, cursor, city, ValueUtils.Companion.getCommonParam());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    // A page counts as having more data when any of top, head or feed is
                    // non-empty; otherwise the footer goes to state 1105 and hasMore becomes
                    // false. For example, a response holding only an empty feed ends paging.
                    if((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                            || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                            || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)
                    ){
                        adapter.setFooterState(1104);
                        hasMore = true;
                    }else{
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }
                    // The response cursor becomes the cursor for the next load-more request.
                    lastTime = entity.getData().getCursors();
                    int size = entity.getData().getFeed() == null ? 0 : entity.getData().getFeed().size();
                    // Only the first page clears the adapter and is cached; later pages are just
                    // appended.
                    if (page == FIRST_PAGE) {
                        onModuleDataLoaded(entity.getData());
                        //无数据
                        if (!entity.getData().hasModuleData()) {
                            // Inside a channel whose own refresh is in use, the empty view is not
                            // shown and the loading view is only hidden. The return skips addData
                            // and page++, so page stays at FIRST_PAGE.
                            if (isInChannel) {
                                if (!ChannelFragment.usesChannelRefresh(MultiHomeActivityFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                        // Clearing before addData makes a refresh replace the old list instead of
                        // growing it.
                        adapter.cleanData();
                        // An empty feed still shows the empty view with its icon even when top or
                        // head items exist, and the data is still cached and added below.
                        if(size == 0){
                            loadingView.showEmptyWithIcon(R.mipmap.icon_empty,"这两天没有活动安排哦，敬请期待~");
                        }
                        cache.put(cacheKey, entity.getData());
                    }
                    adapter.addData(entity.getData());
                    // Incremented only after a successful append, so a failed load-more asks for
                    // the same page again.
                    page ++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // Return code 1211 shows a fixed error message; any other code falls back to
                    // the cached first page when one exists.
                    if(ret == 1211){
                        loadingView.showFailedWithMessage(getString(R.string.pai_topic_error), false);
                    }else {
                        // A HomeActivitysEntity stored under this key would make the cast below
                        // throw, so the cache is cleared before the lookup.
                        if (cache.get(cacheKey) instanceof HomeActivitysEntity) {
                            cache.clear();
                        }
                        ModuleDataEntity.DataEntity moduleDataEntity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                        // A failed later page leaves what is already displayed untouched.
                        if (page == FIRST_PAGE) {
                            if (moduleDataEntity != null) {
                                showEntity(moduleDataEntity, false);
                            } else {
                                loadingView.showFailed(false, ret);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int tag) {
                try {
                    loadingView.showFailed(false, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing loading lets the load-more callback start the next page; the
                    // refresh spinner is stopped here rather than in each result branch.
                    loading = false;
                    onDataLoadFinished();
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
    @Override
    public void scrollToTopAndRefresh() {
        scrollToTop();
        // The guard keeps a second delayed refresh from being queued while one is showing; after
        // 1000 ms paging is reset and page 1 is fetched.
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetPaging();
                    fetchPageData(tabId, channelId, "", page, lastTime);
                }
            }, 1000);
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the bus registration made in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        super.init();
        LogUtils.e("MultiHomeActivityFragment", "init");
    }

    public void onEvent(TabRefreshEvent event) {
        // Only a fragment inside a channel reacts, and only to events whose tag equals its content
        // view's tag, so other tabs ignore the event.
        if (isInChannel && contentView != null && event.getTag().equals(contentView.getTag())) {
            resetPaging();
            scrollToTop();
            fetchPageData(tabId, channelId, "", page, lastTime);
        }
    }



    public final void loadInitialData() {
        // Same type check as in onOtherRet, done before casting the cached value.
        if (cache.get(cacheKey) instanceof HomeActivitysEntity) {
            cache.clear();
        }
        ModuleDataEntity.DataEntity moduleDataEntity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
        // With a non-empty cached feed, the loading view is hidden and a refresh from page 1
        // starts at once. Without one, the request uses the page and cursor taken from the
        // fragment arguments.
        if (moduleDataEntity != null && moduleDataEntity.getFeed() != null && moduleDataEntity.getFeed().size() > 0) {
            showEntity(moduleDataEntity, true);
            swiperefreshlayout.setRefreshing(true);
            resetPaging();
            fetchPageData(tabId, channelId, "", page, lastTime);
        } else {
            //无缓存
            fetchPageData(tabId, channelId, "", page, lastTime);
        }
    }

    public final void initViews() {
        if (getArguments() != null) {
            // A missing "page" argument gives 0, and a missing "last_time" gives "0".
            page = getArguments().getInt("page", 0);
            lastTime = getArguments().getString("last_time", "0");
        }
        // One cache entry per tabId value, so columns do not share cached pages.
        cacheKey = "homeActivity" + tabId;
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        if(isInChannel){
            // When the enclosing channel handles refresh itself, this fragment's own swipe refresh
            // is disabled.
            swiperefreshlayout.setEnabled(!ChannelFragment.usesChannelRefresh(MultiHomeActivityFragment.this));
        }
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeActivityAdapterNew(context, recyclerView.getRecycledViewPool(), layoutManager);
        // A change duration of 0 makes item changes apply without the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts from page 1 with cursor "0".
                resetPaging();
                fetchPageData(tabId, channelId, "", page, lastTime);
            }
        });
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the failed view repeats the request with the current page and cursor,
                // without resetting paging.
                loadingView.showLoading(false);
                fetchPageData(tabId, channelId, "", page, lastTime);
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                fetchPageData(tabId, channelId, "", page, lastTime);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull to refresh is enabled only while item 0 is fully
                // visible, so a downward drag in mid-list scrolls the list instead of refreshing.
                if (!isInChannel) {
                    swiperefreshlayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //上拉刷新添加上拉加载监听器
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public int getPreloadThreshold() {
                return 4;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onLoadMore() {
                // Setting loading before the request makes isLoading report true at once, so a
                // repeated scroll callback does not start a second request; footer state 1103 is
                // set while the page loads.
                loading = true;
                adapter.setFooterState(1103);
                fetchPageData(tabId, channelId, "", page, lastTime);
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));
    }

    /**
     * Cancelling the pending call keeps an earlier request, built with the old page and cursor,
     * from running on alongside the new page-1 request.
     */
    public final void resetPaging() {
        page = FIRST_PAGE;
        lastTime = "0";
        if(call != null) {
            call.cancel();
        }
    }

    //滑动到顶部
    public final void scrollToTop() {
        if (recyclerView != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // When far down the list, it first jumps to position 20 so the smooth scroll covers at
            // most 20 items. For example, from position 150 it jumps to 20 and then animates to 0.
            if (firstPosition > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Only hides the loading view when it is showing; it does not touch the adapter.
     */
    public final void showEntity(ModuleDataEntity.DataEntity data, boolean fromCache) {
        if (loadingView.isShowing()) {
            loadingView.dismissLoadingView();
        }
    }


    @Override
    public void backToTopAndRefresh() {
        // Unlike scrollToTopAndRefresh, nothing at all happens when the list view is not bound,
        // including the refresh.
        if (recyclerView != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstPosition > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        fetchPageData(tabId, channelId, "", page, lastTime);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void applyModule(Module module) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeactivity;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public void saveCache() {
        if (cache != null) {
            cache.save(cacheKey);
        }
    }
}
