/*
 * Lets a user who signed in through a third-party provider finish registration: the username field
 * is pre-filled from the intent, the user picks a gender, and the form is sent as a register
 * request. Intent extras supply the provider type, open id, union id, avatar, phone and nickname.
 * When no phone extra is present, the screen also offers binding an existing account and requires
 * accepting the service agreement before submitting. Submitting disables the inputs, shows a
 * progress dialog and enqueues the request with a static callback that holds this activity. On ret
 * 0 the callback saves the account data and opens the avatar upload screen, first going through
 * AccountUtil's other-device handling when LoginManager reports a login elsewhere.
 */
package com.pelmevex.app277290.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.ClearableEditText;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ForumEventReporter;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.LoginApi;

import blackbox.BlackBoxUtil;

import callback.ApiCallback;

import dialog.CommonDialog;
import dialog.ProgressDialogUtil;

import event.LoginSuccessEvent;

import network.RetrofitClient;

import retrofit2.Call;

import account.LoginManager;

/**
 * Implements OnFocusChangeListener only to recolor the divider under the username field when that
 * field gains or loses focus.
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    public ProgressDialog progressDialog;
    /**
     * Gender code sent as "gender" in the request: 1 is male, 2 is female, and 0 is the option
     * shown by icon_regist_baomi and tv_baomi_label. It defaults to 2, which matches the fallback
     * initView uses when the intent gives no usable gender.
     */
    public int gender = 2;
    /**
     * These three flags mirror the gender field. choseGender with 0, 1 or 2 leaves exactly one of
     * them true, and initView always calls it, so after init one option is always selected.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    /**
     * Username handed over by the third-party login. It pre-fills the field, is forwarded to the
     * bind screen and is sent as "nickname" even if the user edits the field. It is null when the
     * extra is absent.
     */
    public String thirdLoginUsername;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    /**
     * State of the agreement checkbox. It is only consulted when the agreement row (llService) is
     * visible.
     */
    public boolean isSelectPrivacy = false;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that the bound views exist. initView
        // then reads and writes them.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);

        setSlideBack();
        initView();
    }

    public final void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = ProgressDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // This local shadows the gender field; choseGender writes the field. Example: an extra of
        // "男" selects 1, while any other text, null or empty selects 2.
        String gender = getIntent().getStringExtra("third_login_gender");
        if (StringUtils.isEmpty(gender)) {
            choseGender(2);
        } else {
            if (gender.equals("男")) {
                choseGender(1);
            } else {
                choseGender(2);
            }
        }

        // The phone extra decides which mode the screen is in. With no phone, the bind link and
        // agreement row are shown and the next button requires agreement. With a phone, both are
        // hidden and the next button submits directly.
        String phone = getIntent().getStringExtra("phone");
        if (StringUtils.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        initListener();
    }


    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        // The icon and the label of each option call choseGender with the same code, so tapping
        // either selects that option.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });


        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * ButterKnife routes these five view ids here. Gender taps and focus changes are wired
     * separately in initListener.
     */
    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.tv_bind_account, R.id.iv_privacy_userinfo,R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A visible agreement row means agreement must be given before submitting. If it
                // is not yet checked, a PrivacyDialog is shown instead, and submission happens
                // only from its confirm callback.
                if (llService.getVisibility() == View.VISIBLE) {
                    if(isSelectPrivacy){
                        setViewEnableStatus(false);
                        submitInfo();
                    } else {
                        PrivacyDialog dialog = new PrivacyDialog(mContext);
                        dialog.show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                isSelectPrivacy = true;
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                setViewEnableStatus(false);
                                submitInfo();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitInfo();
                }

                break;
            case R.id.iv_privacy_userinfo:
                // Flips the checkbox flag and swaps its image so the two stay in step.
                if (isSelectPrivacy == true) {
                    isSelectPrivacy = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isSelectPrivacy = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Copies the third-party identifiers from this intent into a BindAccountActivity
                // intent. This activity is not finished, so it remains underneath.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
                String thirdLoginUnionId = getIntent().getStringExtra("third_login_unionId");
                String nickName = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", thirdLoginUnionId);
                intent.putExtra("third_login_open_id", thirdLoginOpenId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", nickName);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_service:
                RouteUtil.openAgreement(mContext);
                break;
        }
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration on the shared EventBusManager is paired with unregistering in onDestroy.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {

            // Only et_username has this listener set; the switch ignores other views.
            case R.id.et_username:
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void updateNextButtonState() {
        // The next button becomes clickable only when a gender flag is set and the username text
        // is non-empty. Within this class it is re-evaluated only from choseGender.
        if ((maleSelected || femaleSelected|| secretSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * Stores the code, sets the matching flag, and resets the other two options' icons and label
     * colors to unselected. A code other than 0, 1 or 2 only updates the field and leaves flags
     * and visuals unchanged.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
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
                updateNextButtonState();

                break;
            case 2:

                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                //选中状态
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                //未选中状态
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();

                break;
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                //未选中状态
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();

                break;
        }

    }

    /**
     * Enables or disables the username field, the male and female icons, and the next button
     * together. Submission passes false; the failure paths in the callback pass true.
     */
    public void setViewEnableStatus(boolean viewEnableStatus) {
        mUsernameEditText.setEnabled(viewEnableStatus);
        icon_regist_female.setEnabled(viewEnableStatus);
        icon_regist_male.setEnabled(viewEnableStatus);
        btn_next.setEnabled(viewEnableStatus);
    }

    public final void submitInfo() {
        // The text is trimmed, so input of only spaces counts as empty: it shows a toast and
        // re-enables the inputs.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }
        if (femaleSelected == false && maleSelected == false && secretSelected==false) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = getIntent().getExtras().getString("phone");
        //黑盒信息
        String black_box =   BlackBoxUtil.getBlackBox(getApplicationContext());
        String thirdLoginType = getIntent().getStringExtra("third_login_type");
        String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
        String thirdLoginUnionId = getIntent().getStringExtra("third_login_unionId");
        String usericon = getIntent().getStringExtra("third_login_usericon");
        // needBindThird is always 1 on this path. gender is the field set by choseGender, not the
        // intent extra.
        doRegister(username, gender, phone, 1, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId, usericon, black_box);
    }

    /**
     * Shows the progress dialog before building the request. The dialog is dismissed only by the
     * callback, so every response path must close it.
     */
    public final void doRegister(String username, int gender, String phone, int needBindThird, String thirdPartyType, String openId, String unionId, String avatar, String blackBox) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("gender", gender);
        // Appending "" turns a missing extra into the text "null". With comeType "umeng",
        // umeng_record_id is sent instead of the phone. Example: comeType absent gives "null",
        // which is not "umeng", so the phone branch runs; there the phone is omitted when it is
        // empty or the literal "null".
        if ("umeng".equals(getIntent().getStringExtra("comeType") + "")) {
            map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else {
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                map.put("phone", phone + "");
            }
        }
        map.put("needBindThird", needBindThird);
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("black_box", blackBox);
        // "nickname" is the provider's original name, while "username" is whatever the user typed.
        map.put("nickname", thirdLoginUsername);

        // The callback captures the activity plus the provider values and avatar, because they are
        // needed after the response to save the account and open the next screen.
        RetrofitClient.getInstance().createApi(LoginApi.class).params(map).enqueue(new RegisterCallback(this, thirdPartyType, openId, unionId, avatar, gender));
    }

    /**
     * Static nested class that keeps a strong reference to the activity and reaches its private
     * getters through that reference.
     */
    private static class RegisterCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
        private ThirdLoginFillUserInfoActivity activity;
        private String thirdPartyType;
        private String openId;
        private String unionId;
        private String avatar;
        private int gender;

        RegisterCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String avatar, int gender) {
            this.activity = activity;
            this.thirdPartyType = thirdPartyType;
            this.openId = openId;
            this.unionId = unionId;
            this.avatar = avatar;
            this.gender = gender;
        }

        @Override
        public void onAfter() {
        }

        @Override
        public void onFail(Call<BaseEntity<UserDataEntity>> apiCall, Throwable throwable, int code) {
            // On a network or call failure the inputs are re-enabled. The progress dialog is
            // dismissed only if it still exists and is showing.
            activity.setViewEnableStatus(true);
            if (activity.getProgressDialog() != null && activity.getProgressDialog().isShowing()) {
                activity.getProgressDialog().dismiss();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
            activity.getProgressDialog().dismiss();
            if (ret == 10004) {
                CommonDialog dialog = new CommonDialog(activity.getDialogContext());
                dialog.setContent("", "验证码已失效，请返回重新获取", "返回去获取");
                dialog.getConfirmButton().setOnClickListener(new DialogConfirmListener(dialog));
            } else {
                activity.setViewEnableStatus(true);
            }
        }

        @Override
        public void onSuc(BaseEntity<UserDataEntity> data) {
            // The progress dialog is dismissed before ret is checked. Only ret 0 leads on to
            // saving and navigating.
            int ret = data.getRet();
            activity.getProgressDialog().dismiss();
            if (ret == 0) {
                // Maps the provider type to the name given to the event reporter: "sinaweibo"
                // becomes "sina", "qq" and "wechat" stay the same, and anything else becomes
                // empty. The unmapped field value is what later goes to saveThirdUserInfo.
                String thirdPartyType = "";
                if ("qq".equals(this.thirdPartyType)) {
                    thirdPartyType = "qq";
                } else if ("wechat".equals(this.thirdPartyType)) {
                    thirdPartyType = "wechat";
                } else if ("sinaweibo".equals(this.thirdPartyType)) {
                    thirdPartyType = "sina";
                }
                UserDataEntity userData = data.getData();
                ForumEventReporter.report(activity.getLoginContext(), userData, thirdPartyType);

                // When LoginManager reports a login on another device, saving and navigation wait
                // for AccountUtil's handling and run from OtherDeviceLoginCallback.
                if (LoginManager.getInstance().isOtherDeviceLogin()) {
                    AccountUtil.handleOtherDeviceLogin(new OtherDeviceLoginCallback(userData));
                } else {
                    // Order: save the provider binding, save the user data, request the IM
                    // account, then open the avatar upload screen with the provider avatar, the
                    // gender code and type "third".
                    AccountUtil.saveThirdUserInfo(userData, this.thirdPartyType, openId, unionId);
                    AccountUtil.saveUserData(userData);
                    LoginActivity.getImAccount(false, userData.getUser_id());
                    Intent intent = new Intent(activity.getRegistContext(), RegistUploadAvatarActivity.class);
                    intent.putExtra("THIRD_AVATER", avatar);
                    intent.putExtra("regist_key_gender", gender);
                    intent.putExtra("type", "third");
                    activity.startActivity(intent);
                }

            }
        }

        /**
         * 无论成功失败，都保存用户信息并进入上传头像页
         */
        private class OtherDeviceLoginCallback implements AccountUtil.LoginCallback {
            /**
             * Keeps the registered user's data so it can be saved once the other-device handling
             * reports back. Provider values come from the enclosing RegisterCallback's fields.
             */
            private UserDataEntity userData;

            OtherDeviceLoginCallback(UserDataEntity userData) {
                this.userData = userData;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // The thirdPartyType here is the RegisterCallback field, the raw provider type,
                // not the mapped local in onSuc.
                AccountUtil.saveThirdUserInfo(userData, thirdPartyType, openId, unionId);
                AccountUtil.saveUserData(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                Intent intent = new Intent(activity.getSuccessContext(), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(String errMsg) {
                // Failure runs the same save-and-navigate steps as success; only the context
                // getter used for the intent differs.
                AccountUtil.saveThirdUserInfo(userData, thirdPartyType, openId, unionId);
                AccountUtil.saveUserData(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                Intent intent = new Intent(activity.getFailureContext(), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }

        /**
         * Confirm handler for the ret 10004 dialog. It closes the dialog, posts a
         * LoginSuccessEvent on the application bus, then finishes this activity.
         */
        private class DialogConfirmListener implements View.OnClickListener {
            private CommonDialog dialog;

            DialogConfirmListener(CommonDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MyApplication.getBus().post(new LoginSuccessEvent());
                activity.finish();
            }
        }
    }

    /**
     * Private accessors give the static RegisterCallback access to activity state. All five
     * context getters below return the same mContext.
     */
    private ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    private Context getLoginContext() {
        return mContext;
    }

    private Context getSuccessContext() {
        return mContext;
    }

    private Context getFailureContext() {
        return mContext;
    }

    private Context getRegistContext() {
        return mContext;
    }

    private Context getDialogContext() {
        return mContext;
    }
}
