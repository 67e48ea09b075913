// Stand-in for the maker's classified-info library: its home page (module type "category_message_native").
package com.qianfan.classifyinfolib.fragments;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class ClassifyHomeFragment extends BaseHomeFragment {
}
