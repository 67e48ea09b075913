package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The page of all boards (module type "all_forum"). */
public class HomeAllForumFragment extends BaseHomeFragment {
}
