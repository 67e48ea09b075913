package com.pelmevex.app277290.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.forum.ForumPlateFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A forum board as a screen of its own: hosts {@link ForumPlateFragment}, which reads the board
 * from this screen's intent ("fid" and "FNAME" extras, or a link's fid/typeid/sortid).
 */
public class ForumPlateActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_forum_plate) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_forum_plate, new ForumPlateFragment()).commitNow();
        }
    }

    public ForumPlateFragment getPlateFragment() {
        return (ForumPlateFragment) getSupportFragmentManager().findFragmentById(R.id.fl_forum_plate);
    }
}
