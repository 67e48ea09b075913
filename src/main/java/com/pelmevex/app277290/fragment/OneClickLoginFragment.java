/*
 * Runs carrier one-click login. initViews builds the verify helper through OneKeyLogin: its
 * pre-login listener writes the carrier name or error into tvCarrier, and its token listener
 * passes a successful token to loginWithToken. The login button asks the helper for a token, and
 * the other entry swaps in LoginFragment with "isPwd" set. loginWithToken posts the token to the
 * server. A returned user goes to loggedIn, which stores the account and closes the login screen.
 * A response without a user starts OneClickLoginUserInfoActivity. verifyHelper is shared by the
 * SDK listeners, the click handler and the server callback.
 */
package com.pelmevex.app277290.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.login.OneClickLoginUserInfoActivity;
import com.pelmevex.app277290.entity.login.OneClickLoginEntity;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.util.OneKeyLogin;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * One-click login with the carrier: the carrier SDK (set up by OneKeyLogin) hands out a token for
 * the SIM's number, the server logs in that number's account, or, for a number with no account,
 * opens a registration record that OneClickLoginUserInfoActivity completes with a name and gender.
 */
public class OneClickLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once in initViews. It is read again by the token-failure listener and the server
     * success callback for the current carrier name, and by the login button to ask for a token.
     */
    private UMVerifyHelper verifyHelper;
    private TextView tvCarrier;

    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }

    @Override
    public void initViews() {
        tvCarrier = rootView.findViewById(R.id.tv_one_click_carrier);
        rootView.findViewById(R.id.btn_one_click_login).setOnClickListener(this);
        rootView.findViewById(R.id.tv_one_click_other).setOnClickListener(this);
        // Two listeners are passed in. The first gets the final token result as JSON. The second
        // gets the pre-login check, which only fills in the carrier line.
        verifyHelper = OneKeyLogin.createVerifyHelper(mContext, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String json) {
                JSONObject result = JSON.parseObject(json);
                // Only the token-success code leads to a server login. Any other code that reaches
                // this callback is dropped without a message.
                if (UMVerifyHelper.CODE_TOKEN_SUCCESS.equals(result.getString("code"))) {
                    loginWithToken(result.getString("token"));
                }
            }

            @Override
            public void onTokenFailed(String json) {
                JSONObject result = JSON.parseObject(json);
                // Reports the failed attempt with the carrier name, the SDK code and the raw JSON
                // before the user is told.
                OneKeyLogin.reportLoginResult(mContext, "stand-in", verifyHelper.getCurrentCarrierName(), result.getString("code"), json);
                // The SDK may answer after the fragment has left its activity, and then no toast
                // is shown.
                if (isAdded()) {
                    Toast.makeText(mContext, "本机号码无法一键登录，请使用其他方式登录", Toast.LENGTH_SHORT).show();
                }
            }
        }, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                if (tvCarrier != null) tvCarrier.setText(vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String message) {
                if (tvCarrier != null) tvCarrier.setText(message);
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_one_click_login) {
            // 5000 is the timeout handed to the SDK. The result does not come back here but
            // through the token listeners set up in initViews.
            verifyHelper.getLoginToken(mContext, 5000);
        } else if (v.getId() == R.id.tv_one_click_other) {
            // The fragment's own Bundle is reused when present, so any extras it was given travel
            // on to the password login. This Bundle also gains isPwd itself.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putBoolean("isPwd", true);
            switchToFragment(LoginFragment.newInstance(args));
        }
    }

    private void loginWithToken(String token) {
        // The loading cover stays up until onAfter dismisses it.
        mLoadingView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        RetrofitClient.getInstance().create(LoginApi.class).oneClickLogin(params).enqueue(new ApiCallback<BaseEntity<OneClickLoginEntity>>() {
            @Override
            public void onSuc(BaseEntity<OneClickLoginEntity> entity) {
                // A response that arrives after the fragment has left its activity is ignored.
                if (!isAdded()) return;
                OneClickLoginEntity data = entity.getData();
                String carrier = verifyHelper.getCurrentCarrierName();
                // A user in the response is logged in directly. Without one, the record id, the
                // phone and the carrier name go to the profile screen, which completes the
                // registration.
                if (data.getUser() != null) {
                    loggedIn(data.getUser(), data.getPhone());
                } else {
                    Intent intent = new Intent(mContext, OneClickLoginUserInfoActivity.class);
                    intent.putExtra("umeng_record_id", data.getUmeng_record_id());
                    intent.putExtra("phone", data.getPhone());
                    intent.putExtra("carrierName", carrier);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<OneClickLoginEntity>> call, Throwable t, int httpCode) {
                if (isAdded()) Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<OneClickLoginEntity> entity, int ret) {
                // The empty-string prefix turns a null message text into the word "null" rather
                // than failing.
                if (isAdded()) Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) mLoadingView.dismissLoadingView();
            }
        });
    }

    private void loggedIn(UserDataEntity user, String phone) {
        // The account and user data are stored before any screen change below, and the IM account
        // is fetched for the same user id.
        AccountUtil.saveAccount(user, phone);
        AccountUtil.trackLogin("oneclick", user.getUser_id());
        AccountUtil.saveUserData(user);
        LoginActivity.getImAccount(false, user.getUser_id());
        Activity activity = getActivity();
        // When ActivityUtils reports this as the last activity, MainTabActivity is started before
        // the login screen closes, so a screen is left to show.
        if (ActivityUtils.isLastActivity()) {
            startActivity(new Intent(mContext, MainTabActivity.class));
        }
        // LoginActivity is closed through its own finishActivity, and any other host is just
        // finished. With no activity (fragment detached), nothing is closed.
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).finishActivity();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
