/*
 * Collects a username, password, gender and, when the server asks for one, an image captcha for an
 * account tied to a phone number passed in by the launching intent, then submits it to the
 * register endpoint. init binds the views and makes sure app settings exist (cached or fetched)
 * before initData runs, which preselects a gender, builds the progress dialog, wires focus
 * listeners and, for register settings other than 1 and 2, fetches the first captcha. Pressing
 * next runs attemptRegist's checks, an optional privacy dialog, then doRegist. doRegist sends the
 * sessKey last returned by a captcha response, so captcha requests and registration share that
 * field. A successful registration stores the login, requests the IM account and moves on to
 * avatar upload with the chosen gender.
 */
package com.pelmevex.app277290.activity.login;

import settings.AppSettings;
import setting.SettingsReceivedListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import f1.RefreshLoginEvent;

import network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dialog.ConfirmDialog;
import dialog.ProgressDialogUtil;

import debug.DebugFunction;

import callback.ApiCallback;

import api.LoginApi;

import account.LoginManager;

import blackbox.BlackBoxUtil;

import retrofit2.Call;

public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    /**
     * Created in initView, which initData calls before the user can press next, so doRegist and
     * its callbacks can show and dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Set either by the privacy checkbox toggle in onClick or by the PrivacyDialog callback in
     * attemptRegist.
     */
    public boolean privacySelected = false;
    /**
     * After choseGender is called with 0, 1 or 2, exactly one of these three flags is true;
     * attemptRegist refuses to submit when all three are false.
     */
    public boolean maleSelected;
    public boolean femaleSelected;
    public boolean secretSelected;
    public boolean defaultEnabled = true;
    /**
     * username and password hold the trimmed input copied in attemptRegist; doRegist and the login
     * callbacks read these fields, not the EditTexts.
     */
    public String username;
    public String password;
    /**
     * Read from the "regist_key_phone_number" extra in initView, falling back to "" when the extra
     * or the extras bundle is missing.
     */
    public String phone;
    /**
     * Starts at 2 to match the choseGender(2) call in initData; it is sent as-is in the register
     * request and forwarded to the avatar screen.
     */
    public int gender = 2;
    /**
     * Copied from AppSettings in initData; values 1 and 2 hide the captcha row and terms row and
     * skip the first captcha request.
     */
    public int regSetting;
    /**
     * Set from each captcha response; only 1 shows the captcha row and image, any other value
     * hides the row.
     */
    public int verifyOpen = 0; // 验证码
    /**
     * Starts empty, so the first captcha request sends an empty key; every successful captcha
     * response replaces it, and the register call sends the latest value.
     */
    public String sessKey = ""; // 验证码sessKey
    /**
     * Comes from the "canStPrivacy" extra; when true, attemptRegist will not register until
     * privacySelected is true.
     */
    public boolean privacyRequired = false; // 是否显示隐私

    @Override
    public void setAppTheme() {

    }

    /**
     * Warns only for a non-empty password that StringUtils.isValidPassword rejects; an empty field
     * stays silent so that leaving it blank does not warn while the user is still filling the
     * form.
     */
    public final void checkPasswordStyle() {
        String strPassword = mPasswordEditText.getText().toString().trim();
        if (StringUtils.isEmpty(strPassword) || StringUtils.isValidPassword(strPassword)) {
        } else {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * Must run after ButterKnife.bind and after app settings are available, because it touches
     * bound views and reads the register setting.
     */
    public final void initData() {
        if (getIntent() != null) {
            // When the extra is absent the default false is used, which hides the privacy checkbox
            // and never blocks registration on it.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", false);
            if (privacyRequired) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Female is preselected so the icons, labels and flags agree with the default gender value
        // of 2.
        choseGender(2);
        initView();
        initListener();
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        regSetting = AppSettings.getInstance().getRegisterSetting();
        if (regSetting == 1 || regSetting == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // 请求验证码
            mLoadingView.showLoading();
            // An empty previous key asks for a fresh captcha session.
            getAllowOpenImageVerify_v5("");
        }
    }

    // 注册
    public final void attemptRegist() {
        try {
            String strUsername = mUsernameEditText.getText().toString().trim();
            String strPassword = mPasswordEditText.getText().toString().trim();
            username = strUsername;
            password = strPassword;
            if (StringUtils.isEmpty(strUsername)) {// 判断空
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(strPassword)) { // 判断空
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!femaleSelected && !maleSelected && !secretSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                // Length uses the trimmed password, inclusive range 6 to 16: "12345" (5) is
                // rejected as too short, "abcdefghij1234567" (17) as too long.
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                }
                // Rejects passwords made only of digits or only of ASCII letters: "123456" and
                // "abcdefgh" fail, while "abc123" or "abc!@#" pass because neither pattern covers
                // the whole string.
                if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // When consent is required but not given, the dialog's confirm callback marks
                // consent and calls attemptRegist again, which re-reads the fields, now passes
                // this check and reaches doRegist.
                if (privacyRequired && !privacySelected) {
                    PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                    privacyDialog.showDialog(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacySelected = true;
                            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            attemptRegist();
                            return null;
                        }
                    });
                    return;
                }
                doRegist();
            }
        } catch (Exception e) {
            // Any exception thrown during validation is only printed; nothing is submitted and no
            // warning is shown.
            e.printStackTrace();
        }

    }

    public final void doRegist() {
        // Read directly from the field; when the captcha row is hidden this is normally an empty
        // string and is still sent as the code.
        String strCode = et_check.getText().toString();   //验证码
        final String strBlackBox = BlackBoxUtil.getBlackBox(this.getApplicationContext());
        // The spinner and the disabled inputs keep the form from being submitted twice while the
        // request is in flight; onFail and onOtherRet undo both, onSuc dismisses the spinner.
        progressDialog.show();
        setViewEnableStatus(false);
        Map map = new HashMap();
        map.put("username", username);
        // The password is sent Base64 encoded with encode set to 1; for example "abc123" becomes
        // "YWJjMTIz" followed by the line break that Base64.DEFAULT appends.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("gender", gender);
        map.put("sessKey", sessKey);
        map.put("phone", phone);
        map.put("needBindThird", 0);
        map.put("code", strCode);
        map.put("black_box", strBlackBox);
        map.put("encode", 1);
        RetrofitClient.getInstance().create(LoginApi.class).register(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Only ret 0 is acted on here; a ret 0 without data shows a toast and re-enables
                // the form so the user can retry.
                if (entity.getRet() == 0) {
                    if (entity.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                        return;
                    }
                    final UserDataEntity userData = entity.getData();
                    // 数据统计：注册
                    ForumEventReporter.reportRegister(mContext, userData, "phone");
                    // If an account is already logged in it is logged out first; onSuccess and
                    // onFailure run the same steps, so the new account is stored and the flow
                    // continues even when logout fails.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        AccountUtil.logout(new AccountUtil.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                // Stores the new user with the plain password kept in the field,
                                // runs the post-login steps, requests the IM account and then
                                // opens avatar upload with the chosen gender before closing this
                                // screen.
                                AccountUtil.saveLoginUser(userData, password);
                                AccountUtil.afterLogin(userData);
                                // 获取自己的IM账号
                                LoginActivity.getImAccount(false, userData.getUser_id());

                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                AccountUtil.saveLoginUser(userData, password);
                                AccountUtil.afterLogin(userData);
                                // 获取自己的IM账号
                                LoginActivity.getImAccount(false, userData.getUser_id());

                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    } else {
                        // Same sequence as after logout, taken when no account was logged in.
                        AccountUtil.saveLoginUser(userData, password);
                        AccountUtil.afterLogin(userData);
                        // 获取自己的IM账号
                        LoginActivity.getImAccount(false, userData.getUser_id());

                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender", gender);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int dataCode) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // The spinner is dismissed without a null check; doRegist always creates and shows
                // it before this callback can run.
                progressDialog.dismiss();
                // Ret 10004 gets a confirm dialog whose button posts a RefreshLoginEvent on the
                // app bus and closes this screen instead of letting the user retry here.
                if (ret == 10004) {
                    final ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.show("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new RefreshLoginEvent());
                            finish();
                        }
                    });

                } else {
                    // For any other ret a new captcha is requested with the current sessKey and
                    // the typed code is cleared, because the old captcha may no longer be valid;
                    // the response's open flag decides whether the captcha row shows, whatever
                    // regSetting was.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }
        });
    }

    /**
     * 性别选择
     * 0.保密   1.男   2.女
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * 获取验证码
     */
    public final void getAllowOpenImageVerify_v5(String lastSessKey) {
        Map map = new HashMap();
        map.put("sessKey", lastSessKey);
        RetrofitClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    verifyOpen = entity.getData().getOpen();
                    if (verifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI; the "data:image/jpeg;base64,"
                        // prefix is stripped before Base64 decoding into the bytes handed to
                        // BitmapFactory.
                        byte[] imageAsBytes = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
                        // Tapping the image requests another captcha, passing the current sessKey
                        // so the server can relate the new image to the existing session.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int dataCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(dataCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //网络或内部错误
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                // Any other ret just removes the loading view, leaving the captcha row visibility
                // and sessKey as they were.
                mLoadingView.dismissLoadingView();
            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppSettings.getInstance().hasCachedSetting()) { // 有缓存
            initData();
        } else { // 无缓存，开始请求
            mLoadingView.showLoadingState(true);
            AppSettings.getInstance().requestSetting(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initData();
                }
            });
        }
    }

    /**
     * Wires focus handling that colors each field's divider while it has focus, plus password
     * style checking on blur.
     */
    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPasswordEditText.getText().toString();
            }
        });
        // A View keeps a single focus listener, so this anonymous listener replaces the activity
        // listener set on the username field above, and the next one does the same for the
        // password field.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    // Losing focus on the password field also checks its style and may show the
                    // password warning.
                    checkPasswordStyle();
                }
            }
        });

        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * getExtras can return null, which makes getString throw; the catch turns that into an empty
     * phone so the request still sends a value.
     */
    public final void initView() {

        try {
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        progressDialog = ProgressDialogUtil.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Touching outside does not dismiss the spinner; it is closed only by the request
        // callbacks.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each gender icon and its label share one case so tapping either selects that gender: female
     * 2, male 1, secret 0.
     */
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.icon_regist_female, R.id.tv_female_label, R.id.icon_regist_male, R.id.tv_male_label, R.id.iv_select_privacy_register, R.id.tv_privacy, R.id.tv_service, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish: // 返回
                finish();
                break;
            case R.id.btn_next: // 下一步
                attemptRegist();
                break;
            case R.id.icon_regist_female:  //选择女按钮
            case R.id.tv_female_label:  //选择女标签
                choseGender(2);
                break;
            case R.id.icon_regist_male://选择男按钮
            case R.id.tv_male_label:  //选择男标签
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo://选择保密按钮
            case R.id.tv_baomi_label_userinfo:  //选择保密标签
                choseGender(0);
                break;
            case R.id.iv_select_privacy_register:
                // Toggles consent and swaps the checkbox image to match; attemptRegist reads this
                // flag when privacy is required.
                if (privacySelected) {
                    privacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_privacy:
                RouteUtil.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                RouteUtil.openServiceAgreement(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v.getId() == R.id.password) { // 失去焦点
            checkPasswordStyle();
        }
    }

    /**
     * Enables or disables the fields and buttons touched during submission: both text fields, the
     * female and male icons, the service link and the next button; the captcha field, secret icon
     * and privacy checkbox are left unchanged.
     */
    public final void setViewEnableStatus(boolean b) {
        mUsernameEditText.setEnabled(b);
        mPasswordEditText.setEnabled(b);
        icon_regist_female.setEnabled(b);
        icon_regist_male.setEnabled(b);
        tv_service.setEnabled(b);
        btn_next.setEnabled(b);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
