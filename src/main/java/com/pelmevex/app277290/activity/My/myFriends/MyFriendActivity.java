/*
 * Declares an activity with no members of its own; all behaviour is inherited.
 */
package com.pelmevex.app277290.activity.My.myFriends;

import com.qianfanyun.base.base.BaseActivity;

public class MyFriendActivity extends BaseActivity {
}
