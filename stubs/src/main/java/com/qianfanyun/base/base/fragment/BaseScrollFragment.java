// Stand-in for the maker's base library page fragment of a home page: inflates getLayoutId() under a loading view, binds its views, and hands its scrolling view to the header layout.
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableChild;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseScrollFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public Context context;
    public LoadingView loadingView;
    private Unbinder unbinder;
    private boolean dataReady;

    public abstract int getLayoutId();

    /** The view is bound: load the page. */
    public abstract void onDataReady();

    public abstract void onRetry();

    public abstract void onPageReset();

    public abstract void onEnd();

    public abstract void onLoadMore();

    public void onSkinChanged(Module module) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content);
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, content);
        dataReady = false;
        return root;
    }

    /** Called once the activity is created: the page loads the first time its view exists. */
    public void initData() {
        if (!dataReady && getView() != null) {
            dataReady = true;
            onDataReady();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(this::initData);
    }

    @Override
    public View getScrollableView() {
        return this instanceof ScrollableChild ? ((ScrollableChild) this).getScrollView() : getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
