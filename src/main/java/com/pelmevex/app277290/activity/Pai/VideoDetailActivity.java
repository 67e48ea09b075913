/*
 * Adds the fragment only on a fresh start and finds the restored one after the activity is
 * recreated.
 */
package com.pelmevex.app277290.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.base.BaseActivity;

/** The video detail list (smallvideos links): hosts NewDetailVideoFragment with the link's extras. */
public class VideoDetailActivity extends BaseActivity {

    public NewDetailVideoFragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);
        // On a fresh start the fragment is built and committed with commitNow, so it is attached
        // before init returns.
        if (savedInstanceState == null) {
            fragment = NewDetailVideoFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_video_detail_container, fragment).commitNow();
        } else {
            // After recreation the fragment manager has already restored the fragment; adding a
            // new one here would stack a second copy.
            fragment = (NewDetailVideoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_video_detail_container);
        }
    }
}
