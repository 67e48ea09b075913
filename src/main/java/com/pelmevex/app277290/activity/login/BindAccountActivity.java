/*
 * Links a third-party sign-in identity, received through intent extras, to an existing
 * username/password account, then signs in with that identity. init inflates and binds the views,
 * then waits for base settings if needed before calling initPage, which reads the extras and wires
 * the listeners. The login button leads to submitBind, which validates the input and calls
 * bindAccount. On ret 0, loginAfterBind sends thirdLogin; on ret 0 it stores the account, logging
 * out any current session first, posts AvatarUploadedEvent and closes the screen. The
 * progressDialog and toast are shared by both requests, and setInputEnabled locks the form while a
 * request is pending.
 */
package com.pelmevex.app277290.activity.login;

import settings.AppSettings;
import setting.SettingsReceivedListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.NavigationUtil;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import dialog.ProgressDialogUtil;
import event.AvatarUploadedEvent;

import retrofit2.Call;

import callback.ApiCallback;

import api.LoginApi;

import account.LoginManager;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    public boolean firstLoad = true;
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;

    /**
     * The five identity values start as empty strings. initView replaces them with intent extras,
     * which are null when an extra is missing.
     */
    public String openId = "";

    public String thirdPartyType = "";

    public String unionId = "";

    public String thirdUsername = "";

    public String thirdNickname = "";
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_username)
    EditText edit_username;

    /**
     * Created once in init and reused by the bind request, the login request and the swipe
     * handler.
     */
    public ProgressDialog progressDialog;

    /**
     * A single "bind succeeded" toast built in init. loginAfterBind shows it, and the login
     * request's onAfter cancels it.
     */
    public Toast toast;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    @BindView(R.id.v_edit_username)
    View v_edit_username;

    /**
     * Logs in with the third-party account once it has been bound.
     */
    public final void loginAfterBind() {
        // Inputs stay disabled for the whole login request and are re-enabled in onAfter.
        setInputEnabled(false);
        this.toast.show();
        // The dialog gets a new message and is shown again only if it is still showing from the
        // bind step; otherwise this request shows no dialog.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.setMessage("绑定账号成功，正在登录");
            this.progressDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", this.thirdPartyType);
        map.put("openId", this.openId);
        map.put("unionId", this.unionId);
        // The identity comes from the same fields as the bind request, but the nickname sent here
        // is thirdUsername, whereas bindAccount is given thirdNickname.
        map.put("nickname", this.thirdUsername);

        RetrofitClient.getInstance().create(LoginApi.class).thirdLogin(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                BindAccountActivity.this.setInputEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
                if (BindAccountActivity.this.toast != null) {
                    BindAccountActivity.this.toast.cancel();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                // A transport failure only shows the generic request-failed toast, and the screen
                // stays open.
                String string = BindAccountActivity.this.mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + string, 0).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                // A ret other than 0 that reaches here does nothing and leaves the user on this
                // screen.
                if (baseEntity.getRet() == 0) {
                    final UserDataEntity data = baseEntity.getData();
                    // An existing session is logged out first. The success and failure callbacks
                    // then store the new account the same way, so a failed logout still switches
                    // accounts.
                    if (LoginManager.getInstance().isLogin()) {
                        AccountUtil.logout(new AccountUtil.LoginCallback() {
                            @Override
                            public void onFailure(String message) {
                                AccountUtil.saveThirdLoginInfo(data, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                                AccountUtil.saveThirdLoginType(BindAccountActivity.this.thirdPartyType, data.getUser_id());
                                AccountUtil.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new AvatarUploadedEvent());
                                BindAccountActivity.this.finishActivity();
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                AccountUtil.saveThirdLoginInfo(data, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                                AccountUtil.saveThirdLoginType(BindAccountActivity.this.thirdPartyType, data.getUser_id());
                                AccountUtil.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new AvatarUploadedEvent());
                                BindAccountActivity.this.finishActivity();
                            }
                        });
                        // Returning here stops the logged-out path below from also running while
                        // the logout is pending.
                        return;
                    }
                    // Steps in order: persist the third-party info and type, save the user data,
                    // fetch the IM account for the new user id, close the dialog, post
                    // AvatarUploadedEvent on the app bus, and finish.
                    AccountUtil.saveThirdLoginInfo(data, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                    AccountUtil.saveThirdLoginType(BindAccountActivity.this.thirdPartyType, data.getUser_id());
                    AccountUtil.saveUserData(data);
                    LoginActivity.getImAccount(false, data.getUser_id());
                    BindAccountActivity.this.progressDialog.dismiss();
                    MyApplication.getBus().post(new AvatarUploadedEvent());
                    BindAccountActivity.this.finishActivity();
                }
            }
        });
    }

    /**
     * Locks or unlocks both fields, the login button and the forgot-password link together, so the
     * form cannot be submitted again while a request is pending.
     */
    public final void setInputEnabled(boolean enabled) {
        this.edit_username.setEnabled(enabled);
        this.edit_password.setEnabled(enabled);
        this.btn_login.setEnabled(enabled);
        this.tv_forget.setEnabled(enabled);
    }

    public final void setUsernameHint() {
        // Builds the username hint from a fixed prefix plus the verify_phone string. initPage
        // calls this after initView, so this hint replaces any hint initView set.
        this.edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    public final void finishActivity() {
        // When this is the only activity left, MainTabActivity is started first, so finishing does
        // not leave the task empty.
        if (ActivityUtils.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    @Override
    public void init(Bundle bundle) {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_bind_account);
        // A full swipe during a request only closes the progress dialog; a second swipe then
        // closes the screen.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int direction) {
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                } else {
                    BindAccountActivity.this.finish();
                }
            }
        });
        ButterKnife.bind(this);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        // The dialog and toast are created here, before any request can run, because both request
        // paths use them without a null check.
        this.progressDialog = ProgressDialogUtil.create(this);
        this.progressDialog.setProgressStyle(0);
        this.toast = Toast.makeText(this, "绑定成功", 0);
        // initPage reads login settings, so it waits for base settings. The callback runs initPage
        // whether or not that request succeeded.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initPage();
        } else {
            this.mLoadingView.showLoading(true);
            AppSettings.getInstance().requestBaseSetting(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    BindAccountActivity.this.mLoadingView.dismissLoadingView();
                    BindAccountActivity.this.initPage();
                }
            });
        }
    }

    /**
     * Called once from initView. updateLoginButton runs here so the button starts disabled while
     * the fields are empty.
     */
    public final void initListener() {
        this.btn_finish.setOnClickListener(this);
        this.btn_login.setOnClickListener(this);
        updateLoginButton();
        // Focus switches the divider under each field between its selected and unselected colour.
        this.edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Every edit in either field recomputes whether the login button can be used.
        this.edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BindAccountActivity.this.updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BindAccountActivity.this.updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    public final void initView() {
        // The forgot-password link is shown and clickable only when NavigationUtil enables
        // password recovery; otherwise it is removed from the layout.
        if (NavigationUtil.isFindPasswordEnabled(this.mContext)) {
            this.tv_forget.setVisibility(View.VISIBLE);
            this.tv_forget.setOnClickListener(this);
        } else {
            this.tv_forget.setVisibility(View.GONE);
        }
        // The identity arrives only through these intent extras; a missing extra leaves its field
        // null.
        this.openId = getIntent().getStringExtra("third_login_open_id");
        this.thirdPartyType = getIntent().getStringExtra("third_login_type");
        this.unionId = getIntent().getStringExtra("third_login_unionId");
        this.thirdUsername = getIntent().getStringExtra("third_login_username");
        this.thirdNickname = getIntent().getStringExtra("third_login_nickname");

        if (AppSettings.getInstance().getLoginType() > 0) {
            this.edit_username.setHint("请输用户名");
        }
        LogUtils.e("BindAccountActivity", "initView===>>>mUnionId: " + this.unionId + "\nthirdLoginNickname===>" + this.thirdNickname);
        // Listeners are attached only after the extras are read, on whichever path led to
        // initPage.
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen directly, without finishActivity's check for being the last
        // activity.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. btn_finish also closes without the last-activity check.
        if (view.getId() == R.id.btn_login) {
            submitBind();
        } else if (view.getId() == R.id.btn_finish) {
            finish();
        } else if (view.getId() == R.id.tv_forget) {
            NavigationUtil.jumpToFindPassword(this.mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Sends the entered credentials with the third-party identity and moves on to loginAfterBind
     * only on ret 0. onFail shows a failure toast; onOtherRet shows nothing.
     */
    public final void bindAccount(String thirdPartyType, String openId, String unionId, String nickname, String username, String password) {
        // The dialog is always shown here; loginAfterBind later reuses it only if it is still
        // showing.
        setInputEnabled(false);
        this.progressDialog.setMessage("正在绑定账号");
        this.progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickname);
        map.put("username", username);
        map.put("password", password);

        RetrofitClient.getInstance().create(LoginApi.class).bindThirdAccount(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                BindAccountActivity.this.setInputEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                // Network failure: a generic toast, input re-enabled by onAfter, and the user may
                // try again.
                String string = BindAccountActivity.this.mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + string, 0).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                // Only ret 0 leads on to loginAfterBind, which builds its request from this
                // activity's fields rather than from these parameters.
                if (baseEntity.getRet() == 0) {
                    BindAccountActivity.this.loginAfterBind();
                }
            }
        });
    }

    public final void updateLoginButton() {
        // The check uses the untrimmed text. A field holding only spaces therefore enables the
        // button, and submitBind then rejects it after trimming.
        if (!TextUtils.isEmpty(this.edit_username.getText()) && !TextUtils.isEmpty(this.edit_password.getText())) {
            this.btn_login.setEnabled(true);
            this.btn_login.setClickable(true);
            return;
        }
        this.btn_login.setEnabled(false);
        this.btn_login.setClickable(false);
    }

    public final void initPage() {
        // Order matters: initView reads the extras and wires the listeners before setUsernameHint
        // sets the final hint.
        initView();
        setUsernameHint();
    }

    public final void submitBind() {
        // Both inputs are trimmed, so " alice " is sent as "alice".
        String trim = this.edit_username.getText().toString().trim();
        String trim2 = this.edit_password.getText().toString().trim();
        // An empty value stops with its own toast, username checked first, and nothing is sent.
        if (StringUtils.isEmpty(trim)) {
            Toast.makeText(this, "用户名不能为空！", 0).show();
            return;
        }
        if (StringUtils.isEmpty(trim2)) {
            Toast.makeText(this, "密码不能为空！", 0).show();
            return;
        }
        // An empty unionId becomes null, so the request map carries null for that key.
        if (StringUtils.isEmpty(this.unionId)) {
            this.unionId = null;
        }
        // The bind request carries thirdNickname as its nickname.
        bindAccount(this.thirdPartyType, this.openId, this.unionId, this.thirdNickname, "" + trim, "" + trim2);
    }
}
