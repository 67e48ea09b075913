/*
 * Both buttons run send, which builds one parameter map from the trimmed phone field and picks the
 * request by its flag. The code request carries type 0; the bind request carries the typed code.
 * Replies come back through ApiCallback, and only a successful bind changes stored state or ends
 * the screen.
 */
package com.pelmevex.app277290.activity.My;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import account.LoginManager;
import api.LoginApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * Binds a phone to the signed-in account: the SMS code of the login screens' code route (type 0, a
 * phone no account holds), then the bind; a bound phone is stored on the signed-in user and closes the
 * screen with 109 (the wallet's caller reloads on it), a refusal shows the server's message.
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.bind_phone_num));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> send(false));
        findViewById(R.id.btn_bind).setOnClickListener(v -> send(true));
    }

    /**
     * With bind true it posts phone and verifyCode to bindPhone; with false it posts phone and
     * type to sendSmsCode. Neither field is checked here, so empty input goes to the server as
     * empty strings.
     */
    private void send(final boolean bind) {
        Map<String, Object> params = new HashMap<>();
        final String phone = etPhone.getText().toString().trim();
        params.put("phone", phone);
        if (bind) {
            params.put("verifyCode", etCode.getText().toString().trim());
        } else {
            params.put("type", 0);
        }
        LoginApi api = RetrofitClient.getInstance().create(LoginApi.class);
        (bind ? api.bindPhone(params) : api.sendSmsCode(params)).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (bind) {
                    // If no user is signed in locally, the phone is not stored, but the screen
                    // still returns 109 and closes.
                    UserDataEntity user = LoginManager.getInstance().getUserDataEntity();
                    if (user != null) {
                        user.setPhone(phone);
                        LoginManager.getInstance().updateUserInfo(user);
                    }
                    setResult(109);
                    finish();
                } else {
                    // After a code request the toast shows the reply's data string.
                    showToast(entity.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // Network or HTTP failure shows a fixed message, not the server's.
                showToast(getString(R.string.http_request_failed));
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // For a reply that did not reach onSuc, its own text is shown and the screen stays
                // open for another try.
                showToast(entity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
