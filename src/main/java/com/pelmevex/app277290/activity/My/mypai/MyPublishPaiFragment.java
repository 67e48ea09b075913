package com.pelmevex.app277290.activity.My.mypai;

import com.qianfanyun.base.BaseFragment;

/** The list of the user's own Pai posts; shown with or without its own title bar. */
public class MyPublishPaiFragment extends BaseFragment {

    public boolean showTitleBar = true;

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }
}
