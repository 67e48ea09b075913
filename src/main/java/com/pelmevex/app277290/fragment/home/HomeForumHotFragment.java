/*
 * Shows a paged list of forum modules for one tab and channel, backed by a network request and a
 * per-tab disk cache. On first visibility it builds the RecyclerView, adapter and pull-to-refresh,
 * reads any cached first page and calls loadData. Each successful response either replaces the
 * list (page 1, which is also cached) or appends to it, then advances page and cursors for the
 * next request. Pull-to-refresh, tab taps, reselection and matching RefreshEvents all run
 * resetPaging and then loadData. The scroll preloader calls loadData directly with loadingMore
 * set. When the first page fails, the cached copy is shown if present, otherwise a failed view
 * with a retry.
 */
package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.util.ValueUtils;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtils;

import network.RetrofitClient;

import cache.CacheUtil;

import pref.PrefUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.InfoFlowApi;

import loadmore.LoadMoreListener;

import event.RefreshEvent;

public class HomeForumHotFragment extends BaseColumnFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Holds the latest request so that resetPaging can cancel it before a reload starts another.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    /**
     * Page number and server cursor for the next request. Page 1 with cursor "0" is the first-page
     * state that resetPaging restores.
     */
    public int page = 1;
    public String cursors = "0";
    /**
     * True while a preload request is running. It is reported to the preloader through isLoading
     * and cleared in onAfter.
     */
    public boolean loadingMore;
    /**
     * Starts true and is cleared on the first idle scroll event handled in initViews.
     */
    public boolean canLoadMore = true;
    /**
     * onFirstVisible replaces this with a per-tab key, so each tab keeps its own cached first
     * page.
     */
    public String cacheKey = "forum_hot_cache_key";
    public CacheUtil cache; //缓存类
    public ModuleDataEntity.DataEntity forumData; //缓存的数据
    /**
     * The callback handles no messages. The handler only runs the delayed task posted from onSuc.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    /**
     * Sets the preload window size and is the threshold updateFooterState uses to choose the
     * footer state.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Set from each successful response. It is passed to the preloader through hasMoreData.
     */
    public boolean hasMoreData = true;

    /**
     * Packs the tab, channel, in-channel flag and channel auth into the arguments bundle under
     * fixed keys. Creating the fragment through this factory lets Android restore those arguments
     * when it recreates the fragment.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onFirstVisible() {
        // The guard keeps a repeated first-visible call from registering the same subscriber
        // twice. onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // For tab 3 the key becomes forum_hot_cache_key3.
        cacheKey = "forum_hot_cache_key" + tabId;
        stateLayout.showLoading(false);
        cache = CacheUtil.get(context);

        // The views and adapter must exist before loadData, because its callbacks write into
        // delegateAdapter and stateLayout.
        initViews();
        try {
            // A cached object of another type is treated as no cache instead of crashing the first
            // visit.
            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            forumData = null;
            e.printStackTrace();
        }
        loadData();
    }


    @Override
    public void onInvisible() {
        // Discards this tab's cached first page when the tab is hidden. A later failed first-page
        // load then shows the failed view, unless a newer success has been cached since.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public void onModuleChanged(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    @Override
    public int getRefreshHeight() {
        // Before the views are bound there is nothing to measure, so the height is reported as
        // zero.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();

    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onTabReselected() {
        try {
            if (recyclerView == null) {
                return;
            }
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            if (firstVisible > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
            // The spinner check stops a second delayed reload from being queued while one is
            // pending or a refresh is running. After one second, paging is reset and the first
            // page is requested again.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onFirstVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(RefreshEvent event) {
        // Only a fragment inside a channel whose auth tag equals the event's tag reloads. It
        // returns to page 1, scrolls up and requests again.
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollToTop();
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    /**
     * 请求列表数据
     */
    public final void loadData() {
        // The stored select_name preference, empty when unset, is sent along with the tab,
        // channel, page and cursor.
        String selectName = PrefUtil.getInstance().getString("select_name", "");
        call = RetrofitClient.getInstance().create(InfoFlowApi.class).getForumHotData(tabId, channelId, page, cursors, (selectName), ValueUtils.INSTANCE.getValue());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            // Runs after every outcome. It stops the pull-to-refresh spinner, clears loadingMore
            // so the preloader may fire again, and then calls finishLoading.
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    finishLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Code 1002 returns at once and leaves the footer and the state layout unchanged.
                if (code == 1002) {
                    return;
                }
                try {
                    // A first-page failure falls back to the cached copy. Without a cache it shows
                    // a failed view whose click shows loading and retries. A failure on a later
                    // page only sets footer state 1106 and keeps the rows already shown.
                    if (page == 1) {
                        forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (forumData == null) {
                            stateLayout.showFailed(false, code);
                            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stateLayout.showLoading(false);
                                    loadData();
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        delegateAdapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                try {
                    // Code 1211 shows the topic error message. Any other code sets footer 1106
                    // and, on the first page, follows the same cache-or-retry fallback as onFail,
                    // passing the response's ret to the failed view.
                    if (code == 1211) {
                        stateLayout.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (forumData == null) {
                                stateLayout.showFailed(false, data.getRet());
                                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateLayout.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A response counts as success only with ret 0 and a non-null body. Anything
                    // else goes to the cache-or-retry branch below.
                    if (data.getRet() == 0 && data.getData() != null) {
                        // Whether the body has module data sets both the footer state (1104 or
                        // 1105) and hasMoreData, which the preloader reads before requesting
                        // another page.
                        if (data.getData().hasModuleData()) {
                            delegateAdapter.setFooterState(1104);
                            hasMoreData = true;
                        } else {
                            delegateAdapter.setFooterState(1105);
                            hasMoreData = false;
                        }
                        if (page == 1) {
                            bindData(data.getData());
                            // An empty first page returns early. The list is neither cleared nor
                            // cached, page and cursors keep their first-page values, and no
                            // delayed dismissal is posted. Inside a channel, the empty view
                            // appears only when isChannelShown returns false.
                            if (!data.getData().hasModuleData()) {//无版块
                                if (isInChannel) {
                                    if (!ChannelFragment.isChannelShown(HomeForumHotFragment.this)) {
                                        stateLayout.showEmpty(false);
                                    } else {
                                        stateLayout.dismissLoadingView();
                                    }
                                } else {
                                    stateLayout.showEmpty(false);
                                }
                                return;
                            }
                            // The first page replaces the list and overwrites the tab's cache.
                            // Later pages are appended to what is already shown.
                            delegateAdapter.cleanDataWithNotify();//清除数据
                            //缓存数据
                            cache.put(cacheKey, data.getData());
                            delegateAdapter.setData(data.getData());
                        } else {
                            delegateAdapter.addData(data.getData());
                        }

                        // The loading view is dismissed 200 ms after the data is set, not at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stateLayout.dismissLoadingView();
                            }
                        }, 200);
                        // The next loadData sends the cursor returned with this page and the
                        // incremented page number. For example, after the first page succeeds,
                        // page becomes 2 and cursors takes the server's value.
                        cursors = data.getData().getCursors();
                        page++;
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            //如果有缓存数据就读取缓存 没有缓存数显示错误信息
                            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (forumData == null) {
                                stateLayout.showFailed(false, data.getRet());
                                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateLayout.showLoading(false);
                                        loadData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callers load forumData from the cache and check that it is non-null first. The list is
     * cleared and refilled from the cache, and the footer follows the feed size. A cached feed of
     * 4 items gives state 1105, 10 or more gives 1104, and a missing feed counts as 0.
     */
    public final void showCachedData() {
        stateLayout.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();//先清除了adapter的数据
        delegateAdapter.addData(forumData);
        updateFooterState(forumData.getFeed() == null ? 0 : forumData.getFeed().size());
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    public final void initViews() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        //取消动画
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        //初始化swipe
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh restarts from page 1 and cancels any request still running.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                loadData();

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible. A downward drag in mid-list therefore scrolls instead of refreshing.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canLoadMore is cleared here, so the loading view is dismissed only on the first
                // idle scroll event.
                if (canLoadMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stateLayout.dismissLoadingView();
                    canLoadMore = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });
        //初始化滑动是否可用
        if (isInChannel) {
            // Inside a channel, the swipe starts enabled only when isChannelShown returns false
            // for this fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChannelShown(HomeForumHotFragment.this));
        }

        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadingMore stays true until onAfter, and isLoading reports it to the preloader
                // while this page request is running.
                loadingMore = true;
                delegateAdapter.setFooterState(1103);
                loadData();

            }

            @Override
            public int getPreloadCount() {
                // With PAGE_SIZE at 10 this returns 4, the preload count handed to the loader.
                return PAGE_SIZE - 6;
            }

            @Override
            public boolean isPreloadEnabled() {
                return true;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }
        }));
    }

    /**
     * 初始化paging
     */
    public final void resetPaging() {
        // Restores the first-page values and cancels the previous request, so the next loadData
        // starts the list over.
        page = 1;
        cursors = "0";
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onTabClick() {
        try {
            // Scrolls to the top and shows the spinner. Unless a refresh is already showing, it
            // reloads from page 1 after one second.
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // A list scrolled far down first jumps to item 5, so the smooth scroll covers only a few
        // items. For example, with item 40 first visible, the list jumps to 5 and then animates to
        // 0.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible > 5) {
            recyclerView.scrollToPosition(5);
        }
        recyclerView.smoothScrollToPosition(0); //滑动回顶部
    }

    /**
     * 更新底部view状态（当列表内的数据在进行adapter.add或adapter.set时）
     *
     * @param listSize 本次新添加数据的数量
     */
    public final void updateFooterState(int listSize) {
        // For example, 12 new items give 1104 and 3 give 1105. A negative size leaves the footer
        // unchanged.
        if (listSize >= PAGE_SIZE) {
            delegateAdapter.setFooterState(1104);
        } else if (listSize >= 0 && listSize < PAGE_SIZE) {
            delegateAdapter.setFooterState(1105);
        }
    }
}
