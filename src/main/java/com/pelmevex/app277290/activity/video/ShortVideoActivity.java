/*
 * Hosts a single short-video fragment in new-page mode inside a slide-back activity, and back
 * simply finishes it.
 */
package com.pelmevex.app277290.activity.video;

import android.os.Bundle;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.ShortVideoFragment;
import com.pelmevex.app277290.util.StaticUtil;
import com.qianfanyun.base.base.BaseActivity;

public class ShortVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        // The fragment is only added on a fresh start, because after recreation the fragment
        // manager restores the existing "f1" fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE), "f1").commit();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
