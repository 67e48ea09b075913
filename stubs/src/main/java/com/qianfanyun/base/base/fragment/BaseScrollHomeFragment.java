// Stand-in for the maker's base library home page fragment that lives in a scrolling pager: a lazy fragment with page hooks.
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class BaseScrollHomeFragment extends BaseLazyFragment {

    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The pager selected this page. */
    public void onPageSelected() {
    }

    /** The pager asks the page to reload. */
    public void onPageRefresh() {
    }

    /** The view whose scrolling the surrounding container follows. */
    public View getScrollableView() {
        return null;
    }

    public void scrollToTopAndRefresh() {
    }
}
