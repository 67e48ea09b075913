// Stand-in for the maker's base library lazy fragment: the first load waits until the fragment is first resumed (shown), then onResumeLazy()/onPauseLazy() follow each resume and pause.
package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.BaseFragment;

public class BaseLazyFragment extends BaseFragment {

    private boolean loaded;

    public void onLazyLoad() {
    }

    public void lazyLoad() {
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
