package com.pelmevex.app277290.activity.photo.editpic;

import com.qianfanyun.base.base.BaseActivity;

public class EditPicActivity extends BaseActivity {
}
