package com.pelmevex.app277290.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The list of tribes, shown on the tribe tab while logged out (module type "tribe"). */
public class ZhiBuListFragment extends BaseHomeFragment {

    public static ZhiBuListFragment newInstance(boolean isInMainTab) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(args);
        return fragment;
    }
}
