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
 * failure the retry notice. A list with a footer row is told the footer's state through
 * {@link #showMoreState(int)}.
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
        watchEnd();
        mLoadingView.showLoading(true);
        load(1);
    }

    /** Loads the next page when the list is scrolled to its end (a list whose footer asks for it overrides this). */
    public void watchEnd() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    /**
     * The footer row's state: 1103 loading, 1104 more to load, 1105 no more, 1106 a later page
     * failed. A list without a footer has nothing to show.
     */
    public void showMoreState(int state) {
    }

    /** The next page, when there is one and none is on its way. */
    public void loadMore() {
        if (hasMore && !loading) {
            showMoreState(1103);
            load(page + 1);
        }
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
                    showMoreState(hasMore ? 1104 : 1105);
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
        if (!isAdded()) return;
        if (target > 1) {
            showMoreState(1106);
            return;
        }
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(true);
            load(1);
        });
    }
}
