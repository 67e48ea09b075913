/*
 * Loads drafts whose publishing failed from the server, merges them with drafts stored locally,
 * and shows the combined list in a pull-refresh recycler, with loading, failure and empty states
 * shown through loadView. initView binds the adapter to the shared drafts list and starts the
 * first load. onResumeLazy reloads after a pause. The fragment is registered on the application
 * event bus from initView until onDestroy.
 */
package com.pelmevex.app277290.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.MyDraftActivity;
import com.pelmevex.app277290.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app277290.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app277290.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import callback.ApiCallback;

import api.ApiService;

import draft.DraftHelper;

import network.RetrofitClient;

public class PublishFailDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    public NewDraftListAdapter adapter;
    /**
     * The adapter is built over this same list object, so loadDrafts clears and refills it in
     * place instead of assigning a new list.
     */
    public List<NewDraftDelegateEntity> drafts = new ArrayList<>();
    // Set once the fragment has been paused, so that resuming reloads the list
    public boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void initView() {
        MyApplication.getBus().register(this);
        loadView.setLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dpToPx(getActivity(), 14.0f), true));
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), drafts);
        // With pulling disabled, the list reloads only through the failure-view retry or a resume
        // after a pause.
        pullRecyclerView.setPullEnabled(false);
        pullRecyclerView.setAdapter(adapter);
        loadView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrafts();
            }
        });
        loadView.setLoading(false);
        loadDrafts();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        paused = true;
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // The resume after initView skips reloading because paused is still false, which avoids a
        // second request; paused is never set back, so every later resume reloads.
        if (paused) {
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    public final void loadDrafts() {

        // Only page 1 is requested; on a network failure or a non-success return, the failure
        // state is shown with the code and the current list is left as it was.
        RetrofitClient.getInstance().create(ApiService.class).setPage(1).enqueue(new ApiCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable e, int code) {
                loadView.showLoadFailed(false, code);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> ret, int code) {
                loadView.showLoadFailed(false, code);
            }

            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> ret) {
                // Clearing first keeps reloads from duplicating entries; server entries come
                // first, then local ones, so 2 server drafts and 1 local draft give 3 items with
                // the server drafts at positions 0 and 1.
                drafts.clear();
                // A null or empty server list adds nothing, but getData() itself must be non-null
                // here.
                if (ret.getData().list != null && ret.getData().list.size() > 0) {
                    for (PublishFailDraftEntity entity : ret.getData().list) {
                        drafts.add(new NewDraftDelegateEntity(entity));
                    }
                }
                List<NewDraftEntity> queryDrafts = DraftHelper.queryDrafts(3);
                for (NewDraftEntity draft : queryDrafts) {
                    drafts.add(new NewDraftDelegateEntity(draft));
                }
                loadView.hideLoading();
                // The empty message appears only when both sources yield nothing, and setData
                // still runs with the empty list.
                if (drafts.size() == 0) {
                    loadView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                }
                pullRecyclerView.setData(drafts);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * FileEntity events from the bus only stop the refresh indicator and leave the list contents
     * unchanged.
     */
    public void onEvent(FileEntity entity) {
        pullRecyclerView.stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
