// Stand-in for the maker's base library fragment: inflates getLayoutId() under a LoadingView, binds ButterKnife views, then runs init(), initViews() and initData().
package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    public Context mContext;
    /** The same context as mContext, under the name some fragments use. */
    public Context context;
    public View rootView;
    /** The same root view, under the name some fragments use. */
    public View mRootView;
    /** The cover over the fragment's content; subclasses name it either way. */
    public LoadingView loadingView;
    public LoadingView mLoadingView;
    private Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public void init() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        if (getLayoutResId() != 0) {
            frame.addView(inflater.inflate(getLayoutResId(), frame, false));
        }
        loadingView = mLoadingView = new LoadingView(inflater.getContext());
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = mRootView = frame;
        unbinder = ButterKnife.bind(this, frame);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initViews();
        initData();
    }

    /** The fragment's root view (its layout under the loading cover). */
    public View getContentView() {
        return rootView;
    }

    /** Shows the page title in the title view; an empty title keeps what the layout shows. */
    public void setTitleText(android.widget.TextView titleView, String title) {
        if (titleView != null && title != null && !title.isEmpty()) titleView.setText(title);
    }

    /** Puts {@code fragment} in this fragment's place in its container. */
    public void replaceFragment(Fragment fragment) {
        View container = (View) requireView().getParent();
        getParentFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    public void switchToFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
