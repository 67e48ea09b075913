/*
 * Screen for changing the signed-in user's login password. init finds the views, then attaches
 * listeners: one shared TextWatcher enables the submit button only while all three fields hold
 * text, and focus listeners recolor the divider lines. A submit click runs the validation checks
 * in order and, if they all pass, sends changePassword. On success the stored login record gets
 * the new password, the user is signed out through AccountUtil, and a non-cancelable dialog sends
 * them to MainTabActivity with should_login set. The find-password entry is shown only when
 * NavigationUtil allows it.
 */
package com.pelmevex.app277290.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.NavigationUtil;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import dialog.ProgressDialogUtil;
import dialog.ConfirmDialog;

import retrofit2.Call;

import callback.ApiCallback;

import service.PasswordService;

import db.UserDataStore;

import account.LoginManager;

import network.RetrofitClient;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ChangePasswordActivity.class.getSimpleName();

    /**
     * Underlines for the fields: oldPasswordEdit's focus drives passwordDivider, newPasswordEdit's
     * drives confirmAgainDivider and confirmPasswordEdit's drives confirmDivider, each switching
     * between selected and unselected colors.
     */
    public View passwordDivider, confirmDivider, confirmAgainDivider;
    public EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    public WarningView warningView;
    public VariableStateButton nextButton;
    public LinearLayout findPasswordLayout;
    /**
     * Fetched lazily by touchListener the first time it is needed.
     */
    public InputMethodManager imm;

    /**
     * Created on the first submit and reused for later ones.
     */
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();

        // bindViews must run first, because bindListeners dereferences the view fields it assigns.
        bindViews();
        bindListeners();
    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Back simply finishes the activity; backClick also goes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The single textWatcher is shared by all three fields, so any edit re-checks all of them
     * together.
     */
    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);

        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);

        oldPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        confirmPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    public final void bindViews() {
        passwordDivider = findViewById(R.id.v_password_divider);
        confirmDivider = findViewById(R.id.v_confirm);
        confirmAgainDivider = findViewById(R.id.v_confirm_again);

        oldPasswordEdit = (EditText) findViewById(R.id.et_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);

        // Starts disabled until refreshNextButton sees text in all three fields.
        nextButton.setEnabled(false);

        if (NavigationUtil.canFindPassword(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Disabled up front so a failed check leaves it off; the next edit runs
                // refreshNextButton, which turns it back on while all fields are non-empty.
                nextButton.setEnabled(false);
                String oldPassword = oldPasswordEdit.getText().toString();
                String newPassword = newPasswordEdit.getText().toString();
                String rePassword = confirmPasswordEdit.getText().toString();
                if (TextUtils.isEmpty(oldPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // newPassword has no empty check of its own: an empty value matches the digits
                // pattern below and gets the style warning.
                if (TextUtils.isEmpty(rePassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // All-digit and all-letter passwords get the same style message. For example,
                // "123456" fails here, "abcdef" fails the next check, and "abc123" goes on to the
                // match and length checks.
                if (newPassword.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // This order decides which message appears: a mismatched confirmation is reported
                // before reuse of the old password or a length problem.
                if (!newPassword.equals(rePassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                if (oldPassword.equals(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // Last format check, done through StringUtils; its warning text states a range of
                // 6 to 16.
                if (!StringUtils.isValidPassword(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                // The request runs asynchronously, so the button is re-enabled at once rather than
                // after the reply.
                submitPasswordChange(oldPassword, newPassword);
                nextButton.setEnabled(true);
                break;
            // Opening the find-password screen also leaves submit disabled until a field changes
            // again.
            case R.id.ll_find_password:
                nextButton.setEnabled(false);
                NavigationUtil.navToFindPassword(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the old and new password to changePassword behind a progress dialog; onFail and
     * onOtherRet only dismiss the dialog and show the user no message.
     */
    public final void submitPasswordChange(final String oldPwd, final String pwd) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtil.create(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        RetrofitClient.getInstance().create(PasswordService.class)
                .changePassword(oldPwd, pwd)
                .enqueue(new ApiCallback<BaseEntity<String>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> baseEntity) {
                        progressDialog.dismiss();

                        // Looks up the local login row for the current uid, read from LoginManager
                        // before AccountUtil.logout is called below, and stores the new password
                        // in it if the row exists.
                        UserLoginEntity loginEntity = UserDataStore.getInstance().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(LoginManager.getInstance().getUid())).unique();
                        if (loginEntity != null) {
                            loginEntity.setUserPassword(pwd);
                            UserDataStore.getInstance().update(loginEntity);
                        }
                        // The logout callbacks are empty, and the dialog below is built right
                        // after this call without waiting on any of them.
                        AccountUtil.logout(new AccountUtil.LoginCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(String desc) {

                            }
                        });
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        // Not cancelable, so the confirm button is the only way out; it opens
                        // MainTabActivity with should_login true.
                        dialog.setCancelable(false);
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                                mIntent.putExtra("should_login", true);
                                startActivity(mIntent);
                            }
                        };
                        dialog.getConfirmButton().setOnClickListener(onClickListener);
                        dialog.showInfo("修改登录密码成功之后,需要重新登录哟~", "确定");
                    }
                });
    }

    /**
     * Full opacity and enabled only when all three fields hold text; otherwise alpha 0.8 and
     * disabled.
     */
    public final void refreshNextButton() {
        if (!TextUtils.isEmpty(oldPasswordEdit.getText())
                && !TextUtils.isEmpty(newPasswordEdit.getText())
                && !TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            nextButton.setAlpha(1.0f);
            nextButton.setEnabled(true);
        } else {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextButton();
        }
    };

    /**
     * On each ACTION_DOWN, hides the soft keyboard from the focused view's window; returning false
     * leaves the touch to be handled normally.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (ChangePasswordActivity.this.getCurrentFocus() != null
                        && ChangePasswordActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (imm == null) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    imm.hideSoftInputFromWindow(ChangePasswordActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
}
