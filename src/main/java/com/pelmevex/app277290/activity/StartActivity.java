package com.pelmevex.app277290.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app277290.base.retrofit.StartApi;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.util.Map;

import account.LoginManager;
import kotlin.Unit;
import callback.ApiCallback;
import network.RetrofitClient;
import pref.PrefUtil;
import retrofit2.Call;
import settings.AppSettings;

/**
 * The launcher. It fetches the layout configuration, the base settings and (when logged in) the
 * user, then opens MainTabActivity and finishes. A failed fetch keeps what was stored before.
 * The home screen is reached with CLEAR_TOP|SINGLE_TOP, so with "update_config" (sent when the
 * app returns after hours away) the running one rebuilds its tabs from the fresh configuration.
 * A deep link in the data (from SchemeCenterActivity) is routed through JumpUtils over the home
 * screen once it is open.
 */
public class StartActivity extends BaseActivity {

    private int pending;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);
        if (!AppSettings.isAgreePrivacy) {
            askConsent();
            return;
        }
        load();
    }

    /**
     * A first start asks for the privacy consent that MyApplication reads; agreeing records it and
     * runs lateInit, refusing closes the app.
     */
    private void askConsent() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnDismissListener(d -> {
            if (!AppSettings.isAgreePrivacy) finish();
        });
        dialog.show(() -> {
            PrefUtil.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppSettings.isAgreePrivacy = true;
            ((MyApplication) getApplication()).lateInit();
            load();
            return Unit.INSTANCE;
        });
    }

    private void load() {
        pending = 3;
        loadConfig();
        AppSettings.getSettings().loadBaseSettings(success -> stepDone());
        loadUserInfo();
    }

    private void loadConfig() {
        RetrofitClient.getInstance().create(StartApi.class).getConfig().enqueue(new ApiCallback<BaseEntity<Config>>() {
            @Override
            public void onSuc(BaseEntity<Config> entity) {
                if (entity.getData() != null) {
                    ConfigProvider.getInstance(StartActivity.this).setConfig(entity.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Config>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Config> entity, int ret) {
            }

            @Override
            public void onAfter() {
                stepDone();
            }
        });
    }

    /** A token the server no longer knows logs the user out. */
    private void loadUserInfo() {
        final LoginManager login = LoginManager.getInstance();
        if (!login.isLogin()) {
            stepDone();
            return;
        }
        RetrofitClient.getInstance().create(StartApi.class).getUserInfo(login.getToken()).enqueue(new ApiCallback<BaseEntity<Map<String, Object>>>() {
            @Override
            public void onSuc(BaseEntity<Map<String, Object>> entity) {
                Map<String, Object> user = entity.getData();
                if (user != null && Integer.valueOf(1).equals(user.get("login_status"))) {
                    login.updateUserInfo(String.valueOf(user.get("username")), String.valueOf(user.get("avatar")));
                } else {
                    login.clearLogin();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Map<String, Object>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Map<String, Object>> entity, int ret) {
            }

            @Override
            public void onAfter() {
                stepDone();
            }
        });
    }

    private void stepDone() {
        if (--pending > 0 || isFinishing()) return;
        Intent main = new Intent(this, MainTabActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        main.putExtra(MainTabActivity.EXTRA_CONFIG_CHANGED, true);
        Uri link = getIntent().getData();
        startActivity(main);
        if (link != null) {
            JumpUtils.jumpByUrl(this, link.toString(), false);
        }
        finish();
    }
}
