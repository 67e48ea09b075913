package com.pelmevex.app277290.fragment.video;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The paid video list tab (module type "video"). */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
}
