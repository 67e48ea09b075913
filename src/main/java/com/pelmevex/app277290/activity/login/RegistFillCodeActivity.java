/*
 * init reads the phone, wires the views, limits the code field to the code length, and starts the
 * resend countdown right away. Next is enabled only while the trimmed code has exactly that
 * length; it posts the phone and code to the server through verify. verify and resend share one
 * progress dialog and report failures on the WarningView. startCountDown keeps resend disabled
 * until its timer runs out, and a successful resend starts it again.
 */
package com.pelmevex.app277290.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.ApiCallback;
import dialog.ProgressDialogUtil;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The code step of registration by phone: RegistIdentifyPhoneActivity has sent the SMS code to
 * "regist_phone"; the code typed here ({@link RegistIdentifyPhoneActivity#CODE_LENGTH} digits) is
 * checked by the server, then RegistUserInfoActivity registers with that phone
 * ("regist_key_phone_number"). A new code may be asked for after
 * {@link RegistIdentifyPhoneActivity#MAX_COUNTDOWN} seconds.
 */
public class RegistFillCodeActivity extends BaseActivity {

    /**
     * Never null after init: a missing extra becomes an empty string.
     */
    public String phone;
    public TextView tvPhone;
    public EditText etCode;
    public TextView tvResend;
    public TextView btnNext;
    public WarningView warningView;
    public ProgressDialog progressDialog;
    /**
     * At most one timer runs at a time: startCountDown cancels the old one, and onDestroy cancels
     * the last one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        phone = getIntent().getStringExtra("regist_phone");
        if (phone == null) phone = "";
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvResend = findViewById(R.id.tv_resend);
        btnNext = findViewById(R.id.btn_next);
        warningView = findViewById(R.id.warningview);
        progressDialog = ProgressDialogUtil.create(this);
        tvPhone.setText(getString(R.string.regist_code_sent_to, phone));
        // The length filter stops typing or pasting past the code length.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(RegistIdentifyPhoneActivity.CODE_LENGTH)});
        btnNext.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are trimmed before counting, and the filter caps the total length, so a
                // code padded with a space stays one short and Next stays disabled.
                btnNext.setEnabled(s.toString().trim().length() == RegistIdentifyPhoneActivity.CODE_LENGTH);
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // The trimmed code is sent, the same text the watcher counted.
        btnNext.setOnClickListener(v -> verify(etCode.getText().toString().trim()));
        tvResend.setOnClickListener(v -> resend());
        // Resend starts locked, because the code has only just been sent.
        startCountDown();
    }

    /** The server checks the code for the phone; on ret 0 the user fills name, password and gender. */
    public final void verify(String code) {
        progressDialog.setMessage(getString(R.string.regist_verifying));
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        RetrofitClient.getInstance().create(LoginApi.class).verifyPhoneCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Intent intent = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                intent.putExtra("regist_key_phone_number", phone);
                // finish after starting the next step, so going back from it skips this screen.
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                warningView.showWarning(getString(R.string.regist_network_error));
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                warningView.showWarning("" + entity.getText());
                // Clearing the field fires the watcher with empty text, so Next turns disabled
                // until a full code is typed again.
                etCode.setText("");
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /** Asks the server for a new registration code for the same phone once the countdown is over. */
    public final void resend() {
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 0);
        RetrofitClient.getInstance().create(LoginApi.class).sendRegisterSms(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The countdown restarts only on success; after a failure resend stays enabled, so
                // the user can try again.
                startCountDown();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                warningView.showWarning(getString(R.string.regist_network_error));
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                warningView.showWarning("" + entity.getText());
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    private void startCountDown() {
        tvResend.setEnabled(false);
        // Cancelling the old timer keeps two timers from writing the label at the same time.
        if (countDownTimer != null) countDownTimer.cancel();
        // The 1000L makes the milliseconds a long, so the product can't overflow an int.
        countDownTimer = new CountDownTimer(RegistIdentifyPhoneActivity.MAX_COUNTDOWN * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, e.g. 59,400 ms left gives (59400 + 999) / 1000 = 59
                // and 400 ms gives 1, so the label never shows 0 before onFinish.
                tvResend.setText(getString(R.string.regist_resend_in, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // A disabled TextView ignores taps, so resend can only be used from here on.
                tvResend.setEnabled(true);
                tvResend.setText(R.string.regist_resend);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching this screen's views after it is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
