package com.pelmevex.app277290.activity.My.myforums;

import com.qianfanyun.base.BaseFragment;

/** The list of the user's own forum posts; shown with or without its own title bar. */
public class MyPublishForumListFragment extends BaseFragment {

    public boolean showTitleBar = true;

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }
}
