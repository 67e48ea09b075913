package com.pelmevex.app277290.activity;

import android.os.Bundle;

import com.pelmevex.app277290.activity.My.PersonHomeActivity;

/** A dating card's user (user_id): that user's home page, opened on its 交友资料 tab. */
public class DatingHomeActivity extends PersonHomeActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().putExtra("uid", getIntent().getStringExtra("user_id")).putExtra("enter_type", "enter_jiayou");
        super.init(savedInstanceState);
    }
}
