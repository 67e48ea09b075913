/*
 * Shows a cloud-game web page whose link is fetched from the server, inside the same article
 * layout used by ArticleActivity. setAppTheme reads the "show_type" and "history" extras and picks
 * the status bar icons; init then uses those values for the title and background, and loads data
 * only when the user is logged in. getData requests the link, puts a game-mode web fragment in the
 * container on success, and otherwise shows a failure view whose tap retries. The activity
 * registers on the app bus in init and unregisters in onDestroy, reloading on a channel refresh
 * and showing a login prompt on logout. The back key steps back through web history before
 * leaving.
 */
package com.pelmevex.app277290.activity.pangolin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.CloudDataEntity;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app277290.wedgit.dialog.MessageDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import event.ChannelRefreshEvent;

import network.RetrofitClient;

import pref.PrefUtil;

import retrofit2.Call;

import callback.ApiCallback;

import api.CloudGameApi;

import account.LoginManager;

public class CloudGameActivity extends BaseActivity {

    /**
     * Both default to 0 when the extra is missing; a value of 1 in either one selects the dark
     * game style. init reads them, and setAppTheme is the only place that sets them.
     */
    public int showType;
    public int history;
    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;
    public String url;

    public Fragment webFragment;
    public String title;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setVisibility(View.GONE);
        // Only history == 1 gives the played-games title; every other value gives the general
        // title.
        if (history == 1) {
            title = "我玩过的游戏";
        } else {
            title = "云游戏";
        }
        root.setBackgroundColor(Color.WHITE);
        // Same condition as in setAppTheme, so the dark background always pairs with light status
        // bar icons.
        if (showType == 1 || history == 1) {//云游戏样式
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }

        titleTv.setText(title);

        // Logged-out users get an empty view that opens login on tap, and no request is made.
        if (!LoginManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteUtil.startLogin(mContext);
                }
            });
        } else {
            getData();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void getData() {
        mLoadingView.showLoading(false);
        // Sends showType and history as they are; for example show_type 1 with history 0 asks for
        // the styled list without history.
        RetrofitClient.getInstance().create(CloudGameApi.class).getCloudData(showType, history).enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call call, Throwable throwable, int code) {
                showFail(code);
            }

            @Override
            public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> baseEntity, int ret) {
                // A non-success ret goes to showFail as a code; -1 is not passed from here, so a
                // server ret of -1 would show the generic message.
                showFail(ret);
            }

            @Override
            public void onSuc(BaseEntity<CloudDataEntity.DataEntity> data) {
                // The link decides success: an empty or null link is treated as failure -1 even
                // though the request succeeded.
                url = data.getData().getLink();
                if (!TextUtils.isEmpty(url)) {
                    webFragment = SystemWebViewFragment.newInstance(url, "", false, false);
                    ((SystemWebViewFragment) webFragment).setGameMode(true);
                    // commitNow runs the transaction immediately, so the fragment is attached
                    // before the loading view is dismissed.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitNowAllowingStateLoss();
                    mLoadingView.dismissLoadingView();
                    showDisclaimer(mContext);
                } else {
                    showFail(-1);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 免责声明 本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。
     */
    public static void showDisclaimer(Context context) {
        // The flag defaults to true and is set to false before the dialog shows, so only the first
        // call ever displays it, even if the dialog never finishes.
        if (PrefUtil.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            PrefUtil.getInstance().putBoolean("isShowDisclaimer_Game", false);
            final MessageDialog dialog = MessageDialog.create(context);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。");
            dialog.setButtonText("我知道了");
            dialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Touching outside does not close the dialog, so the button is the intended way to
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void setAppTheme() {
        // Read here rather than in init, because the status bar choice below needs both values and
        // init uses them afterwards.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1 || history == 1) {//云游戏样式
            setStatusBarIconDark(false);
        } else {
            setStatusBarIconDark(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Reloads without checking login, so a refresh while logged out still sends the request.
        getData();
    }

    /**
     * 退出登录后的回调方法
     */
    public void onEventMainThread(LoginOutEvent event) {
        // Replaces the content with the login prompt; any loaded webFragment stays attached behind
        // it.
        mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteUtil.startLogin(mContext);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the back key's down action; goBack returns true when the web page itself
        // moved back, which consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webFragment != null) {
                if (((SystemWebViewFragment) webFragment).goBack()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showFail(int code) {
        // -1 marks a local failure with a fixed message; any other code is shown as a number.
        // Either way, tapping the failure view calls getData again.
        if (code == -1) {
            mLoadingView.showFailedMessage(false, "出错啦~");
        } else {
            mLoadingView.showFailedCode(false, code);
        }
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }
}
