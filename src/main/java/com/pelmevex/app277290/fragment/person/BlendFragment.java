package com.pelmevex.app277290.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A home page tab (a dynamics tab (type 1, 4 or 5)); its arguments are kept for the page it opens. */
public class BlendFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public static BlendFragment newInstance(int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return getView();
    }
}
