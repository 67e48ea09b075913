/*
 * Runs the SMS-code login screen. `init` picks a layout from the login style in config, binds
 * views, wires listeners and dialogs, then requests base settings. When those arrive,
 * `onBaseSettingReceived` applies the country rules and loads the image captcha state. The user
 * enters a number (plus the image code when the captcha is on) and asks for an SMS code, which
 * starts a 90-second cooldown on the get-code label. Login then runs `validateAndLogin` and
 * `loginWithSms`, saves the account and closes the screen. `imageVerifyState`, `sessKey`,
 * `countDownTimer`, `loginStyle` and the privacy flags are shared by these steps and decide which
 * checks and UI states apply.
 */
package com.pelmevex.app277290.activity.login;

import settings.AppSettings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import listener.BaseSettingListener;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.entity.login.CountryDetailEntity;
import com.pelmevex.app277290.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.PhoneRegionUtil;
import com.pelmevex.app277290.util.ThirdPartyLoginHelper;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.util.BackgroundUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.NavigationUtil;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import api.LoginApi;

import callback.ApiCallback;
import im.ImManager;
import account.LoginManager;
import dialog.ProgressDialogUtil;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * Label states passed to `setGetMessageState`. READY and RESET both make the get-code label
     * clickable with the default text and differ only in color. COUNTDOWN makes it unclickable and
     * starts the timer.
     */
    private static final int STATE_READY = 1;
    private static final int STATE_RESET = 2;
    private static final int STATE_COUNTDOWN = 3;
    /**
     * Length of the resend cooldown. `startCountdown` turns it into 90 * 1000 = 90000 ms with 1000
     * ms ticks, and `setGetMessageState` shows it as the first label text.
     */
    private static final int COUNTDOWN_SECONDS = 90;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.warningview)
    WarningView warningView; //警告提示弹窗
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;


    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Underline views under the three inputs. They are only looked up when the style "1" layout is
     * used, and the focus listeners that recolor them are only attached in that style, so they
     * stay null otherwise.
     */
    public View phoneLine, codeLine, smsLine;
    private ThirdPartyLoginHelper presenter;
    /**
     * `sendingDialog` covers the SMS send request and is dismissed in that request's `onAfter`.
     * `loginDialog` covers login and is dismissed on failure, on another return code, or after the
     * account is saved.
     */
    private ProgressDialog sendingDialog, loginDialog;
    /**
     * Non-null while a cooldown is running. `setGetMessageState` ignores every state change while
     * this is set, so `onFinish` must clear it before asking for the RESET state.
     */
    private CountDownTimer countDownTimer;
    private Context context;
    /**
     * Set to this activity in `init`. It is used as the context for intents and toasts and as the
     * activity that `finishActivity` closes.
     */
    private Activity loginActivity;
    /**
     * Taken from the captcha response's open flag. When it is 1, the image code row is shown and
     * the image code is required both for sending an SMS and for enabling the login button.
     */
    private int imageVerifyState = 0;//是否开启图片验证码服务，默认关闭
    /**
     * Session key returned with each captcha. It is sent with the SMS request and passed back when
     * the captcha is refreshed; it starts empty and the first captcha request also sends an empty
     * key.
     */
    private String sessKey = "";
    /**
     * Read from config in `init`. "1" selects the layout without background, with underline views
     * and blue-tinted labels; anything else keeps the default layout and white-tinted icons.
     */
    private String loginStyle = "2";//2老版登录背景，1新版登录背景，默认老版
    /**
     * Comes from the "canStPrivacy" intent extra, which defaults to true. When it is true,
     * `validateAndLogin` stops and shows the privacy dialog until `privacyAgreed` is set, either
     * by the checkbox or by the dialog.
     */
    private boolean privacyRequired = false;

    private boolean privacyAgreed = false; //手动切换是否选中隐私协议

    /**
     * Only changes whether the button is clickable, not how it looks. Called from each of the
     * three input watchers, so the state follows every edit.
     */
    private void updateLoginButton() {
        String phoneStr = "" + et_phone.getText().toString();
        String checkStr = "" + et_check.getText().toString();
        String smsStr = "" + et_check_sms.getText().toString();
        // Any state other than 0 also requires the image code. For example, with state 1, a typed
        // phone number and SMS code, but an empty image code, the button stays unclickable.
        if (imageVerifyState == 0) {
            if (!StringUtils.isEmpty(phoneStr) && !StringUtils.isEmpty(smsStr)) {//满足输入条件
                btn_login.setClickable(true);
            } else {//不满足输入条件
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phoneStr) && !StringUtils.isEmpty(smsStr) && !StringUtils.isEmpty(checkStr)) {//满足输入条件
                btn_login.setClickable(true);
            } else {//不满足输入条件
                btn_login.setClickable(false);
            }
        }
    }

    /**
     * Called each time base settings arrive successfully. With country selection on, it shows the
     * country row with the configured defaults, makes it clickable, adds top margins and caps the
     * phone length from the default prefix. Otherwise it hides the row and caps the number at 11
     * characters.
     */
    private void applyCountryConfig() {
        //国际化配置相关
        if (AppSettings.getInstance().getOpenCountry() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultCountry());
            tv_phone.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(this, 25.0F), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            InputFilter[] lengthfilter = new InputFilter[1];
            // The maximum length depends on the dialing prefix. `onEvent` applies the same rule
            // again when another country is chosen, replacing this filter.
            lengthfilter[0] = new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(AppSettings.getInstance().getDefaultMobilePrefix()));
            et_phone.setFilters(lengthfilter);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams1.setMargins(0, DensityUtil.dp2px(this, 35.0F), 0, 0);
            tvTitle.setLayoutParams(layoutParams1);
        } else {
            rl_country.setVisibility(View.GONE);
            // Without country selection, the prefix label is reused as a plain phone caption, but
            // only in style "1".
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] lengthfilter = new InputFilter[1];
            // Fixed cap used when country selection is off. Validation still goes through
            // `isValidPhone` with `chinaRegionCode` in `validateAndLogin` and `requestSmsCode`.
            lengthfilter[0] = new InputFilter.LengthFilter(11);
            et_phone.setFilters(lengthfilter);
        }
    }

    /**
     * Each tick shows the remaining whole seconds, so 45500 ms remaining shows 45 because of
     * integer division. `countDownTimer` is assigned before `start`, so `setGetMessageState`
     * already sees a running timer on the first tick.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // This must come before the reset below; otherwise `setGetMessageState` would
                // return early and the label would stay stuck on the countdown text.
                countDownTimer = null;
                setGetMessageState(STATE_RESET);
            }
        };
        countDownTimer.start();
    }

    /**
     * Gate before the login request. It builds the phone string, checks it against the region,
     * requires a non-empty number and SMS code, lets `AccountUtil` intercept, and enforces privacy
     * consent. Only after all checks pass does it disable inputs, show the login dialog and call
     * `loginWithSms`.
     */
    private void validateAndLogin() {
        String phone;
        final String country;
        if (AppSettings.getInstance().getOpenCountry() == 1) {
            // Despite its name, `country` holds the dialing prefix shown in `tv_phone`; it is
            // passed as `intelcod`, while the country name comes from `tv_country`. The phone sent
            // becomes prefix, a space, then the number, for example "+44 " followed by the digits.
            country = tv_phone.getText().toString().trim();
            phone = country + " " + et_phone.getText().toString().trim();
        } else {
            country = "";
            phone = et_phone.getText().toString().trim();
        }
        if (AppSettings.getInstance().getOpenCountry() == 1) {
            // Region validation uses the untrimmed number text, while the phone string built above
            // is trimmed.
            if (!PhoneRegionUtil.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneRegionUtil.isValidPhone(PhoneRegionUtil.chinaRegionCode, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String sms = et_check_sms.getText().toString();
        /**校验手机号、短信验证码**/
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(sms)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Returning here leaves the inputs enabled and no dialog showing.
        if (AccountUtil.isLoginIntercepted(context, phone)) {
            return;
        }
        // The dialog's agree callback sets `privacyAgreed` and calls this method again, so every
        // check above runs a second time before the request is sent.
        if (privacyRequired && !privacyAgreed) {
            showPrivacyDialog();
            return;
        }
        // Disables the phone field, the image code field and the register and forgot links while
        // the request runs. The SMS field and the login button are not touched.
        setInputsEnabled(false);
        loginDialog.show();
        loginWithSms(phone, sms, country, tv_country.getText().toString());
    }

    /**
     * Posts the phone, the image code (null when the captcha is off), the type and the current
     * `sessKey`. Return code 0 starts the cooldown; 709 opens registration with the typed number;
     * any other code refreshes the captcha when it is on and clears the image code field.
     * `onAfter` closes the sending dialog if it is showing.
     */
    private void sendSmsRequest(String phone, String imageCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", imageCode);
        params.put("type", 2);
        params.put("sessKey", sessKey);
        RetrofitClient.getInstance().create(LoginApi.class)
                .sendSmsCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        try {
                            if (data.getRet() == 0) {
                                // Moving to COUNTDOWN makes the label unclickable, so repeated
                                // taps cannot send another request until the timer finishes.
                                setGetMessageState(STATE_COUNTDOWN);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int typeEnum) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {//其他返回码
                        if (ret == 709) {//用户不存在
                            // Passing true carries the typed number into the registration screen
                            // as the "phone" extra.
                            goToRegist(true);
                        } else {
                            if (imageVerifyState == 1) {//开启了图片验证码
                                // A new image replaces the one the old entry was typed against, so
                                // the stale entry is cleared on the next line as well.
                                isAllowOpenImageVerify_v5(sessKey);//重新加载图片验证码
                            }
                            et_check.setText("");
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (sendingDialog != null) {
                            if (sendingDialog.isShowing()) {
                                sendingDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Validates the number by region the same way `validateAndLogin` does and builds the same
     * phone string, so the SMS request and the login request send identical numbers. When the
     * captcha is on, it also requires the image code before showing the sending dialog.
     */
    private void requestSmsCode() {
        final String phone;
        if (AppSettings.getInstance().getOpenCountry() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneRegionUtil.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneRegionUtil.isValidPhone(PhoneRegionUtil.chinaRegionCode, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // Stays null when the captcha is off, so the "code" parameter is sent as null.
        String checkStr = null;
        if (imageVerifyState == 1) {
            checkStr = et_check.getText().toString();//图形验证码
            if (StringUtils.isEmpty(checkStr)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        sendingDialog.show();
        // Clearing the SMS field fires its watcher, which makes the login button unclickable until
        // a new code is typed.
        et_check_sms.setText("");
        sendSmsRequest(phone, checkStr);
    }

    /**
     * Register modes 1 and 2 go to phone-based registration, using the one-click screen when
     * `NavigationUtil` reports it is available. Any other mode opens the user-info screen with
     * "canStPrivacy" true. `hasPhone` is true only from the 709 path in `sendSmsRequest`.
     */
    private void goToRegist(boolean hasPhone) {
        if (AppSettings.getInstance().getRegisterMode() == 1 || AppSettings.getInstance().getRegisterMode() == 2) {
            Intent intent;
            if (NavigationUtil.isOneClickRegisterAvailable(loginActivity))
                intent = new Intent(loginActivity, OneClickRegisterActivity.class);
            else
                intent = new Intent(loginActivity, RegistIdentifyPhoneActivity.class);
            if (hasPhone)
                intent.putExtra("phone", et_phone.getText().toString());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, RegistUserInfoActivity.class);
            intent.putExtra("canStPrivacy", true);
            startActivity(intent);
        }
    }

    /**
     * 初始化登录页面输入框点击状态
     */
    private void initLoginState() {
        // Starts unclickable; the text watchers turn it on once the required fields are filled.
        btn_login.setClickable(false);
        sendingDialog = ProgressDialogUtil.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        loginDialog = ProgressDialogUtil.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        // `countDownTimer` is still null here, so this READY state is applied rather than ignored.
        setGetMessageState(STATE_READY);
    }

    /**
     * 短信登录
     *
     * @param phone    手机号
     * @param sms      验证码
     * @param intelcod 国际区号 +86 +44 +62
     * @param country  国家
     */
    private void loginWithSms(final String phone, final String sms, final String intelcod, final String country) {
        // Only the phone and the SMS code are sent; `intelcod` and `country` are written onto the
        // returned user afterwards. On return code 0 the work is posted with a 1000 ms delay, and
        // the login dialog stays up until the account is saved. A failure or another return code
        // closes the dialog and re-enables the inputs for a retry.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", sms);
        RetrofitClient.getInstance().create(LoginApi.class)
                .smsLogin(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        if (data.getRet() == 0) {//0会员存在
                            // Posting on the button runs the delayed block on the UI thread, where
                            // it touches views and dialogs.
                            btn_login.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserDataEntity bean = data.getData();
                                    // Country name and prefix are stored on the user only when
                                    // country selection is on; otherwise both are set to empty
                                    // strings.
                                    if (AppSettings.getInstance().getOpenCountry() == 1) {
                                        bean.setCountry(country + "");
                                        bean.setIntelcode(intelcod + "");
                                    } else {
                                        bean.setCountry("");
                                        bean.setIntelcode("");
                                    }
                                    ForumEventReporter.reportLogin(context, bean, "phone");

                                    //单独选择注册IM
                                    ImManager.getInstance().register(bean.getUser_id() + "");
                                    // When `LoginManager` is open, `prepareLogin` runs first, but
                                    // `onFailure` and `onSuccess` both finish the login the same
                                    // way, differing only in whether `saveAccount` or `trackLogin`
                                    // runs first. A failure there does not block login.
                                    if (LoginManager.getInstance().isOpen()) {
                                        AccountUtil.prepareLogin(new AccountUtil.LoginCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                AccountUtil.saveAccount(bean, phone);
                                                AccountUtil.trackLogin("SMS", bean.getUser_id());

                                                AccountUtil.afterLogin(bean);
                                                LoginActivity.getImAccount(false, bean.getUser_id());
                                                EventBusManager.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountUtil.trackLogin("SMS", bean.getUser_id());

                                                AccountUtil.saveAccount(bean, phone);
                                                AccountUtil.afterLogin(bean);
                                                LoginActivity.getImAccount(false, bean.getUser_id());
                                                EventBusManager.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        AccountUtil.saveAccount(bean, phone);
                                        AccountUtil.trackLogin("SMS", bean.getUser_id());

                                        AccountUtil.afterLogin(bean);
                                        LoginActivity.getImAccount(false, bean.getUser_id());
                                        EventBusManager.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int typeEnum) {
                        // Re-enabling the inputs lets the user edit and retry; the SMS field and
                        // button were never disabled.
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * `false` disables and `true` re-enables the same four views: phone, image code, register link
     * and forgot link. Any exception is printed and ignored.
     */
    private void setInputsEnabled(boolean b) {
        try {
            if (!b) {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            } else {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes clicks on the links, the login button and the get-code label to `onClick`. It then
     * attaches text watchers that keep the label color and the login button in step with the
     * inputs.
     */
    private void bindListeners() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns with a toast on each change that leaves non-digits; the characters
                // are not removed.
                if (!StringUtil.isAllDigits(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty number switches the label to the RESET color and an empty one back
                // to READY. Both are ignored while a cooldown runs.
                if (!StringUtils.isEmpty(s.toString())) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_READY);
                }
                updateLoginButton();
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The image code watcher checks the phone field, not its own text, to choose the
                // label state.
                if (!StringUtils.isEmpty(et_phone.getText()
                        .toString())) {
                    setGetMessageState(STATE_RESET);
                } else {
                    setGetMessageState(STATE_READY);
                }
                updateLoginButton();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                updateLoginButton();
            }
        });

        // Focus underlines exist only in style "1", where `init` looked up the line views; in the
        // other layout they stay null and no listeners are attached.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    // 倒计时进行中时不改变获取验证码按钮的状态
    private void setGetMessageState(int state) {
        // States asked for during a cooldown are dropped, not queued. After `onFinish` resets the
        // label, later text edits set the state again.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_READY:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_RESET:
                tv_get_message.setClickable(true);
                // RESET uses the same blue in both styles, unlike READY and COUNTDOWN.
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_COUNTDOWN:
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                // The initial text matches the timer's starting value, so the label shows 90
                // before any tick arrives.
                tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                // `startCountdown` assigns `countDownTimer`, so later calls to this method return
                // early until the timer finishes.
                startCountdown();
                break;
        }
    }

    /**
     * On agree, the callback marks consent, switches the checkbox image to selected (tinted white
     * outside style "1") and retries login. Returning null satisfies the `Function0<Unit>`
     * signature.
     */
    private void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
        privacyDialog.showDialog(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyAgreed = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                validateAndLogin();
                return null;
            }
        });
    }

    /**
     * If no other activity is left, it opens the main tab screen first so the app has a screen to
     * show. It then sets result 1001 for the caller and closes this screen through
     * `loginActivity`, which is this activity.
     */
    private void finishActivity() {
        if (ActivityUtils.isLastActivity()) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        setResult(1001);
        loginActivity.finish();
    }

    @Override
    public void init(Bundle bundle) {
        // Any exception while reading the login config, or a missing config, falls back to the
        // default layout.
        try {
            Login login = ConfigProvider.getInstance(LoginSmsActivity.this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = findViewById(R.id.v_edit_num);
                    codeLine = findViewById(R.id.v_edit_codeIv);
                    smsLine = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding must follow `setContentView`; the annotated fields are null until then.
        ButterKnife.bind(this);
        // Registers on the app bus so `onEvent` receives country selections; `onDestroy`
        // unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();
        loginActivity = this;
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }

        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                // A number passed in by the caller is prefilled; its watcher fires and updates the
                // label and button state.
                et_phone.setText(phone);
            }
            // The default is true, so consent is required unless the caller passes false; when it
            // is false, the checkbox is hidden.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyRequired) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }

        // Listeners read `loginStyle`, so they must come after the layout choice, and the dialogs
        // created next are needed by both request paths.
        bindListeners();
        initLoginState();

        // The loading view stays up until the captcha request's `onAfter` closes it, or until base
        // settings fail.
        mLoadingView.showLoading(false);
        BackgroundUtil.loadBackground(givBg);

        // Base settings arrive later through `onBaseSettingReceived`, which drives the country
        // setup and the captcha request.
        AppSettings.getInstance().requestBaseSetting(this);
    }

    @Override
    @OnClick({2131300701, 2131300606, 2131297908})
    public void onClick(View arg0) {
        // Dispatches by view id. The privacy checkbox case toggles `privacyAgreed` and swaps the
        // selected and unselected images, tinting them white outside style "1".
        switch (arg0.getId()) {
            case R.id.tv_regist_login:
                goToRegist(false);
                break;
            case R.id.iv_select_privacy_login:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_login:
                validateAndLogin();
                break;
            case R.id.tv_forget: {
                NavigationUtil.startForgetPassword(this);
            }
            break;
            case R.id.tv_service:
                RouteUtil.openService(mContext);
                break;
            case R.id.tv_privacy:
                RouteUtil.openPrivacy(mContext);
                break;
            case R.id.tv_regist: {
                goToRegist(false);
            }
            break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_password_login: {
                // Switching to password login passes on "fill_account" (default true), sets
                // "check_login" false and "isPwd" true, then closes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
            }
            break;

            case R.id.tv_get_message:
                // Quick checks with toasts before `requestSmsCode`, which repeats its own region
                // and image code checks with warnings.
                if (StringUtils.isEmpty(et_phone.getText()
                        .toString())) {
                    Toast.makeText(loginActivity, "请填写手机号",
                            Toast.LENGTH_SHORT)
                            .show();
                } else if (imageVerifyState == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(loginActivity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                } else {
                    requestSmsCode();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in `onDestroy`, so the registration matches the activity's
        // lifetime.
        EventBusManager.getInstance().add(this);
    }

    @Override
    public void setAppTheme() {
        // Dark status bar icons are used only for style "1", and only when the white login status
        // option is set.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops further ticks, so the timer no longer writes to views after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.dismissProgress();
        }
        EventBusManager.getInstance().remove(this);
    }

    /**
     * Handles a `CountryDetailEntity` posted on the app bus; null events are ignored. It updates
     * the country name and prefix, and replaces the length filter using the new prefix.
     */
    public void onEvent(CountryDetailEntity data) {
        if (data != null) {
            tv_country.setText(data.getCountry());
            String mobile_prefix = data.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(mobile_prefix))});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // `presenter` is only acted on when set; its progress is closed whenever the screen
        // resumes.
        if (presenter != null) {
            presenter.dismissProgress();
        }
    }

    /**
     * 获取登录验证码v5.0
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // Called with an empty key after base settings arrive, then with the current `sessKey` on
        // refresh. It stores the returned key and open flag; when open is 1, it shows the row,
        // strips the JPEG data-URI prefix, decodes the Base64 text into a bitmap, and makes the
        // image tap to refresh itself. A failure or another return code leaves the previous state.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        RetrofitClient.getInstance().create(LoginApi.class)
                .getImageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            LoginSmsActivity.this.sessKey = data.getData().getSessKey();
                            imageVerifyState = data.getData().getOpen();//0则关闭；1则开启
                            if (imageVerifyState == 1) {//开启了图片验证码
                                rl_check.setVisibility(View.VISIBLE);
                                // Only this exact prefix is removed; the rest is decoded with
                                // default Base64 flags.
                                String string = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] decode = Base64.decode(string, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                imv_check.setImageBitmap(bitmap);
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int typeEnum) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {//其他返回码

                    }

                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes only this screen and sets no result, unlike `finishActivity`.
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            applyCountryConfig();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }
}
