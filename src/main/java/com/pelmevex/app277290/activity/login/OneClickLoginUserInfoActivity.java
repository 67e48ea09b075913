/*
 * Collects a username and a gender choice for a phone number handed in by the launching Intent,
 * then registers over the network and opens the avatar upload screen. init reads the phone,
 * carrier name and record id, shows the carrier in smaller gray text after the phone, and wires
 * the clicks and a text watcher. Gender lives both as a numeric code and as three flags that
 * choseGender keeps exclusive. refreshNextButton and submitRegister read those flags and the
 * username field. A successful response saves the returned user as account and session before
 * starting RegistUploadAvatarActivity.
 */
package com.pelmevex.app277290.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.EventBusManager;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.ClearableEditText;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ForumEventReporter;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import network.RetrofitClient;

import dialog.ProgressDialogUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.LoginApi;

import account.LoginManager;

import blackbox.BlackBoxUtil;

public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Phone text taken from the Intent. It is shown in tvPhone and later passed to
     * AccountUtil.saveAccount.
     */
    public String phone;
    /**
     * Gender code sent to the server and to the avatar screen: 1 male, 2 female, 0 the baomi
     * option. It starts at 2, but no flag is set, so nothing counts as chosen until choseGender
     * runs.
     */
    public int gender = 2;
    /**
     * Value of the umeng_record_id extra, sent unchanged under the same parameter name. It is null
     * when the extra is absent.
     */
    public String umengRecordId;
    /**
     * Spinner built in init and shown while the register request runs. onFail, onOtherRet and
     * onSuc dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * After choseGender(0), (1) or (2), exactly one flag is true. All three false means no gender
     * has been picked yet.
     */
    public boolean isMale = false, isFemale = false,isSecretGender = false;

    @BindView(R.id.rl_finish_oneclick_userinfo)
    RelativeLayout backRl;
    @BindView(R.id.v_username_divider_oneclick_userinfo)
    View v_username_divider;
    @BindView(R.id.tv_male_label_oneclick_userinfo)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label_oneclick_userinfo)
    TextView tv_female_label;
    @BindView(R.id.tv_phone_oneclick_userinfo)
    TextView tvPhone;
    @BindView(R.id.et_username_oneclick_userinfo)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next_oneclick_userinfo)
    VariableStateButton btn_next;

    @Override
    public void setAppTheme() {
    }
    /**
     * Stores the code, sets its flag, clears the other two, swaps the three icons between selected
     * and normal, recolors the labels and re-checks the next button. A code other than 0, 1 or 2
     * is stored, but the flags, icons and button state stay as they were.
     */
    public void choseGender(int gender){
        this.gender=gender;
        switch (gender){
            case 1:
                isMale = true;
                isFemale = false;
                isSecretGender = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                refreshNextButton();
                break;
            case 2:
                isFemale = true;
                isMale = false;
                isSecretGender = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                refreshNextButton();
                break;
            case 0:
                isFemale = false;
                isMale = false;
                isSecretGender = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                refreshNextButton();
                break;
        }
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in the window's views.
        setContentView(R.layout.activity_oneclicklogin_user_info);
        setSlideBack();
        ButterKnife.bind(this);
        String authCode = getIntent().getStringExtra("umeng_record_id");
        umengRecordId = authCode;
        // Appending an empty string turns a missing extra into a non-null string, so the replace
        // and length calls below cannot throw. The replace strips a fixed piece of text from the
        // carrier name.
        String carrierName = getIntent().getStringExtra("carrierName") + "";
        carrierName = carrierName.replace("认证服务", "");
        phone = getIntent().getStringExtra("phone") + "";
        SpannableString spannableString = new SpannableString(phone + " " + carrierName);
        // Both spans start after the phone and its separating space. For phone 12345 and carrier
        // X, the text is 12345 X with length 7, so range 6 to 7 gets a 36-pixel size (false means
        // not dip) and a gray color.
        spannableString.setSpan(new AbsoluteSizeSpan(36, false), phone.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), phone.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPhone.setText(spannableString);
        progressDialog = ProgressDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Listeners are attached before the first refresh. That refresh leaves the button
        // unclickable, because no gender flag is set yet.
        initListener();
        refreshNextButton();
    }

    public final void initListener() {
        backRl.setOnClickListener(this);
        icon_regist_male.setOnClickListener(this);
        icon_regist_female.setOnClickListener(this);
        tv_female_label.setOnClickListener(this);
        tv_male_label.setOnClickListener(this);
        icon_regist_baomi.setOnClickListener(this);
        icon_regist_baomi.setOnClickListener(this);
        tv_baomi_label.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Every edit re-checks the button, so clearing the name disables the button again.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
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
        });
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen, the same as the finish area, and sets no result.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each gender's icon and label share a case, so tapping either one selects that gender.
        switch (v.getId()) {
            case R.id.icon_regist_male_oneclick_userinfo:
            case R.id.tv_male_label_oneclick_userinfo:
                choseGender(1);
                break;
            case R.id.icon_regist_female_oneclick_userinfo:
            case R.id.tv_female_label_oneclick_userinfo:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_oneclick_userinfo:
            case R.id.tv_baomi_label_oneclick_userinfo:
                choseGender(0);
                break;
            case R.id.rl_finish_oneclick_userinfo:
                finish();
                break;
            case R.id.btn_next_oneclick_userinfo:
                submitRegister();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy across the activity's life.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void refreshNextButton() {
        // This checks the raw, untrimmed text, so a name made only of spaces makes the button
        // clickable. submitRegister trims the name and then rejects it with the input_username
        // toast.
        if ((isMale || isFemale || isSecretGender) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    public final void submitRegister() {
        // Validation is repeated here because the two checks differ on whitespace. On failure a
        // toast is shown and nothing is sent.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isFemale && !isMale&&!isSecretGender) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken before the dialog shows and sent as black_box with the request.
        final String blackBox = BlackBoxUtil.getBlackBox(getApplicationContext());
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("gender", gender);
        params.put("umeng_record_id", umengRecordId);
        // needBindThird is always sent as 0 from this screen.
        params.put("needBindThird", 0);
        params.put("black_box", blackBox);

        // Asynchronous request. The callbacks below decide what follows, and none of them finishes
        // this activity.
        RetrofitClient.getInstance().create(LoginApi.class).params(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                // Dismisses only when the dialog exists and is showing. No failure message is
                // shown to the user.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                progressDialog.dismiss();
                // A success response without user data is handled as a failure: a fixed toast and
                // no navigation.
                if (data.getData() == null) {
                    Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                final UserDataEntity userDataEntity = data.getData();
                // Reports the registration with the label phone before any account data is saved.
                ForumEventReporter.reportRegister(mContext, userDataEntity, "phone");
                // Both branches end the same way: the user is saved as account and session,
                // getImAccount runs for the new user id, and the avatar screen opens with the
                // gender code. When a login already exists, this first goes through
                // AccountUtil.loginWithCallback, whose outcome does not change what follows.
                if (LoginManager.getInstance().isLogin()) {
                    AccountUtil.loginWithCallback(new AccountUtil.LoginCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            // The account is saved with the Intent's phone, then the session,
                            // before the IM call and the screen change.
                            AccountUtil.saveAccount(userDataEntity, phone);
                            AccountUtil.saveUserSession(userDataEntity);
                            LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);

                        }

                        @Override
                        public void onFailure(String reason) {
                            AccountUtil.saveAccount(userDataEntity, phone);
                            AccountUtil.saveUserSession(userDataEntity);
                            LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                        }
                    });
                } else {
                    AccountUtil.saveAccount(userDataEntity, phone);
                    AccountUtil.saveUserSession(userDataEntity);
                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                    intent.putExtra("regist_key_gender", gender);
                    startActivity(intent);
                }
            }
        });
    }

}
