/*
 * Runs a username-and-password login screen that also offers QQ, WeChat and Weibo sign-in, SMS
 * login and switching between saved accounts. initData waits for the base settings, then
 * setupFromArguments builds the dialogs and listeners and prefills the fields from saved accounts.
 * Every click goes through onClick, which calls login or the third-party helpers; when
 * canStPrivacy is set, the privacy checkbox must be ticked first or checkPrivacyThenLogin asks for
 * consent. Password login runs login, then doLogin, then requestLogin, whose callbacks save the
 * account and call onLoginSuccess to close the host. Web third-party results arrive on the event
 * bus in onEvent and are sent on through requestThirdPartyLogin.
 */
package com.pelmevex.app277290.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app277290.activity.login.LoginSmsActivity;
import com.pelmevex.app277290.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app277290.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.BackgroundUtil;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.util.ThirdPartyLoginUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.ClearableEditText;
import com.pelmevex.app277290.wedgit.ConfirmDialog;
import com.pelmevex.app277290.wedgit.WarningView;
import com.pelmevex.app277290.wedgit.dialog.MessageDialog;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.NavigationUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.AccountRemoveEvent;
import event.ChannelRefreshEvent;

import network.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loading.LoadingDialog;
import dialog.ProgressDialogUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.LoginApi;

import im.ImManager;

import db.UserDataStore;

import account.LoginManager;

import settings.AppSettings;
import setting.SettingsReceivedListener;

import pref.PrefUtil;

import blackbox.BlackBoxUtil;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    public LoadingDialog loadingDialog;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    /**
     * Built by showAccountDropDown only when saved accounts remain after filtering. It stays null
     * otherwise, which is why the rl_drop click checks it before showing.
     */
    public PopupWindow dropDownPopup;
    /**
     * Created lazily on the first web third-login event and cancelled in the third-party request's
     * onAfter.
     */
    public Toast authToast;
    /**
     * Spinner shown while the third-party login request runs. It is created in initLoginViews, so
     * it is null if setup has not run.
     */
    public ProgressDialog authProgressDialog;
    @BindView(R.id.con)
    RelativeLayout
            rlThirdloginTip;
    @BindView(R.id.ll_input_password)
    LinearLayout
            llInputPassword;
    @BindView(R.id.linear_name)
    LinearLayout
            linearName;
    @BindView(R.id.image_dropdown)
    ImageView
            imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout
            rlDrop;
    @BindView(R.id.ll_third)
    LinearLayout
            llThird;
    @BindView(R.id.tv_sms_login)
    TextView
            tvSmsLogin;
    /**
     * These views exist only in login style "1". They are looked up in setupFromArguments and
     * recoloured by the focus listeners that bindListeners adds for that same style.
     */
    public View usernameUnderline, passwordUnderline;
    /**
     * Set in getLayoutId before the view is inflated, so the dismiss listener, the privacy icons
     * and the drop-down arrow can all read it later.
     */
    public String loginStyle;
    /**
     * Spinner covering the password request from doLogin until a callback dismisses it.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * The first generic password-login failure shows a Snackbar and sets this flag. Each later
     * failure shows the SMS-login dialog instead, because nothing shown here resets the flag.
     */
    public boolean snackbarShown = false;
    /**
     * When true, which is the default and can be changed by the fill_account argument,
     * initLoginViews puts the first remaining saved account into the fields.
     */
    public boolean fillAccount = true;
    /**
     * A single dialog reused across failures. It is created on first use in showLoginFailDialog.
     */
    public ConfirmDialog loginFailDialog;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Whether the privacy checkbox gates every login path. It stays false until setupFromArguments
     * reads the canStPrivacy argument, which defaults to true there.
     */
    public boolean canStPrivacy = false;
    /**
     * Toggled by the checkbox and set to true when the user accepts the agreement dialog. While
     * canStPrivacy holds, login and the third-party buttons are blocked until this is true.
     */
    public boolean privacyChecked = false;

    /**
     * Stores the bundle with setArguments so the fragment still has it when the system recreates
     * it. setupFromArguments and the SMS-login switch read it from there.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works on the raw, untrimmed text. A username of two spaces therefore makes the button
     * clickable, and login() then trims it to empty and shows the empty-username warning.
     */
    public final void updateLoginButton() {
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    public final void setupFromArguments() {
        // A local copy that shadows the loginStyle field. Both come from the same LoginActivity
        // lookup.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = rootView.findViewById(R.id.v_edit_username);
            passwordUnderline = rootView.findViewById(R.id.v_edit_pwd);
        }
        // Registers for bus events such as the web third-login result handled in onEvent.
        // onDestroy undoes this.
        MyApplication.getBus().register(this);
        // Style "1" uses the plain icon; the other style tints it white to fit the themed
        // background.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(
                    DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white))
            );
        }
        // Everything below runs only when arguments were supplied. Without them no dialogs,
        // listeners or prefill are set up.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            if (NavigationUtil.isOneClickLoginEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // Runs before the username argument is applied, so a passed username replaces any
            // saved account that initLoginViews prefilled and also clears its password.
            initLoginViews();
            BackgroundUtil.setLoginBackground(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // When the gate is off the checkbox is hidden. privacyChecked then plays no part,
            // because every check also requires canStPrivacy.
            if (canStPrivacy) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateLoginHint();
        }
    }

    /**
     * Checks the trimmed fields in order, username first, and stops at the first empty one. If the
     * privacy gate is open it hands off to the consent dialog, which finishes the login itself
     * once accepted.
     */
    public final void login() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            warningView.showWarning("用户名不能为空！");
            return;
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
            return;
        }
        if (canStPrivacy && !privacyChecked) {
            checkPrivacyThenLogin("account");
            return;
        }

        // AccountUtil.interceptLogin can veto the attempt for this username; the request is sent
        // only when it returns false.
        if (!AccountUtil.interceptLogin(context, userName)) {
            setInputEnabled(false);
            // Passes the untrimmed text to the request, so surrounding spaces are sent even though
            // the checks above used trimmed values.
            doLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * Closes the login screen after any successful login, password or third-party. Exceptions are
     * only printed, so a failure here leaves the screen open.
     */
    public final void onLoginSuccess() {
        try {
            // If this is the only activity left, it opens MainTabActivity first so that finishing
            // the host does not leave the app with no screen.
            if (ActivityUtils.isLastActivity()) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
            }

            // Acts only while the fragment is attached, so a late callback does not reach for a
            // missing activity. A LoginActivity host closes through its own finishActivity; any
            // other host is finished directly.
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the value sent as black_box from BlackBoxUtil, logs it, shows the login spinner and
     * sends the request. The input has already been disabled by the caller.
     */
    public final void doLogin(String userName, String password) {
        String blackBox = BlackBoxUtil.getBlackBox(getContext());
        String TAG = "LoginFragment";
        LogUtils.e(TAG, blackBox);
        loginProgressDialog.show();
        requestLogin(userName, password, blackBox);
    }

    /**
     * Creates both spinners, hides the soft keyboard, shows or hides the forgot-password and
     * third-party entries, wires the listeners, and then prefills from saved accounts.
     */
    public final void initLoginViews() {
        authProgressDialog = ProgressDialogUtil.create(context);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = ProgressDialogUtil.create(context);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window first gets
        // focus, even though the username field may be focusable.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (NavigationUtil.isFindPasswordEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // Each platform button follows its boolean resource. If all three are false, the
        // third-party tip and its row are hidden together.
        boolean hasQQ = ResUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResUtils.getBoolean(R.string.has_weibo);
        if (hasQQ || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }

            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else { //第三方登录都不显示的时候，隐藏第三方的提示
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }


        // 本地存在用户信息就直接填充
        bindListeners();
        // Sets the initial clickable state after the listeners are attached. Text set by the
        // prefill below then updates the button through the TextWatchers.
        updateLoginButton();

        // The currently signed-in account is left out of the choices. For example, with saved
        // accounts [uid 7, uid 9] and uid 9 signed in, the loop finds index 1 and removes it,
        // leaving [uid 7] to prefill. If a uid appears twice, only its last index is removed.
        List<UserLoginEntity> list = AccountUtil.getLoginAccounts();
        if (LoginManager.getInstance().isLogin()) {
            int number = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == LoginManager.getInstance().getUid()) {
                    number = i;
                }
            }
            if (number >= 0) {
                list.remove(number);
            }
        }
        if (list != null && list.size() > 0) {
            if (fillAccount) {
                UserLoginEntity userLoginEntity = list.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                // An account marked invalid gets its username only, with an empty password, so the
                // user must type it.
                if (AccountUtil.isAccountInvalid(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (!(userLoginEntity.getDecodeUserPassword() == null)) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }

                }
            }
            // The remaining accounts also feed the drop-down. When none remain the drop-down
            // toggle is hidden and dropDownPopup stays null.
            showAccountDropDown(list);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the clickable views to onClick and keeps the login button's state in step with both
     * fields through TextWatchers.
     */
    public final void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field, such as the keyboard's done key, starts
        // login(). Returning false lets the default handling for that action run as well.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                login();
                return false;
            }
        });

        // Clearing the username also clears the password, because a password without its account
        // is of no use.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username by hand, for example by deleting it, clears the password
                // too, in the same way as the clear button.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        // The focus listeners depend on the underline views, which setupFromArguments finds only
        // for style "1". They are therefore added only for that same style.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }


    /**
     * Builds the saved-account popup once. Its item handlers share the list passed in, so a
     * deletion changes the same list that the later clicks and position lookups read.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> list) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(context, list);
        final View dropDownView = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = dropDownView.findViewById(R.id.id_list_dir);
        listView.setAdapter(adapter);
        // Selecting an entry fills its username and, unless the account is marked invalid, its
        // decoded password. The popup is dismissed in both cases.
        adapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 切换填充用户名和密码
                UserLoginEntity userLoginEntity =
                        list.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());

                // For an invalid account the password is cleared, and a message dialog asks the
                // user to log in again instead of filling stale credentials.
                if (AccountUtil.isAccountInvalid(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final MessageDialog dialog = MessageDialog.create(context);
                    dialog.setTitleText("安全提示")
                            .setContentText("账号信息已失效，请重新登录")
                            .setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (!(userLoginEntity.getDecodeUserPassword() == null)) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
                dropDownPopup.dismiss();
            }
        });
        // Deleting asks for confirmation first. Only the positive button removes the account; the
        // negative one just closes the dialog.
        adapter.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                final String userName = list.get(position).getUserName();
                final Custom2btnDialog deleteDialog =
                        new Custom2btnDialog(context);
                deleteDialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                deleteDialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                deleteDialog.getNegativeButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getPositiveButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the account shown in the username field is the one being deleted,
                        // both fields are emptied so its credentials do not stay on screen.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // Posts AccountRemoveEvent to the bus before deleting the stored account
                        // and removing it from the shared list, so subscribers still see its uid.
                        AccountRemoveEvent accountRemoveEvent = new AccountRemoveEvent();
                        accountRemoveEvent.setUid(list.get(position).getUid());
                        MyApplication.getBus().post(accountRemoveEvent);
                        AccountUtil.deleteLoginAccount(list.get(position).getUid());
                        list.remove(position);
                        dropDownPopup.dismiss();
                        // After the last account is removed, the drop-down toggle is hidden,
                        // because the popup would have nothing to show.
                        if (list.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });
            }
        });

        // The height is fixed at 200dp only for more than four accounts. For example, five
        // accounts give a 200dp scrolling list, while three accounts wrap to their content.
        if (list.size() > 4) {
            dropDownPopup = new PopupWindow(dropDownView,
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 200), true);
        } else {
            dropDownPopup = new PopupWindow(dropDownView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // The third constructor argument above makes the popup focusable. Together with
        // outside-touchable and a non-null background, this lets touches outside and the back key
        // dismiss it.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        //        设置getBackgroud,讓popwindiw消失监听按返回
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        // The second setBackgroundDrawable call replaces the BitmapDrawable set just before, so
        // the popup keeps only this one.
        ColorDrawable cd = new ColorDrawable(0xC6C2C2);
        dropDownPopup.setBackgroundDrawable(cd);
        // Restores the collapsed arrow however the popup closes, whether by item click, delete or
        // outside touch. The rl_drop click sets the expanded arrow.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    public final void requestLogin(final String userName, String password, final String black_box) {
        Map<String, Object> params = new HashMap<>();
        // The request map carries the username, the Base64-encoded password, black_box and
        // encode=1. With Base64.DEFAULT a password of "abc" is sent as "YWJj" followed by a
        // newline.
        params.put("username", userName);
        //密码使用base64编码
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", black_box);
        params.put("encode", 1);
        RetrofitClient.getInstance()
                .create(LoginApi.class)
                .login(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        // Records the is_logined preference at once, before the one-second delay
                        // that comes before the rest of the success handling.
                        PrefUtil.getInstance().putBoolean("is_logined", true);
                        // View.postDelayed runs the success handling on the main thread one second
                        // later, using the login button as the handler. Any exception inside is
                        // only printed, which leaves the spinner showing.
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    final UserDataEntity data = entity.getData();
                                    ForumEventReporter.reportLogin(context, data, "password");
                                    ImManager.getInstance().setUid(data.getUser_id() + "");
                                    AppSettings.getInstance().clearCachedData();
                                    SystemCookieUtil.removeCookie();

                                    // If another user is still signed in, that user is logged out
                                    // first. The new account is saved, made current and registered
                                    // for IM whether that logout succeeds or fails, so both
                                    // branches end in onLoginSuccess.
                                    if (LoginManager.getInstance().isLogin()) {
                                        AccountUtil.logoutCurrentUser(new AccountUtil.LoginCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountUtil.saveLoginType(null, data.getUser_id());
                                                AccountUtil.saveLoginAccount(data, password);
                                                AccountUtil.updateLoginUser(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                loginProgressDialog.dismiss();
                                                onLoginSuccess();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                AccountUtil.saveLoginAccount(data, password);
                                                AccountUtil.saveLoginType(null, data.getUser_id());
                                                AccountUtil.updateLoginUser(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                loginProgressDialog.dismiss();
                                                onLoginSuccess();
                                            }
                                        });
                                    } else {
                                        // With nobody signed in, the same save, login-type,
                                        // current-user and IM steps run directly. Only the order
                                        // of the first two calls differs between branches.
                                        AccountUtil.saveLoginAccount(data, password);
                                        AccountUtil.saveLoginType(null, data.getUser_id());
                                        AccountUtil.updateLoginUser(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());

                                        loginProgressDialog.dismiss();
                                        onLoginSuccess();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);

                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Return codes 4 and 5 only re-enable the input and drop the
                                    // spinner, with no message from this screen. Every other code
                                    // goes through the snackbar-or-dialog path below.
                                    if (entity.getRet() == 4) {
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    } else if (entity.getRet() == 5) {
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    } else {
                                        // The first such failure gets a centered Snackbar with the
                                        // server text. From then on, showLoginFailDialog offers
                                        // SMS login instead.
                                        if (snackbarShown) {
                                            showLoginFailDialog(entity.getText());
                                        } else {
                                            Snackbar snackbar = Snackbar.make(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                            setSnackbarGravity(snackbar, Gravity.CENTER);
                                            snackbar.show();
                                            snackbarShown = true;
                                        }
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);

                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t,
                                       int code) {
                        // A transport failure restores the input and removes the spinner without
                        // any message to the user.
                        setInputEnabled(true);
                        loginProgressDialog.dismiss();

                        new StringBuilder().append("onFail:").append(code);

                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * The entry point for third-party results from onEvent. It passes the platform type, openId,
     * unionId and nickname straight to the request.
     */
    public final void thirdPartyLogin(
            String thirdPartyType, String openId, String unionId, String nickname) {
        requestThirdPartyLogin(thirdPartyType, openId, unionId, nickname);
    }

    /**
     * Switches the username and password fields, the register and forget links and the three
     * platform buttons on or off together. The login button is not included; its clickability
     * comes from updateLoginButton.
     */
    public final void setInputEnabled(boolean flag) {
        try {
            if (flag) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the Snackbar's message TextView by the material library's snackbar_text id and sets
     * its gravity, which centers the failure text.
     */
    public final void setSnackbarGravity(Snackbar snackBar, int gravity) {
        TextView text = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        text.setGravity(gravity);
    }

    /**
     * Login account mode 0 uses the standard account hint and any other mode uses the no-phone
     * hint. The SMS-login entry is made visible either way.
     */
    public final void updateLoginHint() {
        if (AppSettings.getInstance().getLoginAccountMode() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Rebinds both buttons on each call, so the handlers refer to the dialog that is currently
     * showing. Confirming opens LoginSmsActivity and then dismisses the dialog.
     */
    public final void showLoginFailDialog(final String text) {
        if (loginFailDialog == null) {
            loginFailDialog = new ConfirmDialog(context);
        }
        loginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + text, "确定", "取消");
        loginFailDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * Shows the agreement dialog. On acceptance it ticks the checkbox and resumes the action named
     * by type: "qq", "weibo" and "wechat" start that platform's login, and any other value, such
     * as "account", repeats the password path.
     */
    public final void checkPrivacyThenLogin(final String type) {
        PrivacyDialog privacyDialog = new PrivacyDialog(context);
        privacyDialog.showAgreement(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(
                            DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white))
                    );
                }
                if (type.equals("qq")) {
                    ThirdPartyLoginUtil.loginQq(context, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLoginUtil.loginWeibo(context, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLoginUtil.loginWechat(context, getActivity(), true);
                } else {
                    // Repeats the intercept check, input disabling and doLogin from login(). The
                    // empty-field checks are not repeated, because login() ran them before calling
                    // here.
                    if (!AccountUtil.interceptLogin(context, etUserName.getText().toString().trim())) {
                        setInputEnabled(false);
                        doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                // Function0<Unit> is a Kotlin interface implemented from Java, and returning null
                // is accepted for the Unit result.
                return null;
            }
        });
    }

    /**
     * Disables input and shows the authorisation spinner. It then posts the platform ids to
     * thirdLogin; onSuc, onOtherRet and onFail cover the outcomes, and onAfter restores the input.
     */
    public final void requestThirdPartyLogin(
            final String thirdPartyType,
            final String openId, final String unionId, final String nickname) {
        setInputEnabled(false);
        // The isShowing check keeps a second event from calling show() on a dialog that is already
        // open.
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        RetrofitClient.getInstance()
                .create(LoginApi.class)
                .thirdLogin(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        try {
                            // Only ret 0 is handled inside onSuc. It clears cached settings,
                            // cookies, the parent forum list and the old login state before
                            // storing the new user, so nothing from the previous session remains.
                            if (entity.getRet() == 0) {
                                AppSettings.getInstance().clearCachedData();
                                SystemCookieUtil.removeCookie();

                                MyApplication.getParentForumsList().clear();

                                LoginManager.getInstance().clearLoginState();

                                UserDataEntity data = entity.getData();
                                AccountUtil.saveLoginType(thirdPartyType, data.getUser_id());
                                UserDataStore.getInstance().saveUserData(data);
                                // onLoginSuccess runs before ChannelRefreshEvent is posted, so any
                                // subscribers get the refresh while the host activity is
                                // finishing.
                                onLoginSuccess();

                                ChannelRefreshEvent channelRefreshEvent = new ChannelRefreshEvent();
                                MyApplication.getBus().post(channelRefreshEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {
                        new StringBuilder().append("onOtherRet:").append(code);
                        // Code 1008 sends the user on to finish registration with the third-party
                        // account. Bind mode 1 opens the phone-binding screen; any other mode
                        // opens the fill-info screen with comeType "phone". Both receive the
                        // openId, type, nickname and unionId.
                        if (entity.getRet() == 1008) {
                            final String userName = entity.getData().getNickname();
                            Intent intent;
                            if (AppSettings.getInstance().getThirdLoginBindMode() == 1) {
                                intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                            } else {//跳转到填写信息
                                intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", thirdPartyType);
                            intent.putExtra("third_login_username", userName);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                        new StringBuilder().append("onFail:").append(code);
                        LogUtils.e("LoginFragment", "third login onFail:" + code + " " + t);
                        if (context != null) {
                            Toast.makeText(context, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Re-enables the input, closes the authorisation spinner and cancels the
                    // "authorised" toast. Any exception in these steps is only printed.
                    @Override
                    public void onAfter() {
                        try {
                            setInputEnabled(true);
                            if (authProgressDialog != null && authProgressDialog.isShowing()) {
                                authProgressDialog.dismiss();
                            }
                            authToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * ButterKnife binds only these four ids to this method. The remaining cases are reached
     * through the setOnClickListener calls in bindListeners.
     */
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            //快速注册
            case R.id.regist:
                // AccountUtil.interceptRegister can block registration; otherwise RouteUtil opens
                // the register screen.
                if (!AccountUtil.interceptRegister(context)) {
                    RouteUtil.goRegister(context);
                }
                break;
            case R.id.forget:
                NavigationUtil.goFindPassword(context);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_qq:
                // Each platform button is gated in the same way. An unticked checkbox hands the
                // platform name to checkPrivacyThenLogin, which starts the same
                // ThirdPartyLoginUtil call after consent.
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("qq");
                    return;
                }
                ThirdPartyLoginUtil.loginQq(context, getActivity(), true);
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("wechat");
                    return;
                }
                ThirdPartyLoginUtil.loginWechat(context, getActivity(), true);
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyChecked) {
                    checkPrivacyThenLogin("weibo");
                    return;
                }
                ThirdPartyLoginUtil.loginWeibo(context, getActivity(), true);
                break;
            // Toggles the saved-account popup below the username field, offset by 15dp, and
            // switches the arrow to its expanded icon. The collapsed icon comes back through the
            // dismiss listener.
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(context, 15));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.tv_sms_login:
                // When one-click login is enabled, comeType "pwd" is written into the shared
                // arguments bundle and the screen switches in place to OneClickLoginFragment.
                // Otherwise the SMS activity opens and this host finishes.
                if (NavigationUtil.isOneClickLoginEnabled(context)) {
                    getArguments().putString("comeType", "pwd");
                    switchToFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    Intent intent0 = new Intent(context, LoginSmsActivity.class);
                    startActivity(intent0);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_privacy:
                RouteUtil.goPrivacyPolicy(context);
                break;
            case R.id.tv_service:
                RouteUtil.goServiceAgreement(context);
                break;
            // Flips privacyChecked and swaps the icon to match, using the same per-style choice of
            // plain or white-tinted icon as setupFromArguments.
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white))
                        );
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white))
                        );
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters from the bus that setupFromArguments registered with, so events stop reaching a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bus subscriber for web third-party results. Only events with fromType "from_login" are acted
     * on: it shows the "authorised" toast, created on first use, and starts the third-party
     * request.
     */
    public void onEvent(Webview_ThirdWebLoginEvent webview_thirdWebLoginEvent) {
        if ("from_login".equals(webview_thirdWebLoginEvent.getFromType())) {

            String thirdLoginPlatType = webview_thirdWebLoginEvent.getThirdLoginPlatType();
            String thirdLoginOpenId = webview_thirdWebLoginEvent.getThirdLoginOpenId();
            String thirdLoginUnionId = webview_thirdWebLoginEvent.getThirdLoginUnionId();
            final String username = webview_thirdWebLoginEvent.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent",
                    "type: " + thirdLoginPlatType + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + username);
            if (authToast == null) {
                authToast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            thirdPartyLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, username);
        }
    }

    /**
     * Called before the view exists. It also stores loginStyle, and style "1" selects the
     * no-background layout.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    /**
     * Sets up at once if the base settings are loaded. Otherwise it shows a failed view whose
     * retry calls initData again, then a loading view, and requests the settings.
     */
    @Override
    public void initData() {
        if (AppSettings.getInstance().isBaseSettingReady()) {
            setupFromArguments();
        } else {
            loadingView.showFailed(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                        }
                    }, 0);
            loadingView.showLoading(false);
            // The callback dismisses both views and runs setupFromArguments without checking the
            // success flag.
            AppSettings.getInstance().requestBaseSetting(
                    new SettingsReceivedListener() {
                        @Override
                        public void onBaseSettingReceived(boolean success) {
                            loadingView.dismissLoadingView();
                            loadingView.dismissFailedView();
                            setupFromArguments();
                        }
                    }
            );
        }
    }
}
