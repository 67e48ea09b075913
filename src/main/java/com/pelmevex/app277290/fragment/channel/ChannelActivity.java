package com.pelmevex.app277290.fragment.channel;

import android.os.Bundle;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;

/** A channel as a screen of its own: the link's (channel?cid=n) {@link ChannelFragment}. */
public class ChannelActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        Bundle args = new Bundle();
        args.putString("cid", getIntent().getData().getQueryParameter("cid"));
        loadRootFragment(R.id.fl_container, ChannelFragment.newInstance(args, false));
    }
}
