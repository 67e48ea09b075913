/*
 * Declares no members, so everything it does comes from BaseActivity.
 */
package com.pelmevex.app277290.powerfusearch.activity;

import com.qianfanyun.base.base.BaseActivity;

public class PowerfulSearchActivity extends BaseActivity {
}
