package com.pelmevex.app277290.fragment.pai;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The make-friends page (module type "make_friend"). */
public class PaiFriendFragment extends BaseHomeFragment {
}
