package com.pelmevex.app277290.activity.My;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/** Opened from the dating profile editor: picks character tags. */
public class CharacterTagsActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
