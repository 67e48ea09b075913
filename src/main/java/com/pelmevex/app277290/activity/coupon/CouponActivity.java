/*
 * An activity declaring nothing of its own beyond BaseActivity.
 */
package com.pelmevex.app277290.activity.coupon;

import com.qianfanyun.base.base.BaseActivity;

public class CouponActivity extends BaseActivity {
}
