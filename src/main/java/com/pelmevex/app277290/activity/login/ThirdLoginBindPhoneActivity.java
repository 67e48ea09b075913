/*
 * Binds a phone number to an account that arrives from a third-party login; the identity fields
 * come in the launching Intent. Once the base app settings are available, it asks the server
 * whether an image code is required, and the reply sets verifyMode and a sessKey that later
 * send-code requests carry. Text watchers keep the get-code label and the next button in step with
 * the fields, and a 90-second CountDownTimer locks the label after a code is sent. The next button
 * checks the phone, code and privacy consent, verifies the code with the server, and on success
 * opens ThirdLoginFillUserInfoActivity with the phone and third-party fields.
 */
package com.pelmevex.app277290.activity.login;

import settings.AppSettings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.login.CountryDetailEntity;
import com.pelmevex.app277290.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app277290.util.PhoneRegionUtil;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app277290.wedgit.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.StringUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;

import network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import callback.ApiCallback;

import api.LoginApi;

import userapi.UserApi;

import setting.SettingsReceivedListener;

import dialog.ProgressDialogUtil;

import pref.PrefUtil;

import event.RefreshCaptchaEvent;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Toggled by the privacy checkbox click, and also set to true when the user agrees in the
     * PrivacyDialog raised by validateAndBind.
     */
    public boolean privacyChecked = false;

    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.country_divider)
    View countryDivider;

    //对话框
    public ConfirmDialog tipDialog;
    /**
     * Shown by sendSmsCode and sendImageVerifyCode, and dismissed in SendCodeCallback.onAfter.
     */
    public ProgressDialog sendingDialog;
    /**
     * Shown by bindPhone and dismissed in the onAfter of that request.
     */
    public ProgressDialog requestDialog;
    /**
     * 1 means the server wants an image code before an SMS code can be sent, and 0 means it does
     * not; the value is taken from the open flag of the image-code reply.
     */
    public int verifyMode = 0;//是否要验证码
    /**
     * Starts null. The first image-code request sends an empty string, and later send-code and
     * refresh requests send the value stored from the last successful image-code reply.
     */
    public String sessKey;
    //三方登录携带的信息
    public String username;
    /**
     * These third-party fields and unionId are read from the launching Intent in init and passed
     * on to ThirdLoginFillUserInfoActivity or BindAccountActivity.
     */
    public String thirdLoginType;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;

    public static final String KEY_PHONE = "phone";
    /**
     * Get-code label states applied by setGetCodeState; its switch tests them as the literals 1, 2
     * and 3.
     */
    public static final int STATE_GET_CODE = 1;
    public static final int STATE_RESEND_CODE = 2;
    public static final int STATE_COUNTDOWN = 3;
    public static final int MAX_PHONE_LENGTH = 11;
    /**
     * startCountDown turns this into 90 * 1000L = 90000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;//90秒倒计时
    /**
     * Set by startCountDown and cleared in onFinish. While it is non-null, setGetCodeState ignores
     * every state change.
     */
    public CountDownTimer countDownTimer;
    public String unionId;

    /**
     * Makes the next button clickable only when both the phone field and the SMS-code field are
     * non-empty. Both verifyMode branches apply this same test, and the image-code field plays no
     * part in it.
     */
    public final void updateNextButton() {
        String phone = "" + etPhone.getText().toString();
        etCheck.getText().toString();
        String checkSms = "" + etChecksms.getText().toString();

        if (verifyMode == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(checkSms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(checkSms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    /**
     * When the country-code setting is 1, shows the country row and uses the configured default
     * prefix. Otherwise it hides the row and limits input to the length PhoneRegionUtil gives for
     * the China region code.
     */
    public final void initCountrySelector() {
        // 国家选择相关初始化
        if (AppSettings.getInstance().getOpenCountryCode() == 1) {
            // 开启国家区号选择
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            // The name and prefix label start from the configured defaults until
            // onEvent(CountryDetailEntity) applies another country.
            tvCountryName.setText(AppSettings.getInstance().getDefaultCountryName());
            tvPhone.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);

            // 根据区号限制手机号长度
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(AppSettings.getInstance().getDefaultMobilePrefix()));
            // setFilters replaces all existing filters, so this length limit is the field's only
            // filter until onEvent installs one for a new prefix.
            etPhone.setFilters(new InputFilter[]{lengthFilter});
        } else {
            // 仅中国手机号模式
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // In this same mode, initPhoneHint later overwrites this label with the verify_phone
            // string.
            tvPhone.setText(ResUtils.getString(R.string.login_sms_account));

            // 限制仅输入中国区号手机号
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(PhoneRegionUtil.chinaRegionCode));
            etPhone.setFilters(new InputFilter[]{lengthFilter});
        }
    }

    public final void startCountDown() {
        // Counts down from 90000 ms, ticking once a second.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left: 45000 ms / 1000 gives "45秒后重获", and integer division
                // drops the remainder, so 45999 ms also shows 45.
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before calling setGetCodeState, whose guard returns early while
                // countDownTimer is non-null; without this the label would stay unclickable after
                // the countdown ends.
                countDownTimer = null;
                setGetCodeState(STATE_RESEND_CODE);
            }
        }.start();
    }

    /**
     * Runs once base settings are available. It shows the loading view, which the image-code
     * callbacks then dismiss or switch to a failed state, and it asks for the image-code config
     * with an empty sessKey because none is stored yet.
     */
    public final void initPhoneStep() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        initPhoneHint();
    }

    /**
     * 不带图片验证码请求
     */
    public final void sendSmsCode() {
        String phone;
        // With country codes on, the phone is sent as the prefix, a space and the number: "+44"
        // and "7700900123" become "+44 7700900123". Otherwise only the trimmed number is sent.
        if (AppSettings.getInstance().getOpenCountryCode() == 1) {
            phone =tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        // In this mode the request's code parameter carries whatever is in the SMS-code field,
        // which may be empty.
        String code = etChecksms.getText().toString();

        sendingDialog.show();
        // true marks a request without an image code, so SendCodeCallback will not refresh the
        // image code when the request is rejected.
        requestSendCode(phone, code, true);
    }

    /**
     * 带图片验证码请求
     */
    public final void sendImageVerifyCode() {
        String phone;
        if (AppSettings.getInstance().getOpenCountryCode() == 1) {
            phone =tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etCheck.getText().toString();

        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        // Clears the SMS-code field before a new SMS code is requested.
        etChecksms.setText("");
        sendingDialog.show();
        requestSendCode(phone, code, false);
    }

    /**
     * Posts phone, code, a type of 0 and the current sessKey to sendVerifyCode. SendCodeCallback
     * handles the reply and uses smsMode to decide whether a rejection refreshes the image code.
     */
    public final void requestSendCode(String phone, String code, boolean smsMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);

        RetrofitClient.getInstance().create(LoginApi.class)
                .sendVerifyCode(params)
                .enqueue(new SendCodeCallback(this, smsMode));
    }

    /**
     * 检查并绑定
     */
    public final void validateAndBind() {
        String phone;

        // Builds the phone string the same way as the send-code methods, so the number submitted
        // for binding has the same format as the one the code was sent to.
        if (AppSettings.getInstance().getOpenCountryCode() == 1) {
            phone =tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etChecksms.getText().toString();

        // Validates the number against the selected prefix, or against the China region code when
        // country codes are off, before the empty checks below.
        if (AppSettings.getInstance().getOpenCountryCode() == 1) {
            if (!PhoneRegionUtil.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneRegionUtil.isValidPhone(PhoneRegionUtil.chinaRegionCode, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // In country-code mode, phone includes the prefix and a space, so this check alone cannot
        // catch an empty number field.
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Without consent, PrivacyDialog is shown and binding waits for its agree callback. That
        // callback ticks the checkbox and then binds with the same phone and code captured here.
        if (!privacyChecked) {
            new PrivacyDialog(mContext).showWithAgreeListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);

                    bindPhone(phone, code);
                    return null;
                }
            });
        } else {
            bindPhone(phone, code);
        }
    }

    /**
     * Updates the get-code label. Cases 1, 2 and 3 correspond to STATE_GET_CODE, STATE_RESEND_CODE
     * and STATE_COUNTDOWN, and any other value changes nothing.
     */
    public final void setGetCodeState(int state) {
        // While a countdown runs every call returns here, so text watchers firing during the
        // countdown cannot make the label clickable again.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case 1:
                // 初始默认状态
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case 2:
                // 重新获取状态
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case 3:
                // 倒计时状态
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // Initial countdown text; the timer's onTick rewrites it every second.
                tvGetMessage.setText("90秒后重获");
                // 开启倒计时
                startCountDown();

                break;
        }
    }

    /**
     * 手机账号提示语
     * */
    public final void initPhoneHint() {
        boolean isOpenCountryCode = AppSettings.getInstance().getOpenCountryCode() == 1;
        if (!isOpenCountryCode) {
            // Only the label depends on the country-code setting; the hint, the SMS label and the
            // phone input type below are set in both modes.
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Shows requestDialog and submits the phone and SMS code to verifyPhoneCode.
     */
    public final void bindPhone(String phone, String code) {
        requestDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        RetrofitClient.getInstance().create(LoginApi.class)
                .verifyPhoneCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        requestDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code2) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code2) {
                        // A rejected code triggers a new image code request with the stored
                        // sessKey and clears the image-code field; the SMS-code field keeps its
                        // text.
                        getAllowOpenImageVerify_v5(sessKey);
                        etCheck.setText("");
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        if (entity.getRet() == 0) {
                            // On ret 0 the user is marked as logged in in preferences, and
                            // ThirdLoginFillUserInfoActivity opens with comeType "phone" plus the
                            // third-party fields. This activity is not finished here.
                            PrefUtil.getInstance().putBoolean("is_logined", true);
                            Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                            intent.putExtra("comeType", "phone");
                            intent.putExtra("phone", phone);//手机号
                            intent.putExtra("third_login_unionId", unionId);//三方登陆unionId
                            intent.putExtra("third_login_open_id", openId);//三方登陆openId
                            intent.putExtra("third_login_type", thirdLoginType);//三方登陆类型
                            intent.putExtra("third_login_username", username);//三方登陆用户名
                            intent.putExtra("third_login_nickname", nickname);//三方登陆昵称
                            intent.putExtra("third_login_gender", gender);//三方登陆男女
                            intent.putExtra("third_login_usericon", userIcon);//三方登陆头像
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Asks whether an image code is needed and, if it is, fetches the image. It stores the
     * returned sessKey for later requests and sets verifyMode.
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        RetrofitClient.getInstance().create(LoginApi.class)
                .getImageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code2) {
                        // On failure, the loading view shows the failed state, and its retry
                        // repeats this request with the stored sessKey; any exception thrown while
                        // doing so is caught and printed.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(code2);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int code2) {
                        // A non-success reply only hides the loading view; verifyMode, sessKey and
                        // the image-code row stay as they were.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> t) {
                        try {
                            // If anything in this block throws, the exception is printed and the
                            // dismissLoadingView call below is skipped.
                            ThirdLoginBindPhoneActivity.this.sessKey = t.getData().getSessKey();
                            verifyMode = t.getData().getOpen();
                            if (verifyMode == 1) {//需要验证码
                                rl_check.setVisibility(View.VISIBLE);
                                // The image arrives as a JPEG data URI. Removing the
                                // "data:image/jpeg;base64," prefix leaves plain Base64, which
                                // decodes into the bytes BitmapFactory reads.
                                byte[] decodedString = Base64.decode(t.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imv_check.setImageBitmap(decodedByte);
                                // Tapping the image requests a new one with the stored sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            } else {
                                // With verifyMode 0 the image-code row is hidden and only the SMS
                                // code is needed.
                                rl_check.setVisibility(View.GONE);
                            }

                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches an optional login tip. A non-empty tip is rendered as HTML with tappable links; an
     * empty one makes the view INVISIBLE, so it still takes up layout space.
     */
    public void getTip(Context context) {
        RetrofitClient.getInstance().create(UserApi.class)
                .getLoginTip()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code2) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> t, int code3) {

                    }

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> t) {
                        if (!TextUtils.isEmpty(t.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(t.getData().getLogin_tip()));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }

                    }
                });
    }

    @Override
    public void init(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);

        setSlideBack();
        // ButterKnife.bind must run before initView, which reads the bound views.
        ButterKnife.bind(this);

        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();

        // Reads the third-party identity fields; any missing extra is stored as null and passed on
        // unchanged.
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);

        // 基础配置接口已获取 直接走初始化逻辑
        if (AppSettings.getInstance().isBaseSettingReceived()) {
            initPhoneStep();
        } else {
            // 基础配置接口未获取 监听接口并在拿到数据后走初始化逻辑
            mLoadingView.showLoading(true);
            // If settings arrive later, the listener hides the loading view and only then runs
            // initPhoneStep, which reads the country-code setting.
            AppSettings.getInstance().addBaseSettingListener(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean isRequestAdFinish) {
                    mLoadingView.dismissLoadingView();
                    initPhoneStep();
                }
            });
        }

        // The tip request is sent whether or not the settings have arrived.
        getTip(this);//预留的提示
    }

    /**
     * Builds the dialogs, the initial get-code state, the country selector and the field
     * listeners. It runs in init before the Intent extras are read.
     */
    public final void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        tipDialog = new ConfirmDialog(mContext);

        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);

        sendingDialog = ProgressDialogUtil.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        requestDialog = ProgressDialogUtil.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // 获取验证码按钮初始状态
        setGetCodeState(STATE_GET_CODE);

        // 国家选择相关初始化
        initCountrySelector();

        rlFinish.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on every edit that leaves the whole text non-numeric, for example
                // after a dash is typed.
                if (!StringUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches do the same thing: a non-empty phone selects STATE_RESEND_CODE and
                // an empty one STATE_GET_CODE, both ignored during a countdown, and then the next
                // button is re-evaluated.
                if (verifyMode == 0) {//无需图片验证码
                    if (!StringUtils.isEmpty(s.toString()))
                        setGetCodeState(STATE_RESEND_CODE);
                    else setGetCodeState(STATE_GET_CODE);
                } else {//图片验证码
                    if (!StringUtils.isEmpty(s.toString()))
                        setGetCodeState(STATE_RESEND_CODE);
                    else setGetCodeState(STATE_GET_CODE);
                }
                updateNextButton();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selects the resend state when a phone has been entered or no image code is
                // needed; otherwise it selects the initial state.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || verifyMode == 0)
                    setGetCodeState(STATE_RESEND_CODE);
                else setGetCodeState(STATE_GET_CODE);
                updateNextButton();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the next button depends on the SMS-code field.
                updateNextButton();
            }
        });

        // The three focus listeners colour the divider under the focused field with the selected
        // colour and return it to the unselected colour when focus leaves.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly, without any confirmation.
        finish();
    }

    /**
     * Handles clicks from the ButterKnife binding above and from views given this listener in
     * code, dispatching on the view id.
     */
    @OnClick({2131300023, 2131296607, 2131300127, 2131300274, 2131300701, 2131300606, 2131297908})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_select_privacy_login://是否同意隐私协议
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;

            case R.id.tv_privacy:
                RouteUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                RouteUtil.openServiceAgreement(mContext);
                break;
            // Requires a phone number. With verifyMode 1 an image code must also be entered and
            // the request goes through sendImageVerifyCode; with verifyMode 0 it goes through
            // sendSmsCode; any other value sends nothing.
            case R.id.tv_get_message://获取短信验证码
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyMode == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //发送验证码请求
                    sendImageVerifyCode();

                } else if (verifyMode == 0) {
                    //发送验证码请求
                    sendSmsCode();
                }
                break;
            case R.id.btn_next://下一步
                validateAndBind();
                break;

            // Passes every third-party field except the user icon to BindAccountActivity, for
            // linking an existing account.
            case R.id.tv_bind_account://已有账号 绑定
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);//三方登陆用户名
                intent.putExtra("third_login_unionId", unionId);//三方登陆unionId
                intent.putExtra("third_login_open_id", openId);//三方登陆openId
                intent.putExtra("third_login_type", thirdLoginType);//三方登陆类型
                intent.putExtra("third_login_nickname", nickname);//三方登陆昵称
                intent.putExtra("third_login_gender", gender);//三方登陆男女
                mContext.startActivity(intent);
                break;
            // No result is read back here; this screen updates its country fields in
            // onEvent(CountryDetailEntity).
            case R.id.tv_country_name:
                Intent countryIntent = new Intent(this, SelectCountryActivity.class);
                startActivity(countryIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBusManager registration made here is released in onDestroy.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MyApplication bus registration made in init.
        MyApplication.getBus().unregister(this);

        // Cancelling the timer stops its ticks and onFinish from touching views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches a new image code with the stored sessKey and clears both code fields, so neither old
     * code gets submitted.
     */
    public void onEvent(RefreshCaptchaEvent toRefreshCaptcha) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * Applies a chosen country: sets the name and the prefix label, then replaces the phone length
     * filter with the one for the new prefix. Text that is already typed is not shortened by the
     * new filter.
     */
    public void onEvent(CountryDetailEntity eventData) {
        if (eventData != null) {
            tvCountryName.setText(eventData.getCountry());
            String code = eventData.getMobile_prefix();
            tvPhone.setText(code);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(code))});
        }
    }
}
