/*
 * Shows a paged, pull-to-refresh list of likes for either a pai item or a forum item. The
 * list_type extra picks which, and side_id gives the item's id. init binds the views, registers on
 * the app bus, picks the type, sets up the list and requests its current page. Later refreshes and
 * page loads come back through refrishOrLoadMore into the same loadData. Both services report
 * through one callback shape that hands results to the list view. The bus registration made in
 * init is undone in onDestroy.
 */
package com.pelmevex.app277290.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import annotation.NonNullValue;

import api.ForumService;
import service.PaiService;

import callback.ApiCallback;

import event.BusEvent;

import network.RetrofitClient;

import java.util.List;

import retrofit2.Call;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {

    public static final int FootView_GET_DATA_AGAIN = 1204;

    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    public static final String LIST_TYPE = "list_type";

    /**
     * Stays true until the first successful load; while true, forum loads show the full-screen
     * loading view.
     */
    private boolean firstLoad = true;
    private int listType;
    private String sideId;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;  //返回

    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Any value other than TYPE_FORUM, including a missing extra, selects TYPE_PAI; for
        // example, a list_type of 5 gives TYPE_PAI.
        if (getIntent().getIntExtra(LIST_TYPE, TYPE_PAI) == TYPE_FORUM) {
            listType = TYPE_FORUM;
        } else {
            listType = TYPE_PAI;
        }
        // For the forum type this id is parsed with Integer.parseInt, so it must be a decimal
        // integer string there; the pai type sends it as given.
        sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first request uses the list view's own page counter, so paging stays in step with
        // later load-more calls.
        loadData(recyclerView.getmPage());
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {

        recyclerView.setOnRefreshOrLoadMoreListener(this);
        recyclerView.setLoadingView(mLoadingView);
        // A zero change duration makes updated items redraw at once instead of cross-fading.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter shares the list's recycled view pool and layout manager, and the
        // empty override adds no extra items.
        recyclerView.setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {

            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleData) {

            }
        });

        initListener();

    }

    private @NonNullValue
    ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> createListCallback() {
        // A new callback per request; success dismisses loading and passes the whole response to
        // the list view.
        return new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Cleared here so later forum requests skip the full-screen loading view.
                firstLoad = false;
                recyclerView.onLoadSuccess(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int tag) {
                // Network failures and non-success responses are both handed to the list view with
                // their tag.
                recyclerView.onLoadFailed(tag);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int tag) {
                recyclerView.onLoadFailed(tag);
            }

            @Override
            public void onAfter() {

            }
        };
    }

    private void loadData(int page) {
        if (listType == TYPE_PAI) {
            RetrofitClient.getInstance().create(PaiService.class).getPaiLikeList(page, sideId).enqueue(createListCallback());
        } else {
            // Only the forum branch asks for the first-load indicator; pai requests never show it.
            showFirstLoading();
            RetrofitClient.getInstance().create(ForumService.class).getForumLikeList(Integer.parseInt(sideId), page).enqueue(createListCallback());
        }
    }

    private void showFirstLoading() {
        if (firstLoad) {
            mLoadingView.showLoading(false);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void refrishOrLoadMore(int page) {
        loadData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * An event is handled and then reset, and only when it reports that it should be handled.
     */
    public void onEvent(BusEvent event) {
        if (event.shouldHandle()) {
            event.handle();
            event.reset();
        }
    }


}
