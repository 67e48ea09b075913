package com.pelmevex.app277290.activity.My.wallet;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/** Opened from the dating profile editor: picks a province (the editor's "常住地"). */
public class AddressProvinceActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
