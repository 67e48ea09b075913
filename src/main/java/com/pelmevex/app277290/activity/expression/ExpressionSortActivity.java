/*
 * An empty BaseActivity subclass; it overrides nothing and adds nothing.
 */
package com.pelmevex.app277290.activity.expression;

import com.qianfanyun.base.base.BaseActivity;

public class ExpressionSortActivity extends BaseActivity {
}
