/*
 * Declares an activity that adds nothing to BaseActivity; everything is inherited from it.
 */
package com.pelmevex.app277290.activity.My.wallet;

import com.qianfanyun.base.base.BaseActivity;

public class MyAssetBalanceDetailActivity extends BaseActivity {
}
