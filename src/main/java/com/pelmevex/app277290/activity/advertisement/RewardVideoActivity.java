/*
 * An activity adding nothing to BaseActivity; everything is inherited from it.
 */
package com.pelmevex.app277290.activity.advertisement;

import com.qianfanyun.base.base.BaseActivity;

public class RewardVideoActivity extends BaseActivity {
}
