// Stand-in for the maker's wrapper of the CSJ (Pangle) cloud video SDK: the calls passed on to an embedded video page.
package com.qianfanyun.base.pangolin.videoandarticle;

public enum VideoMethodType {
    MethodType_Destroy,
    MethodType_HiddenChanged,
    MethodType_Pause,
    MethodType_Resume,
    MethodType_Refresh,
    MethodType_UserVisibleHint
}
