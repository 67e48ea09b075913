/*
 * A BaseActivity subclass that overrides nothing and holds no state.
 */
package com.pelmevex.app277290.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class Forum_AllActivity extends BaseActivity {
}
