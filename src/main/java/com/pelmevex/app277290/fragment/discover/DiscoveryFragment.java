/*
 * Shows a home-tab feed of modules. initData registers on the app event bus, shows the loading
 * view, builds the list in initViews, refreshes the tab bar and then calls loadData. loadData
 * requests the module data; a ret of 0 replaces everything in the shared adapter, while any other
 * ret value or a transport failure puts the loading view into a failed state carrying that code.
 * Pull-to-refresh, a double tap on the tab bar, retry taps on the loading view, and logout or
 * channel-refresh events all lead back to loadData. initViews must run before loadData, because
 * the success callback writes into the adapter that initViews creates.
 */
package com.pelmevex.app277290.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app277290.activity.photo.CaptureActivity;
import com.pelmevex.app277290.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.skinlibrary.bean.config.Module;

import event.ChannelRefreshEvent;

import network.RetrofitClient;

import retrofit2.Call;

import listener.DoubleClickListener;

import callback.ApiCallback;

import api.ModuleApi;

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initViews, and stays null until then; each successful load clears it and adds the
     * fetched entry.
     */
    public InfoFlowDelegateAdapter adapter;

    public VirtualLayoutManager layoutManager;
    /**
     * Kept as a field so the event handlers can start the same reload as the swipe gesture; it is
     * non-null only after initViews has run.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }


    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        ButterKnife.bind(getActivity());
        // Paired with the unregister in onDestroy, so the event methods below stop being reached
        // once the fragment is destroyed.
        MyApplication.getBus().register(this);

        try {
            // Creates a loading view only when none exists, then shows it until the first response
            // arrives; an exception here is only logged, so setup still continues.
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            loadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters here: initViews creates the adapter and listeners that the callbacks of
        // loadData use.
        initViews();
        refreshTabBar();
        loadData();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    /**
     * 加载数据
     */
    public final void loadData() {
        // Every trigger enqueues a new request, and each successful response replaces the whole
        // list.
        RetrofitClient.getInstance().create(ModuleApi.class).getModuleData().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                loadingView.showFailed(true, data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // Only ret 0 counts as success. For example, a body with ret 1 leaves the
                    // adapter untouched and shows the failed state with code 1.
                    if (data.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // Clearing before adding makes a refresh replace the feed rather than
                        // append to it.
                        adapter.cleanDataWithNotify();
                        adapter.addData(data.getData());
                    } else {
                        loadingView.showFailed(true, data.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int httpStatusCode) {
                // A transport failure passes the HTTP status code to the failed view instead of a
                // ret value.
                loadingView.showFailed(true, httpStatusCode);
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner once the request has finished, but only if
                    // it is still spinning.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    public final void initViews() {
        // One VirtualLayoutManager is shared: it is passed to the adapter together with the view's
        // recycled pool, and also set on the RecyclerView.
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        };
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);

        //添加分割线
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of zero means item updates show no cross-fade animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pulling down calls refreshListener and so loadData; onAfter then clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
            }

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(v, dx, dy);
                // Records the last visible position after each scroll; the value stays inside this
                // listener.
                this.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // A double tap on the tab bar jumps the list to the top and schedules a reload through
        // scrollToTop.
        mainTabBar.setOnDoubleClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTop();
            }
        });

        // The failed state and the empty state retry the same way: show the spinner again, then
        // reload.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                loadData();
            }
        });
    }


    public final void refreshTabBar() {
        // Guarded because the bound field can be null, for example after the bindings are cleared.
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }


    @Override
    public void applySkin(Module skinModule) {
        if (mainTabBar != null) {
            mainTabBar.changeSkin(skinModule);
        }
    }


    @Override
    public void scrollToTop() {
        // Jumps to the top at once. If no refresh is showing, it turns on the spinner and reloads
        // after 1000 ms. While a refresh is showing, repeated calls add no further loads.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // new Handler() uses the calling thread's looper, so this must run on a looper
                // thread such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void scrollToTopSmooth() {
        // Works like scrollToTop but scrolls with animation, and it also checks swipeRefreshLayout
        // for null.
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * After logout, the tab bar is refreshed and the full loading view is shown during the reload;
     * the reload is skipped when refreshListener is not yet set.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    /**
     * Reloads the feed the same way as after logout, with the full loading view instead of the
     * pull spinner.
     */
    public void onEventMainThread(ChannelRefreshEvent event) {
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 125 is handled. If the first result is granted, it opens
        // CaptureActivity with extra type 0; otherwise it shows a short toast.
        switch (requestCode) {
            case 125:
                // An empty grantResults array counts as denied and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
