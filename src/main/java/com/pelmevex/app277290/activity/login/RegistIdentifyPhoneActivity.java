/*
 * Runs the first step of phone registration: it collects a phone number, optionally with a country
 * prefix, and an image captcha when the server asks for one, then requests an SMS code and passes
 * the number on to RegistFillCodeActivity. init picks a layout from the login style config. Once
 * base settings are loaded, initContent builds the views, wires the listeners and fetches the
 * captcha state. That fetch stores sessKey and imageVerifyOpen, which submit, sendSmsCode and the
 * text watchers read later. Country changes and captcha refresh requests arrive through the
 * onEvent handlers, and the activity registers on two event buses.
 */
package com.pelmevex.app277290.activity.login;

import settings.AppSettings;
import setting.SettingsReceivedListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.entity.login.CountryDetailEntity;
import com.pelmevex.app277290.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app277290.util.PhoneRegionUtil;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.util.BackgroundUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app277290.wedgit.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableUtil;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dialog.ProgressDialogUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.LoginApi;

import userapi.LoginTipApi;

import network.RetrofitClient;

import event.ImageVerifyEvent;

/**
 * mContext and mLoadingView are inherited from BaseActivity. mLoadingView is shown while base
 * settings or the captcha state are pending and is dismissed when the captcha request returns.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {

    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int MAX_COUNTDOWN = 60;

    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_NAME = "name";
    /**
     * Default for countryCode; initView and onEvent(CountryDetailEntity) replace it with a
     * selected prefix stripped of its plus sign.
     */
    public static final String CN_CODE = "86";//中国区号

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;//手机号码
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    public LinearLayout llPhone;
    public TextView tvPhone;
    /**
     * Overwritten by every successful captcha fetch; submit and the three text watchers read it to
     * decide whether the captcha field must be filled.
     */
    public int imageVerifyOpen = 0;//为 1 时需要输入图片验证码
    /**
     * vEditNum, vEditNationalNum, lineEditCode, vEditCode, llPhone and tvPhone are assigned only
     * in init's style "1" branch and stay null otherwise, so all code touching them first checks
     * loginStyle.
     */
    public View vEditNum;
    public View vEditNationalNum;
    public View lineEditCode;
    public View vEditCode;
    /**
     * Trimmed number from whichever phone field is in use, set by submit before validation.
     */
    public String phone;
    /**
     * Toggled by the privacy checkbox and set by the PrivacyDialog callback; while false, the next
     * button opens the dialog instead of submitting.
     */
    public boolean privacyAgreed = false;
    public ConfirmDialog confirmDialog;
    /**
     * Holds digits only, e.g. "86", and is passed with phone to PhoneRegionUtil.isValidPhone.
     */
    public String countryCode = CN_CODE;//默认中国区号
    /**
     * Read from AppSettings in initView; it decides which of the two phone fields is shown and
     * which one submit reads.
     */
    public int phoneAreaMode;//为 1 时可选择国家/地区区号
    public ProgressDialog progressDialog;
    /**
     * Replaced in init by the configured style. "1" selects the layout without background and
     * untinted privacy icons; any other value keeps the default layout and white-tinted icons.
     */
    public String loginStyle = "2";//登录样式
    /**
     * Empty until the first captcha response. Each getAllowOpenImageVerify_v5 call sends a key and
     * stores the one returned, and sendSmsCode sends the stored key with the typed captcha.
     */
    public String sessKey = "";
    /**
     * Kept in a field so the delayed handler message can dismiss it later.
     */
    public AlertDialog alertDialog;

    /**
     * str is the number exactly as it is sent, possibly prefixed, e.g. "+86 13812345678". The
     * progress dialog is created on the first call and reused after that.
     */
    public final void sendSmsCode(final String str) {
        String obj = this.et_check.getText().toString();
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogUtil.create(this.mContext);
            this.progressDialog.setMessage(getString(R.string.sending));
        }
        this.progressDialog.show();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", str);
        hashMap.put("code", obj);
        // The sessKey sent here is the one stored by the latest captcha fetch.
        hashMap.put("type", Integer.valueOf(0));
        hashMap.put("sessKey", this.sessKey);
        RetrofitClient.getInstance().create(LoginApi.class).sendRegisterSms(hashMap).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                RegistIdentifyPhoneActivity.this.progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> apiCall, Throwable th, int i) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int i) {
                // The concatenation always yields a String; a null text becomes "null".
                String str2 = "" + baseEntity.getText();
                // Return code 705 shows the server text, or a built-in fallback, in a confirm
                // dialog. Confirm opens LoginActivity and closes this screen; cancel only closes
                // the dialog.
                if (i == 705) {
                    if (StringUtils.isEmpty(str2)) {
                        str2 = "该手机已被注册";
                    }
                    RegistIdentifyPhoneActivity.this.confirmDialog.showInfo(str2, "前去登录", "取消");
                    RegistIdentifyPhoneActivity.this.confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RegistIdentifyPhoneActivity.this.confirmDialog.dismiss();
                        }
                    });
                    RegistIdentifyPhoneActivity.this.confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RegistIdentifyPhoneActivity.this.jumpToLogin();
                            RegistIdentifyPhoneActivity.this.finish();
                            RegistIdentifyPhoneActivity.this.confirmDialog.dismiss();
                        }
                    });
                    // However the dialog closes, this listener fetches a fresh captcha and clears
                    // both the phone and captcha fields.
                    RegistIdentifyPhoneActivity.this.confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            RegistIdentifyPhoneActivity.this.getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            RegistIdentifyPhoneActivity.this.mPhoneEditText.setText("");
                            RegistIdentifyPhoneActivity.this.et_check.setText("");
                        }
                    });
                } else if (i == 1009) {
                    // Code 1009 is ignored: there is no message and no captcha refresh.
                    return;
                } else {
                    // Any other code shows the server text in a plain alert that closes itself,
                    // because message 1 is sent 2000 ms later and the handler dismisses
                    // alertDialog. The captcha is then refreshed and its field cleared, while the
                    // phone number stays.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(str2);
                    RegistIdentifyPhoneActivity.this.alertDialog = builder.create();
                    RegistIdentifyPhoneActivity.this.alertDialog.show();
                    RegistIdentifyPhoneActivity.this.handler.sendEmptyMessageDelayed(1, 2000);
                    RegistIdentifyPhoneActivity.this.getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                    RegistIdentifyPhoneActivity.this.et_check.setText("");
                }
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 moves on. The number, prefix included, travels as the
                    // "regist_phone" extra, and finish removes this screen from the back stack.
                    if (baseEntity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", str);
                        RegistIdentifyPhoneActivity.this.startActivity(intent);
                        RegistIdentifyPhoneActivity.this.finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * initView reads the phone area mode and default country from AppSettings, so this must run
     * only after base settings are loaded. initView also runs before initListeners, so its prefill
     * of etPhone fires no watcher and it sets next clickable itself. The first captcha fetch sends
     * an empty key because none has been issued yet.
     */
    public final void initContent() {
        initView();
        initListeners();
        this.mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        initText();
    }

    /**
     * Opens LoginActivity with check_login set to false; the 705 dialog calls it just before this
     * activity finishes.
     */
    public final void jumpToLogin() {
        Intent intent = new Intent(this.mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * delayed dismissal runs there. Only what == 1 is acted on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 1 && RegistIdentifyPhoneActivity.this.alertDialog != null) {
                RegistIdentifyPhoneActivity.this.alertDialog.dismiss();
            }
        }
    };

    /**
     * Back simply finishes, the same as the rl_finish button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fetches a server-configured tip for tv_tip; failures and non-success codes leave tv_tip as
     * the layout defines it.
     */
    public void getTip(Context context) {
        RetrofitClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> apiCall, Throwable th, int i) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> baseEntity) {
                FindPwdEntity data = baseEntity.getData();
                // An empty tip makes tv_tip INVISIBLE, so it keeps its space in the layout.
                if (TextUtils.isEmpty(data.getLogin_tip())) {
                    RegistIdentifyPhoneActivity.this.tv_tip.setVisibility(4);
                    return;
                }
                RegistIdentifyPhoneActivity.this.tv_tip.setVisibility(0);
                RegistIdentifyPhoneActivity.this.tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                RegistIdentifyPhoneActivity.this.tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                // Newlines become <br /> because Html.fromHtml does not keep plain line breaks.
                // LinkMovementMethod, set last, is the movement method that stays in effect, so
                // links in the tip can be tapped.
                RegistIdentifyPhoneActivity.this.tv_tip.setText(Html.fromHtml(data.getLogin_tip().replace("\n", "<br />")));
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> baseEntity, int i) {
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, each with its own warning: an empty
     * number, a number invalid for countryCode, then an empty captcha when imageVerifyOpen is 1.
     */
    public final void submit() {
        if (this.phoneAreaMode == 1) {
            this.phone = this.mPhoneEditText.getText().toString().trim();
        } else {
            this.phone = this.etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(this.phone)) {
            this.mWarningView.showWarning(getResources().getString(R.string.input_phone));
        } else if (!PhoneRegionUtil.isValidPhone(this.countryCode, this.phone)) {
            this.mWarningView.showWarning(getString(R.string.mobile_num_no_full));
        } else if (this.imageVerifyOpen == 1 && StringUtils.isEmpty(this.et_check.getText().toString())) {
            this.mWarningView.showWarning(getResources().getString(R.string.input_image_code));
        } else {
            // Example: tv_country_code "+852" and phone "91234567" send "+852 91234567"; an empty
            // prefix label sends just "91234567".
            sendSmsCode(StringUtils.isEmpty(this.tv_country_code.getText().toString()) ? this.phone : this.tv_country_code.getText().toString() + " " + this.phone);
        }
    }

    @OnClick({R.id.next, R.id.rl_finish, R.id.rl_select_country, R.id.tv_service, R.id.tv_privacy, R.id.iv_isselect_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips privacyAgreed and swaps the icon to match. Style "1" uses the drawable as is;
            // other styles tint it white.
            case R.id.iv_isselect_privacy_register:
                if (!this.privacyAgreed) {
                    this.privacyAgreed = true;
                    if ("1".equals(this.loginStyle)) {
                        this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                        return;
                    } else {
                        this.iv_isselect_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(this.mContext, R.color.white)));
                        return;
                    }
                } else {
                    this.privacyAgreed = false;
                    if ("1".equals(this.loginStyle)) {
                        this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                        return;
                    } else {
                        this.iv_isselect_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(this.mContext, R.color.white)));
                        return;
                    }
                }
            case R.id.next:
                // Without agreement, PrivacyDialog is shown first. When it invokes the callback,
                // the callback marks agreement, updates the icon the same way as the checkbox and
                // then submits. Returning null satisfies the Kotlin Function0<Unit> signature.
                if (!this.privacyAgreed) {
                    new PrivacyDialog(this.mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RegistIdentifyPhoneActivity.this.privacyAgreed = true;
                            if ("1".equals(RegistIdentifyPhoneActivity.this.loginStyle)) {
                                RegistIdentifyPhoneActivity.this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                RegistIdentifyPhoneActivity.this.iv_isselect_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(RegistIdentifyPhoneActivity.this.mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(RegistIdentifyPhoneActivity.this.mContext, R.color.white)));
                            }
                            RegistIdentifyPhoneActivity.this.submit();
                            return null;
                        }
                    });
                    return;
                } else {
                    submit();
                    return;
                }
            case R.id.rl_finish:
                finish();
                return;
            // Started without a result; the chosen country reaches this activity only through
            // onEvent(CountryDetailEntity).
            case R.id.rl_select_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                return;
            case R.id.tv_privacy:
                RouteUtil.openPrivacyPolicy(this.mContext);
                return;
            case R.id.tv_service:
                RouteUtil.openServiceAgreement(this.mContext);
                return;
            default:
                return;
        }
    }

    /**
     * Input type 3 is InputType.TYPE_CLASS_PHONE, so etPhone brings up the phone keypad. The hint
     * wording depends on the login style.
     */
    public final void initText() {
        this.tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (this.loginStyle.equals("1")) {
            this.etPhone.setHint(getString(R.string.input_phone));
        } else {
            this.etPhone.setHint(getString(R.string.verify_phone));
        }
        this.next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        this.etPhone.setInputType(3);
    }

    /**
     * The three watchers keep next's clickability in step with the inputs, but submit validates
     * everything again, so clickability is only a first filter. The focus listeners that recolor
     * the underline views are added only for style "1", the only style in which init looks those
     * views up.
     */
    public final void initListeners() {
        this.mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Shows a toast on any change that leaves non-digits but keeps the text; submit
                // rejects invalid numbers through PhoneRegionUtil.
                if (!StringUtil.isNumeric(charSequence.toString())) {
                    Toast.makeText(RegistIdentifyPhoneActivity.this.mContext, "手机号码必须为纯数字", 0).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // next becomes clickable when the number is non-empty and either no captcha is
                // required or the captcha field already has text.
                if (editable.toString().trim().length() <= 0) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(false);
                } else if (RegistIdentifyPhoneActivity.this.imageVerifyOpen != 1) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(true);
                } else if (RegistIdentifyPhoneActivity.this.et_check.getText().toString().length() > 0) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(true);
                } else {
                    RegistIdentifyPhoneActivity.this.next.setClickable(false);
                }
            }
        });
        this.et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().trim().length();
                int length2 = RegistIdentifyPhoneActivity.this.mPhoneEditText.getText().toString().length();
                int length3 = RegistIdentifyPhoneActivity.this.etPhone.getText().toString().length();
                // Since both clauses require a non-empty captcha, next is disabled only when a
                // captcha is required and either the captcha is empty or both phone fields are
                // empty. Example: imageVerifyOpen 1, captcha "a3b" and etPhone "138" leave next
                // clickable; with imageVerifyOpen 0 this watcher always makes it clickable.
                if ((length <= 0 || length2 <= 0) && ((length <= 0 || length3 <= 0) && RegistIdentifyPhoneActivity.this.imageVerifyOpen != 0)) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(false);
                } else {
                    RegistIdentifyPhoneActivity.this.next.setClickable(true);
                }
            }
        });
        this.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!StringUtil.isNumeric(charSequence.toString())) {
                    Toast.makeText(RegistIdentifyPhoneActivity.this.mContext, "手机号码必须为纯数字", 0).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the national field's watcher, applied to the plain phone field.
                if (editable.toString().trim().length() <= 0) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(false);
                } else if (RegistIdentifyPhoneActivity.this.imageVerifyOpen != 1) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(true);
                } else if (RegistIdentifyPhoneActivity.this.et_check.getText().toString().length() > 0) {
                    RegistIdentifyPhoneActivity.this.next.setClickable(true);
                } else {
                    RegistIdentifyPhoneActivity.this.next.setClickable(false);
                }
            }
        });
        if (this.loginStyle.equals("1")) {
            this.mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean z) {
                    if (z) {
                        // Focus tints the underline with color_4c9ee8; losing focus restores the
                        // unselected divider color.
                        RegistIdentifyPhoneActivity.this.vEditNationalNum.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        RegistIdentifyPhoneActivity.this.vEditNationalNum.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            this.et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean z) {
                    if (z) {
                        RegistIdentifyPhoneActivity.this.vEditCode.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        RegistIdentifyPhoneActivity.this.vEditCode.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            this.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean z) {
                    if (z) {
                        RegistIdentifyPhoneActivity.this.vEditNum.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        RegistIdentifyPhoneActivity.this.vEditNum.setBackgroundColor(RegistIdentifyPhoneActivity.this.getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * str is the key to send: empty on the first call and the stored sessKey afterwards. Tapping
     * the image, closing the 705 dialog, a failed send, the retry after a network failure and
     * ImageVerifyEvent all call this to get a new captcha.
     */
    public final void getAllowOpenImageVerify_v5(String str) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sessKey", str);
        RetrofitClient.getInstance().create(LoginApi.class).getImageVerifyCode(hashMap).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> apiCall, Throwable th, int i) {
                try {
                    if (RegistIdentifyPhoneActivity.this.mLoadingView != null) {
                        // When a loading view exists, it shows the failure state with a retry that
                        // repeats the fetch using the current sessKey. Exceptions from the view
                        // are printed, not rethrown.
                        RegistIdentifyPhoneActivity.this.mLoadingView.showFailed(false, i);
                        RegistIdentifyPhoneActivity.this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RegistIdentifyPhoneActivity.this.getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int i) {
                // A non-success code only removes the loading view and leaves imageVerifyOpen and
                // sessKey unchanged.
                RegistIdentifyPhoneActivity.this.mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // The key from this response replaces the stored one, so later requests send
                    // the key returned with this captcha.
                    RegistIdentifyPhoneActivity.this.sessKey = baseEntity.getData().getSessKey();
                    RegistIdentifyPhoneActivity.this.imageVerifyOpen = baseEntity.getData().getOpen();
                    if (RegistIdentifyPhoneActivity.this.imageVerifyOpen == 1) {
                        RegistIdentifyPhoneActivity.this.rl_check.setVisibility(0);
                        // The captcha arrives as a data URI. Removing the JPEG prefix leaves plain
                        // Base64 for Base64.decode with DEFAULT flags, and the decoded bytes
                        // become the bitmap. Tapping the image fetches a new one.
                        byte[] decode = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), 0);
                        RegistIdentifyPhoneActivity.this.imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        RegistIdentifyPhoneActivity.this.imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RegistIdentifyPhoneActivity.this.getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        // With no captcha needed, the row is GONE and takes no space.
                        RegistIdentifyPhoneActivity.this.rl_check.setVisibility(8);
                    }
                    RegistIdentifyPhoneActivity.this.mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Style "1" loads activity_regist_nobg and looks up its extra views by hand. A missing login
     * config, any other style or any exception falls back to activity_regist. ButterKnife.bind
     * must follow setContentView so the annotated fields find their views.
     */
    @Override
    public void init(Bundle bundle) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                this.loginStyle = login.getStyle();
                if (this.loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    this.llPhone = (LinearLayout) findViewById(R.id.ll_phone);
                    this.tvPhone = (TextView) findViewById(R.id.tv_phone);
                    this.vEditNum = findViewById(R.id.v_edit_num);
                    this.lineEditCode = findViewById(R.id.line_edit_code);
                    this.vEditNationalNum = findViewById(R.id.v_edit_nnum);
                    this.vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // Registers on MyApplication's bus at most once; onDestroy unregisters from it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // If base settings are not loaded yet, a loading view with a back button waits. The
        // listener then resets that view and runs initContent, whatever boolean it receives.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initContent();
        } else {
            this.mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistIdentifyPhoneActivity.this.finish();
                }
            }, 0);
            this.mLoadingView.showLoading(false);
            AppSettings.getInstance().addBaseSettingListener(new SettingsReceivedListener() {
                @Override
                public void onBaseSettingReceived(boolean z) {
                    RegistIdentifyPhoneActivity.this.mLoadingView.dismissLoadingView();
                    RegistIdentifyPhoneActivity.this.mLoadingView.reset();
                    RegistIdentifyPhoneActivity.this.initContent();
                }
            });
        }
        // The tip request does not wait for base settings; it starts right away on both paths.
        getTip(this);
    }

    /**
     * With phoneAreaMode 1, it hides etPhone and shows the country picker and the national phone
     * field, preset with the default country and prefix; otherwise only etPhone is shown. Both
     * phone fields always get the same length limit from PhoneRegionUtil.getPhoneLength, for the
     * default prefix or China's region code.
     */
    public final void initView() {
        this.tv_des_privacy.setText("阅读并同意");
        BackgroundUtil.loadBackground(this.givBg);
        this.next.setClickable(false);
        this.confirmDialog = new ConfirmDialog(this.mContext);
        this.phoneAreaMode = AppSettings.getInstance().getPhoneAreaMode();
        if (this.phoneAreaMode == 1) {
            this.etPhone.setVisibility(8);
            if (this.loginStyle.equals("1")) {
                this.llPhone.setVisibility(8);
                this.vEditNum.setVisibility(8);
            }
            this.rl_select_country.setVisibility(0);
            this.rl_national_phone.setVisibility(0);
            this.tv_country.setText(AppSettings.getInstance().getDefaultCountry());
            this.tv_country_code.setText(AppSettings.getInstance().getDefaultCountryCode());
            if (!StringUtils.isEmpty(AppSettings.getInstance().getDefaultCountryCode())) {
                // countryCode keeps "86" unless a default prefix is configured; e.g. "+1" becomes
                // "1".
                this.countryCode = AppSettings.getInstance().getDefaultCountryCode().replace("+", "");
            }
            InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(AppSettings.getInstance().getDefaultCountryCode()))};
            this.etPhone.setFilters(inputFilterArr);
            this.mPhoneEditText.setFilters(inputFilterArr);
        } else {
            this.etPhone.setVisibility(0);
            this.rl_select_country.setVisibility(8);
            this.rl_national_phone.setVisibility(8);
            if (this.loginStyle.equals("1")) {
                this.tvPhone.setVisibility(0);
                this.lineEditCode.setVisibility(8);
                this.vEditNationalNum.setVisibility(8);
            }
            InputFilter[] inputFilterArr2 = {new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(PhoneRegionUtil.chinaRegionCode))};
            this.etPhone.setFilters(inputFilterArr2);
            this.mPhoneEditText.setFilters(inputFilterArr2);
        }
        // The icon starts unselected, matching privacyAgreed's initial false.
        if ("1".equals(this.loginStyle)) {
            this.iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            this.iv_isselect_privacy.setImageDrawable(DrawableUtil.tint(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(this.mContext, R.color.white)));
        }
        // A "phone" extra fills etPhone and enables next directly, because no watcher is attached
        // yet.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.etPhone.setText(stringExtra);
                this.next.setClickable(true);
            }
        }
    }

    @Override
    public void setAppTheme() {
        // Changes status bar icons only when the login config uses a white status bar: dark icons
        // for style "1", light icons otherwise. The style is read through
        // LoginActivity.getLoginStyle, not the loginStyle field.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers on a second bus, EventBusManager, in addition to MyApplication's bus in init.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses, matching the registrations in init and onCreate.
        MyApplication.getBus().unregister(this);
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Applies a country picked in SelectCountryActivity. Example: prefix "+852" sets countryCode
     * to "852" and limits both phone fields to getPhoneLength("+852"). An empty prefix clears the
     * label but leaves countryCode and the length filters as they were.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            this.tv_country.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            this.tv_country_code.setText(mobile_prefix);
            if (!StringUtils.isEmpty(mobile_prefix)) {
                this.countryCode = mobile_prefix.replace("+", "");
                InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(PhoneRegionUtil.getPhoneLength(mobile_prefix))};
                this.etPhone.setFilters(inputFilterArr);
                this.mPhoneEditText.setFilters(inputFilterArr);
            }
        }
    }

    /**
     * Fetches a new captcha under the current sessKey and clears the typed captcha, the same
     * refresh used after a failed send.
     */
    public void onEvent(ImageVerifyEvent imageVerifyEvent) {
        getAllowOpenImageVerify_v5(this.sessKey);
        this.et_check.setText("");
    }
}
