/*
 * Shows one forum's module feed in a paged, pull-to-refresh list, with a pinned forum header bar
 * that opens the forum's plate screen. init binds views, shows any cached first page at once, then
 * requests page 1. loadData is the single request path for first load, refresh, tab re-tap, retry
 * and scroll-triggered paging. Each successful response advances the shared page and cursor
 * fields, so resetPaging must run before any reload that should start over. When a first-page
 * request fails, the cached copy written on the last good first page is replayed through
 * applyForumData.
 */
package com.pelmevex.app277290.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.util.ValueUtils;
import com.pelmevex.app277290.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import cache.CacheUtil;

import callback.ApiCallback;

import event.TabRefreshEvent;

import image.ImageOptions;
import image.ImageLoader;

import loadmore.LoadMoreListener;

import network.RetrofitClient;

import pref.PrefUtil;

import retrofit2.Call;

import api.InfoFlowApi;

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Starts true and is cleared the first time a scroll settles to idle, which also dismisses the
     * loading view once.
     */
    public boolean searchBarVisible = true; // 搜索标题显示状态
    /**
     * Number of the next page to request; it starts at 1, is raised by one after each successful
     * response, and is reset by resetPaging.
     */
    public int page = 1;
    /**
     * Server cursor sent with the next request; it is replaced with the cursor from each
     * successful response and reset to "0" with page.
     */
    public String cursor = "0";
    /**
     * Forum id from the latest forum info; -1 means none yet, and the header click does nothing
     * until it changes.
     */
    public int fid = -1;
    public CoordinatorLayout mainContent;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    public CommonBehavior behavior;
    /**
     * Kept so resetPaging can cancel an in-flight request before a reload starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Used both as the footer threshold in updateFooterState and as the jump position in the
     * scroll-to-top methods.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Built in init, so clearCache and cache reads before init use a null key.
     */
    public String cacheKey = null;
    public CacheUtil dataCache;
    /**
     * Holds the result of the latest cache read; applyForumData renders whatever is stored here.
     */
    public ModuleDataEntity.DataEntity forumData;
    /**
     * Read by the load-more listener; false stops further page requests until a response or a
     * cached replay sets it again.
     */
    public boolean hasMoreData = true;
    /**
     * Set when the load-more listener fires and cleared in onAfter, so a second page request can't
     * start while one is pending.
     */
    public boolean isLoadingMore;
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A message whose what is 1 requests the current page again; other values are
                // ignored.
                case 1:
                    loadData(page);
                    break;
            }
        }
    };

    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel,
                                                ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the footer and hasMoreData from a page's item count: 25 items gives the 1104 state and
     * more data, 7 gives 1105 and no more data, 0 also means no more. A negative size matches
     * neither branch and leaves both unchanged.
     */
    public final void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMoreData = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMoreData = false;
        }
    }

    @Override
    public void init() {
        // The check keeps a repeated init from registering on the bus twice; onDestroy removes the
        // registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The key includes tabId, so each value keeps its own cache entry.
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        dataCache = CacheUtil.getInstance(context);

        initViews();

        // The cache may hold an object of another type under this key; a cast failure is treated
        // the same as an empty cache.
        try {
            forumData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            forumData = null;
            e.printStackTrace();
        }
        // Cached content is shown with the refresh spinner running, so the user sees old data
        // while the network request below replaces it.
        if (forumData != null) {
            swipeRefreshLayout.setRefreshing(true);
            applyForumData();
        }

        loadData(page);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void clearCache() {
        // Guards against a call before init has created the cache.
        if (dataCache != null)
            dataCache.remove(cacheKey);
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public int getContentHeight() {
        // Reports 0 until the layout is bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void refresh() {
        try {
            // 返回顶部
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            // When a refresh is already in progress nothing more is scheduled, so repeated calls
            // don't stack requests. The request itself waits one second after the spinner appears.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(TabRefreshEvent tabDoubleClick) {
        // Tab re-tap refreshes are handled only when the fragment sits inside a channel, and only
        // for the tab whose tag matches the event's tag.
        if (!isInChannel) {
            return;
        }
        if (tabView != null && tabDoubleClick.getTag().equals(tabView.getTag())) {
            resetPaging();
            scrollToTop();
            loadData(page);
        }
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // isInChannel is taken from the arguments here; without arguments it keeps its
            // previous value. initViews and onEvent branch on it.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    /**
     * The page parameter isn't used to build the request: the request sends the page and cursor
     * fields, so callers must set those fields first. The call is stored in request so it can be
     * cancelled.
     */
    public final void loadData(final int page) {
        String selectId = PrefUtil.getInstance().getString("select_name", "");
        request = RetrofitClient.getInstance().create(InfoFlowApi.class)
                .getHomeForumData(tabId, channelId, this.page, this.cursor, selectId, ValueUtils.Companion.getRequestValue());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (data.getRet() == 0 && data.getData() != null) {
                        // Whether more pages exist is decided by whether the response carries
                        // module data, not by its item count.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMoreData = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMoreData = false;
                        }

                        if (HomeForumFragment.this.page == 1) {
                            setupModuleData(data.getData());

                            // A first page with no modules but with forum info shows the empty
                            // view (or only hides the loader inside a channel whose refresh is
                            // disabled) and returns early, so the cache isn't written and page and
                            // cursor stay unchanged.
                            if (!data.getData().hasModuleData() && data.getData().getExt() != null && data.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshDisabled(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }

                            // Only a non-empty first page replaces the adapter content and the
                            // cache; later pages are appended below.
                            adapter.cleanDataWithNotify();
                            dataCache.put(cacheKey, data.getData());
                            adapter.setData(data.getData());
                        } else {
                            adapter.addData(data.getData());
                        }

                        // 对置顶 选项做处理
                        if (data.getData().getExt() != null) {
                            HomeColumnForumExt forumExt = data.getData().getExt().getForumInfo();
                            if (forumExt != null) {
                                // With the entrance shown, the list gets 70dp of top padding so
                                // its first items aren't hidden under the header bar; otherwise
                                // the padding is removed.
                                if (forumExt.getShow_entrance() == 1) {
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                } else {
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }
                                tv_forum_name.setText(forumExt.getFname());
                                tv_describe.setText(forumExt.getDescrip());
                                if (!StringUtils.isEmpty(forumExt.getLogo())) {
                                    ImageOptions options = ImageOptions.Companion
                                            .placeholder(R.mipmap.icon_forum_default)
                                            .error(R.mipmap.icon_forum_default)
                                            .build();
                                    ImageLoader.INSTANCE.load(img_forum, forumExt.getLogo(), options);
                                }
                                // Stored for the header click, which opens the forum plate screen
                                // with this id.
                                fid = forumExt.getFid();
                            }
                        }

                        // 200毫秒后隐藏掉加载框
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);

                        // Advancing cursor and page here makes the next loadData call continue
                        // after this response: a first page that succeeds leaves page at 2 and the
                        // cursor the server returned.
                        cursor = data.getData().getCursors();
                        HomeForumFragment.this.page = HomeForumFragment.this.page + 1;
                    } else {
                        // A non-zero ret or missing data marks the footer with 1106; only on the
                        // first page does the code fall back to the cache or the failed view.
                        adapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            forumData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);

                            if (forumData == null) {
                                loadingView.showFailed(false, data.getRet());
                                // 显示失败视图的重新點擊加载事件
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(HomeForumFragment.this.page);
                                    }
                                });
                            } else {
                                applyForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // A ret of 1211 shows the empty view with the pai_topic_error message instead
                    // of the cache fallback and leaves the footer unchanged.
                    if (ret == 1211) {
                        loadingView.showEmptyMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            forumData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                            if (forumData == null) {
                                loadingView.showFailed(false, data.getRet());
                                // 显示失败视图的重新點擊加载事件
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData(HomeForumFragment.this.page);
                                    }
                                });
                            } else {
                                applyForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable msg, int code) {
                try {
                    // Here page is the method parameter captured when loadData was called, not the
                    // field checked by the other callbacks. On a first page the cache is replayed;
                    // on later pages only the footer changes.
                    if (page == 1) {
                        forumData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                        if (forumData == null) {
                            loadingView.showFailed(false, code);
                            // 显示失败视图的重新點擊加载事件
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData(HomeForumFragment.this.page);
                                }
                            });
                        } else {
                            applyForumData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    isLoadingMore = false;
                    onDataLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requires forumData to be non-null; ext and the forum info inside it are
     * null-checked. The list is rebuilt from the cached feed, and its size decides the footer
     * state.
     */
    public final void applyForumData() {
        HomeColumnForumExt forumExt = forumData.getExt() != null ? forumData.getExt().getForumInfo() : null;
        if (forumExt != null) {
            tv_forum_name.setText(forumExt.getFname());
            tv_describe.setText(forumExt.getDescrip());
            if (!StringUtils.isEmpty(forumExt.getLogo())) {
                ImageOptions options = ImageOptions.Companion
                        .placeholder(R.mipmap.icon_forum_default)
                        .error(R.mipmap.icon_forum_default)
                        .build();
                ImageLoader.INSTANCE.load(img_forum, forumExt.getLogo(), options);
            }
            fid = forumExt.getFid();
        }
        // Replaces the whole list with the cached page through addData on an emptied adapter.
        loadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(forumData);
        // A null feed counts as 0 items, which turns further paging off; a cached feed of 20 or
        // more items keeps paging on.
        updateFooterState(forumData.getFeed() == null ? 0 : forumData.getFeed().size());
    }

    public final void initViews() {
        // getView must already exist, so this runs only after the layout is inflated; init calls
        // it before any cache read or request.
        mainContent = getView().findViewById(R.id.main_content);

        behavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setOffset(80).setThreshold(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(context);
        // Together with sharing the recycled view pool with the adapter, this lets item views be
        // reused when the list is detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes updated items redraw without the change cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging, shows the cached first page straight away if there is one,
                // then fetches a fresh page 1.
                resetPaging();
                forumData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                if (forumData != null) applyForumData();
                loadData(page);
            }

        });
        // Inside a channel the channel decides whether pull-to-refresh is allowed; outside it the
        // scroll listener below toggles it.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarVisible = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, that is while the list is at its top.
                if (!isInChannel)
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        // Paging is driven by this loader: hasMoreData and isLoadingMore gate it, and the offset
        // passed to it is 4.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() { // 用于自动加载更多
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasMore() {
                return hasMoreData;
            }

            @Override
            public int getPreloadOffset() {
                return 4;
            }

            @Override
            public void onLoadMore() {
                // Set before the request so isLoading reports true until onAfter clears it.
                isLoadingMore = true;
                adapter.setFooterState(1103);
                loadData(page);
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until forum info has arrived fid is -1 and a tap is ignored; the id is passed to
                // the activity as a string extra.
                if (fid != -1) {
                    Intent intent2 = new Intent(context, ForumPlateActivity.class);
                    intent2.putExtra("fid", String.valueOf(fid));
                    startActivity(intent2);
                }
            }
        });
    }

    /**
     * Returns to page 1 with cursor "0" and cancels any pending request, so a response for the old
     * position can't be applied after the reset.
     */
    public final void resetPaging() {
        page = 1;
        cursor = "0";
        if (request != null)
            request.cancel();
    }

    // 滑动至顶部
    public final void scrollToTop() {
        if (recyclerView != null) {
            // From deep in the list the view first jumps to position 20 before going to 0; with
            // the first visible item at 50 it jumps to 20, then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // The jump to position 20 keeps the smooth scroll short: from position 50 only 20
                // positions are animated.
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                // As in refresh, the request runs one second after the spinner appears and is
                // skipped while a refresh is already running.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadData(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
