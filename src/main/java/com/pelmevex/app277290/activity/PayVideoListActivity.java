/*
 * Screen class whose only own member is a static helper that starts it from any given context.
 */
package com.pelmevex.app277290.activity;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;

public class PayVideoListActivity extends BaseActivity {

    /**
     * Opens the screen with a bare explicit intent that carries no extras and no flags.
     */
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }
}
