package com.pelmevex.app277290.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * A dating list page of the server's answers: page 1 first, the next page when the list is
 * scrolled to its end while the last page was full. An empty first page shows the empty notice, a
 * failure the retry notice.
 */
public abstract class DatingPagedFragment<D> extends BaseFragment {

    /** The size of a full page on the server. */
    public static final int PAGE_SIZE = 20;

    public RecyclerView recyclerView;
    public int page = 1;
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_list;
    }

    /** The request for page. */
    public abstract Call<BaseEntity<D>> request(int page);

    /** Shows the page's items (after the shown ones when append); returns how many there were. */
    public abstract int showPage(D data, boolean append);

    public abstract RecyclerView.Adapter<?> createAdapter();

    @Override
    public void init() {
        recyclerView = rootView.findViewById(R.id.rv_dating_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!rv.canScrollVertically(1)) loadMore();
            }
        });
        mLoadingView.showLoading(true);
        load(1);
    }

    /** The next page, when there is one and none is on its way. */
    public void loadMore() {
        if (hasMore && !loading) load(page + 1);
    }

    public void load(final int target) {
        loading = true;
        request(target).enqueue(new ApiCallback<BaseEntity<D>>() {
            @Override
            public void onSuc(BaseEntity<D> entity) {
                if (!isAdded()) return;
                page = target;
                int count = showPage(entity.getData(), target > 1);
                hasMore = count >= PAGE_SIZE;
                if (target == 1 && count == 0) {
                    mLoadingView.showEmpty(true);
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<D>> call, Throwable t, int httpCode) {
                showFail(target, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<D> entity, int ret) {
                showFail(target, ret);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    private void showFail(int target, int code) {
        if (!isAdded() || target > 1) return;
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(true);
            load(1);
        });
    }
}
