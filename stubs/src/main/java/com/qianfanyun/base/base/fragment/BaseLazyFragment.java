// Stand-in for the maker's base library lazy fragment: the first load waits until the fragment is first resumed (shown), then onResumeLazy()/onPauseLazy() follow each resume and pause.
package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.BaseFragment;

public class BaseLazyFragment extends BaseFragment {

    private boolean loaded;

    /** The cover over the content, as lazy fragments name it. */
    public com.qianfanyun.base.wedgit.LoadingView loadView;

    /** Sets up the views and starts the first load; runs once, when the fragment is first shown. */
    public void initView() {
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        loadView = mLoadingView;
        super.onViewCreated(view, savedInstanceState);
    }

    public void onLazyLoad() {
    }

    public void lazyLoad() {
    }

    /** Asked by the host (a second tap on the page's tab): back to the top and load again. */
    public void scrollToTopAndRefresh() {
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            initView();
            onLazyLoad();
            lazyLoad();
        }
        onResumeLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loaded) {
            onPauseLazy();
        }
    }
}
