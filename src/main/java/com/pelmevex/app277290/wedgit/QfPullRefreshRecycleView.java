package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.List;

/**
 * The list container with pull-to-refresh and load-more. It keeps the page to load (from 1): a
 * pull asks its listener for page 1, reaching the footer asks for the next page; each answer is
 * handed back through {@link #onLoadSuccess} or {@link #onLoadFailed}.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    /** Asked to load a page; the answer comes back through onLoadSuccess / onLoadFailed. */
    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    /** Asked to load again; loadType says why (1 a pull or retry, 2 the next page). */
    public interface OnReloadListener {
        void onReload(int loadType);
    }

    public static final int LOAD_TYPE_REFRESH = 1;
    public static final int LOAD_TYPE_MORE = 2;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private OnRefreshOrLoadMoreListener listener;
    private OnReloadListener reloadListener;
    private boolean loadMoreEnabled = true;
    private String emptyMessage;
    private int loadType = LOAD_TYPE_REFRESH;
    private int mPage = 1;
    private boolean loading;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (adapter != null && adapter.getItemCount() > 0
                        && mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /** The page the next load asks for. */
    public int getmPage() {
        return mPage;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnFooterRetryListener(v -> {
            if (!loading) {
                loading = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                request();
            }
        });
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** The same as {@link #setAdapter}. */
    public QfPullRefreshRecycleView bindAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    /** Shows (true) or takes away the pull's refresh indicator. */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Takes away the pull's refresh indicator (the answer has been handled). */
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The same as {@link #onLoadSuccess}. */
    public void loadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /** The same as {@link #onLoadFailed}. */
    public void loadFailed(int code) {
        onLoadFailed(code);
    }

    /** The screen's loading cover: it shows a failed first page (a tap retries) or an empty list. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public QfPullRefreshRecycleView setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
        return this;
    }

    /** Whether reaching the footer asks for the next page. */
    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    /** What the loading cover says when the first page is empty. */
    public QfPullRefreshRecycleView setEmptyMessage(String message) {
        this.emptyMessage = message;
        return this;
    }

    /** The next load asks for page 1 again. */
    public void resetPage() {
        mPage = 1;
    }

    /** A pull made while a load runs: that load's answer is dropped and page 1 asked for then. */
    private boolean refreshPending;

    /** Starts over at page 1 (what a pull does). */
    public void refresh() {
        if (loading) {
            refreshPending = true;
            return;
        }
        mPage = 1;
        loading = true;
        loadType = LOAD_TYPE_REFRESH;
        request();
    }

    /** Asks for the next page when there may be one and no load is running. */
    public void loadMore() {
        if (!loadMoreEnabled || loading || adapter == null || adapter.getFooterState() != BaseQfDelegateAdapter.FOOTER_MORE) {
            return;
        }
        loading = true;
        loadType = LOAD_TYPE_MORE;
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
        request();
    }

    private void request() {
        if (listener != null) {
            listener.refrishOrLoadMore(mPage);
        }
        if (reloadListener != null) {
            reloadListener.onReload(loadType);
        }
    }

    /** A page came: page 1 replaces the list, later pages append; an empty page ends the list. */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        if (answerOutdated()) return;
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        List<ModuleItemEntity> feed = entity == null || entity.getData() == null ? null : entity.getData().getFeed();
        boolean empty = feed == null || feed.isEmpty();
        if (mPage == 1) {
            adapter.setData(feed);
        } else {
            adapter.addData(feed);
        }
        if (empty) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
            if (mPage == 1 && loadingView != null) {
                loadingView.showEmpty();
                if (emptyMessage != null) loadingView.showEmptyMessage(emptyMessage, false);
            }
        } else {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
            mPage++;
        }
    }

    /** Whether a pull came after this answer's load was asked for: if so, page 1 is asked for now. */
    private boolean answerOutdated() {
        if (!refreshPending) return false;
        refreshPending = false;
        loading = false;
        refresh();
        return true;
    }

    /** The same as {@link #onLoadFailed}. */
    public void onLoadFailure(int code) {
        onLoadFailed(code);
    }

    /**
     * The page did not come: with nothing shown yet the loading cover shows the failure (a tap
     * asks again), otherwise the footer does.
     */
    public void onLoadFailed(int code) {
        if (answerOutdated()) return;
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (adapter.getDataItemCount() == 0 && loadingView != null) {
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading();
                loading = true;
                request();
            });
            loadingView.showFailed(code);
        } else {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        }
    }
}
