package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;

/** The column of a show_ret the app does not know: nothing in it. */
public class DefaultFragment extends BaseColumnFragment {

    public static DefaultFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        DefaultFragment fragment = new DefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
