/*
 * Shows the integer passed to newInstance as text. The factory stores it under "POSITION" in the
 * arguments, and initData hides the loading view and writes the number into tv_text. When there
 * are no arguments, the text is left unchanged.
 */
package com.pelmevex.app277290.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {
    @BindView(R.id.tv_text)
    TextView tv_text;


    public static FilterTypeFragment newInstance(int position) {
        FilterTypeFragment f = new FilterTypeFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void initData() {
        loadingView.dismissLoadingView();
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            tv_text.setText(String.valueOf(position));
        }
    }

}
