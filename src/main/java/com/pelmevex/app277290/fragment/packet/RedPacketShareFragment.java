/*
 * Shows a paged list of red-packet share entries with pull-to-refresh, loading at the end of the
 * list and a switch between two list types. Each load path (init, refreshData, swipe, bus event,
 * scroll listener, handler message) first sets page and, for the switch, listType, then calls
 * fetchRedPackets. fetchRedPackets requests that page and either replaces the adapter data on page
 * 1 or appends later pages. The fields page, listType, hasMoreData and requestFinished are shared
 * by the network callbacks, the scroll listener and the handler.
 */
package com.pelmevex.app277290.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import event.ChannelRefreshEvent;

import network.RetrofitClient;

import retrofit2.Call;

import callback.ApiCallback;

import api.RedPacketApi;

public class RedPacketShareFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initRecyclerView; the network callbacks and scroll listener use it, so it must
     * exist before any fetch.
     */
    public RedPacketShareAdapter adapter;
    /**
     * Kept as a field because the scroll listener reads findLastVisibleItemPosition from it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * 1-based page sent with the next request; every refresh path resets it to 1 and only the
     * scroll listener increments it.
     */
    public int page = 1;
    /**
     * True when the last response held more than five entries; the scroll listener loads the next
     * page only when it is true.
     */
    public boolean hasMoreData = false;
    /**
     * Which of two lists is requested; handler message 1 toggles it between 1 and 2.
     */
    public int listType = 1;
    /**
     * Set false at the start of each fetch and true in onAfter, so the scroll listener cannot
     * start another page while one is in flight; it is also false until the first request ends.
     */
    public boolean requestFinished;

    /**
     * Creates the fragment with an empty argument bundle; it reads no arguments.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Views are wired before registering on the bus and fetching, because fetch results and bus
     * events go through the adapter made in initRecyclerView.
     */
    @Override
    public void init() {
        initRecyclerView();
        setupListeners();
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        fetchRedPackets();
    }
    /**
     * Reloads page 1 of the current list type behind the full loading view, leaving listType as it
     * is.
     */
    public final void refreshData() {
        page = 1;
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        fetchRedPackets();
    }
    /**
     * Requests the current page and list type; both are copied into finals so the response can be
     * matched to the request that produced it.
     */
    public final void fetchRedPackets() {
        requestFinished=false;
        final int requestPage = page;
        final int requestListType = listType;
        RetrofitClient.getInstance().create(RedPacketApi.class).getShareList(listType,page)
                .enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                        // Drops a response whose page or list type changed after it was sent. For
                        // example, a page-2 request still in flight when message 1 switches
                        // listType from 1 to 2 and resets page to 1 is ignored when it returns.
                        if (requestPage != page || requestListType != listType) {
                            return;
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        // Page 1 replaces the adapter contents with the whole data bean, even a
                        // null one; later pages append only its list and are skipped when the bean
                        // is null.
                        if (page == 1) {
                            adapter.setData(listType,data.getData());
                        } else if (data.getData() != null) {
                            adapter.addData(data.getData().getList());
                        }

                        // More than five entries counts as a full page: 6 entries set footer 1104
                        // and hasMoreData true, while 5 entries or a null list set 1105 and false.
                        if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5) {
                            adapter.setFooterState(1104);
                            hasMoreData = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMoreData = false;
                        }
                    }

                    // With a loading view, the failure is shown there using the response's ret,
                    // and a tap retries the same page and list type; without one, only footer
                    // state 1106 is set.
                    @Override
                    public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int ret) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadingView != null) {
                            loadingView.showFailed(data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fetchRedPackets();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    // Same handling as onOtherRet, but it shows the callback's code instead of the
                    // response's ret.
                    @Override
                    public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadingView != null) {
                            loadingView.showFailed(code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fetchRedPackets();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    // Runs after every outcome, so requestFinished is restored whether the load
                    // succeeded or failed.
                    @Override
                    public void onAfter() {
                        requestFinished=true;
                    }
                });
    }

    /**
     * The handler is passed to the adapter so messages sent through it reach the switch below; the
     * field is initialized when the fragment is constructed, so it is non-null here.
     */
    public final void initRecyclerView() {
        adapter = new RedPacketShareAdapter(context,handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment. Message 1103 refetches the current page and list type unchanged. Message 1
     * turns listType 1 into 2 and any other value into 1, then restarts at page 1. Other what
     * values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1103:
                    fetchRedPackets();
                    break;
                case 1://切榜
                    if (listType == 1) {
                        listType = 2;
                    } else {
                        listType = 1;
                    }
                    page = 1;
                    fetchRedPackets();
                    break;
            }
        }
    };

    /**
     * Swipe refresh restarts at page 1 of the current list type; the scroll listener loads the
     * next page when the end is reached.
     */
    public final void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fetchRedPackets();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible position and vertical delta from the most recent onScrolled call, read
            // when scrolling stops.
            public int lastVisiblePosition;
            public int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last item showing; for example, with 10
                // items lastVisiblePosition is 9 and 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // It also needs no request in flight, a full last page and a downward last
                    // scroll (dy > 0). Page is incremented before the fetch, so the response's
                    // stale check compares against the new value.
                    if (requestFinished&&hasMoreData && dy > 0) {
                        adapter.setFooterState(1103);
                        page++;
                        fetchRedPackets();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Unregisters from the bus registered in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler for ChannelRefreshEvent: reloads page 1 of the current list type behind the
     * loading view, as refreshData does.
     */
    public void onEvent(ChannelRefreshEvent event){
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        page = 1;
        fetchRedPackets();
    }
}
