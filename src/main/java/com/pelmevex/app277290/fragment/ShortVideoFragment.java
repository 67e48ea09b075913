package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * The short-video page, as a bottom tab or a page of its own (StaticUtil.ShortVideoFragment.TYPE):
 * the video detail list (NewDetailVideoFragment) of the server's short videos, newest first.
 */
public class ShortVideoFragment extends BaseHomeFragment {

    public static final String KEY_TYPE = "type";

    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /** The list as a smallvideos link without a post opens it (mode 3, from the first offset). */
    @Override
    public void initData() {
        if (getList() == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_video_detail_container, NewDetailVideoFragment.newInstance(null)).commit();
        }
    }

    public NewDetailVideoFragment getList() {
        return (NewDetailVideoFragment) getChildFragmentManager().findFragmentById(R.id.fl_video_detail_container);
    }

    /** A hidden tab pauses its list (and so its video); shown again, the list resumes. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment list = getList();
        if (list != null) {
            getChildFragmentManager().beginTransaction().setMaxLifecycle(list, hidden ? Lifecycle.State.STARTED : Lifecycle.State.RESUMED).commit();
        }
    }
}
