/*
 * Declares an activity with no members of its own; all behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.activity.photo.refactor;

import com.qianfanyun.base.base.BaseActivity;

public class NewEditVideoActivity extends BaseActivity {
}
