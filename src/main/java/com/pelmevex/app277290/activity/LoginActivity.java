package com.pelmevex.app277290.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.LoginFragment;
import com.pelmevex.app277290.fragment.LoginWxFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import im.ImManager;
import settings.AppSettings;

/**
 * The screen every "please log in" path opens. It hosts LoginFragment (name and password), or
 * LoginWxFragment when the site leads with WeChat sign-in; the intent's extras (fill_account,
 * username, canStPrivacy, isPwd) go to the fragment as its arguments. isPwd asks for the password
 * form whatever the site's choice.
 */
public class LoginActivity extends BaseActivity {

    /** "1": the plain layout without a background picture; "2" (the default): the picture layout. */
    public static String getLoginStyle(Context context) {
        if (context == null) return "2";
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "2" : login.getStyle();
    }

    /** Opens the IM channel of the user who just logged in (again when {@code force}, even if it is open). */
    public static void getImAccount(boolean force, int uid) {
        String id = String.valueOf(uid);
        if (force || !id.equals(ImManager.getInstance().getUid())) {
            ImManager.getInstance().register(id);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        setSlideBack();
        if (savedInstanceState != null) return;
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (AppSettings.getInstance().isSettingsInitialized()) {
            showForm(args);
        } else {
            mLoadingView.showLoading();
            AppSettings.getInstance().requestBaseSetting(success -> {
                mLoadingView.dismissLoadingView();
                if (!isFinishing()) showForm(args);
            });
        }
    }

    private void showForm(Bundle args) {
        boolean wxFirst = AppSettings.getInstance().getWxLoginFirst() == 1 && !args.getBoolean("isPwd", false);
        Fragment fragment = wxFirst ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_container, fragment).commitNowAllowingStateLoss();
    }

    /** Closes the login screen once a login is done or given up. */
    public void finishActivity() {
        finish();
    }
}
