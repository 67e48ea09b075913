/*
 * Shows the signed-in user's wallet (balance, gold, incentive coins, an optional rebate entry and
 * a tips bar) and routes taps to recharge, withdrawal, purchase, asset detail screens or URLs
 * supplied by the server. init inflates the layout, binds views and listeners, sends a logged-out
 * user to login, and asks AppSettings for base settings. onBaseSettingReceived then calls getData,
 * whose success callback fills the views and stores the URLs and detailData that onClick later
 * reads. Pull-to-refresh, certain activity results, pay events from the application bus and
 * onResume after a failed load all lead back into getData.
 */
package com.pelmevex.app277290.activity.My.wallet;

import settings.AppSettings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.BaseSettingListener;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.BindPhoneActivity;
import com.pelmevex.app277290.activity.My.RedPacketListActivity;
import com.pelmevex.app277290.activity.VerifySetPayPwdActivity;
import com.pelmevex.app277290.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app277290.util.RouteUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity.MyWalletDetailData;
import com.qianfanyun.base.util.NavigationUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.RetrofitClient;

import event.PayResultRefreshEvent;

import retrofit2.Call;

import callback.ApiCallback;

import api.WalletApi;

import account.LoginManager;

/**
 * 我的钱包详情
 */

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    public static final java.lang.String TAG = MyWalletDetailActivity.class.getSimpleName();
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout bottomLayout;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public TextView consumptionDetailText;
    public TextView rewardDetailText;
    public TextView assetDetailText;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView goldCenterText;
    public TextView goldMallText;
    public TextView balanceText;
    public TextView goldText;
    public TextView balanceSideText;
    public TextView goldSideText;
    public ConstraintLayout redPacketRecordLayout;
    public Toolbar toolbar;
    /**
     * 账户余额，进入提现页面时传入
     */
    public String withdrawalNumber;
    public String goldCenterUrl;
    public String goldMallUrl;
    public TextView titleText;
    public SwipeRefreshLayout refreshLayout;
    public TextView tipsText;
    public LinearLayout tipsLayout;
    /**
     * Record URL from the last successful load; opened by the consumption detail link through
     * openUrl.
     */
    public String consumptionDetailUrl;
    /**
     * Created lazily in setupTips and reused for every later tips text.
     */
    public ForegroundColorSpan foregroundColorSpan;
    public BaseSettingDataEntity baseSettingDataEntity;
    public int tipsType;
    /**
     * True only when a VIEW intent opened this screen as the root of its task; onBackPressed then
     * calls finishAndGoToMain instead of a plain finish.
     */
    public boolean fromTaskRoot = false;
    public TextView goldTitleText;
    public TextView goldTitleSideText;
    public RelativeLayout encourageLayout;
    public TextView encourageGoldText;
    public Button tixianButton;
    public ImageView encourageQuestionIcon;
    public String encourageDesc; //激励金币描述
    /**
     * Last successful response; onClick reads its gold name when opening the asset detail screens.
     */
    public MyWalletDetailData detailData;
    public ConstraintLayout rebateLayout;
    public TextView rebateText;
    public TextView rebateDetailText;
    /**
     * Set only when the response reports open_tbk as 1; otherwise it keeps its earlier value.
     */
    public String rebateUrl;
    /**
     * Empty or null means the transfer button is hidden after a load.
     */
    public String encourageTransferUrl;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // findViews must run before initView and bindClickListeners, because both dereference the
        // fields it assigns.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        MyApplication.getBus().register(this);
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The login check runs only when the base activity provides a loading view. A logged-out
        // user is sent to LoginActivity and this screen finishes before any request is made.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!LoginManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // For a VIEW intent, record whether this activity started its own task, which decides what
        // back does later.
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            fromTaskRoot = isTaskRoot();
        }
        // No wallet request is made here. getData runs from onBaseSettingReceived once the
        // settings request reports success and the user is logged in.
        AppSettings.getInstance().requestBaseSetting(this);
    }

    /**
     * Routes the fixed buttons and entries to onClick. The balance, gold and incentive amount
     * views get their listeners later, in onSuc.
     */
    public final void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        encourageQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceSideText = findViewById(R.id.tv_balance1);
        goldSideText = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        goldTitleSideText = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleText = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageGoldText = findViewById(R.id.tv_jiangli_gold);
        tixianButton = findViewById(R.id.btn_tixian);
        encourageQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDetailText = findViewById(R.id.des_rebate);
    }

    public final void initView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh reloads wallet data; getData's onAfter turns the spinner off again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Entry labels are the configured gold name plus a fixed suffix. A non-empty store name in
        // the response later replaces the mall label.
        goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
        // The side balance label gets a fixed share of the screen width. For example, a 1080 px
        // wide screen gives 1080 / 2.7 = 400 px, truncated to an int.
        balanceSideText.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child screen returning 108 hides the tips bar and 109
        // reloads the wallet. The request code 100 used in setupTips is not compared.
        if (resultCode == 108) {
            tipsLayout.setVisibility(View.GONE);
        } else if (resultCode == 109) {
            getData();
        }
    }

    /**
     * Delegates to onBackPressed so that the task-root rule also applies to this exit.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (fromTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries on return only if the last load failed and the user is now logged in, for
        // example after coming back from login. If base settings are already loaded, the labels
        // are refreshed and wallet data is requested directly. Otherwise the settings request
        // leads to getData through onBaseSettingReceived.
        if (mLoadingView != null && mLoadingView.isFailed()) {
            if (LoginManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (AppSettings.getInstance().isBaseSettingLoaded()) {
                    goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
                    goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    AppSettings.getInstance().requestBaseSetting(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal:
                // Screen-opening buttons return early when ClickUtils.isFastDoubleClick reports
                // true, so rapid repeated taps don't open two screens. The detail links further
                // down have no such guard.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // Passes the balance string from the last load; it is null if no load has
                // succeeded yet.
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_tixian:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Incentive transfer; this button is visible only when the last response carried a
                // non-empty transfer URL.
                openUrl(encourageTransferUrl);
                break;
            case R.id.btn_purchase:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;

            case R.id.ll_gold_center:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openUrl(goldCenterUrl + "");
                break;
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openUrl(goldMallUrl + "");
                break;
            case R.id.tv_consumption_detail:
                openUrl(consumptionDetailUrl);
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_asset_detail:
                // Opens asset detail with index 0, the same as tapping the balance. Index 1 is
                // used for incentive coins and index 2 for gold.
                MyAssetDetailActivity.navToActivity(this,0,detailData.getGold_name());
                break;
            case R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            // The amount views handled in these cases reach onClick only after onSuc has attached
            // listeners, so detailData is set by then.
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this,1,detailData.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this,0, detailData.getGold_name());
                break;
            case R.id.tv_gold1:
            case R.id.tv_gold:
                MyAssetDetailActivity.navToActivity(this,2,detailData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // Shows the dialog only when the response supplied a description. Its content is
                // left-aligned and its single button just dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                openUrl(rebateUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Passes a non-empty URL to RouteUtil. A null or empty URL, such as one requested before the
     * first successful load, shows a short toast instead.
     */
    public final void openUrl(String url) {
        if(!StringUtils.isEmpty(url)){
            RouteUtil.route(mContext, url, null);
        }else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests wallet details and drives the loading view. A failure or a non-success ret shows
     * the failed state with a retry that calls getData again; success dismisses the loading view
     * and fills the screen.
     */
    public final void getData() {
        RetrofitClient.getInstance()
                .create(WalletApi.class)
                .getMyWalletDetail()
                .enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
                    @Override
                    public void onAfter() {
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWalletDetailData>> call, Throwable err, int errCode) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(errCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyWalletDetailData> obj, int ret) {
                        if (mLoadingView != null) {
                            // The failed state is keyed by the ret value of the response rather
                            // than by a transport error code.
                            mLoadingView.showFailed(obj.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<MyWalletDetailData> obj) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        //添加对象为空的判断
                        if (obj.getData() != null) {
                            // data and detailData hold the same object; data is the local used to
                            // fill the views below.
                            MyWalletDetailData data = obj.getData();
                            detailData = obj.getData();
                            encourageDesc = data.getEncourage_desc();
                            // Amount text is the value followed by a unit suffix, built with
                            // SpanUtils and given font size 12 after the suffix is appended.
                            encourageGoldText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create());
                            // Empty tips hide the bar. Otherwise setupTips styles the text and
                            // wires its click.
                            if (TextUtils.isEmpty(data.getTips())) {
                                tipsLayout.setVisibility(View.GONE);
                            } else {
                                setupTips(data);
                            }
                            if (!TextUtils.isEmpty(data.getGold_store_name())) {
                                goldMallText.setText(data.getGold_store_name());
                            }
                            goldCenterUrl = data.getGold_url();
                            goldMallUrl = data.getStore_url();
                            encourageTransferUrl = data.getEncourage_transfer_url();
                            // On every success the combined wallet block is hidden and the
                            // separate balance and gold blocks are shown.
                            walletLayout.setVisibility(View.GONE);
                            balanceLayout.setVisibility(View.VISIBLE);
                            goldLayout.setVisibility(View.VISIBLE);
                            goldTitleText.setText(data.getGold_name());
                            SpannableStringBuilder balanceCharSequence = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true).create();
                            balanceText.setText(balanceCharSequence);
                            SpannableStringBuilder goldCharSequence = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();
                            goldText.setText(goldCharSequence);
                            // Kept for the withdrawal screen, which receives it as an extra.
                            withdrawalNumber = data.getBalance();
                            // These flags only hide buttons, and no branch here shows them again.
                            // A button hidden by one response therefore stays hidden after a
                            // refresh that reports a non-zero flag.
                            if (data.getBuy_gold() == 0) {
                                purchaseButton.setVisibility(View.GONE);
                            }
                            if (data.getCash() == 0) {
                                withdrawalButton.setVisibility(View.GONE);
                            }
                            if (data.getCharge() == 0) {
                                rechargeButton.setVisibility(View.GONE);
                            }
                            // Unlike the flags above, the transfer button's visibility is set both
                            // ways on every load.
                            if (StringUtils.isEmpty(data.getEncourage_transfer_url())){
                                tixianButton.setVisibility(View.GONE);
                            }else {
                                tixianButton.setVisibility(View.VISIBLE);
                            }
                            // Amount views become clickable only now, once detailData exists for
                            // onClick to read.
                            balanceText.setOnClickListener(MyWalletDetailActivity.this);
                            goldText.setOnClickListener(MyWalletDetailActivity.this);
                            encourageGoldText.setOnClickListener(MyWalletDetailActivity.this);
                            // A show_store_entry value of 1 shows the gold center and mall row;
                            // any other value hides it.
                            if (data.getShow_store_entry() == 1) {
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomLayout.setVisibility(View.GONE);
                            }
                            // Stored for the consumption detail link; an empty value makes that
                            // link show the toast from openUrl.
                            consumptionDetailUrl = data.getRecord();
                            // When open_tbk is 1, the rebate entry is shown with its name, today's
                            // estimated profit and its URL. Any other value leaves the entry and
                            // rebateUrl as they were.
                            if(1==data.getOpen_tbk()){
                                rebateLayout.setVisibility(View.VISIBLE);
                                rebateText.setText(data.getTbk_name()+"收益");
                                rebateDetailText.setText("今日预估收益："+data.getTbk_today_profit()+"元");
                                rebateUrl=data.getTbk_url();
                            }
                        }
                    }
                });
    }

    /**
     * 设置提示语及相应的点击事件
     *
     * @param data
     */
    public final void setupTips(final MyWalletDetailData data) {
        // A single span instance is created once and reused for each tips text set afterwards.
        if (foregroundColorSpan == null) {
            foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String text = data.getTips();
        SpannableString spannableString = new SpannableString(text);
        switch (data.getTips_type()) {
            case 1:
                // Type 1 colours the last occurrence of the bind-phone phrase. The span end adds
                // 5, the phrase's character count.
                int startIndex = text.lastIndexOf("绑定手机号");
                spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                String txt = data.getTips();
                // Type 2 colours the last occurrence of the three-character go-set phrase, hence
                // the start + 3 span end.
                int start = txt.lastIndexOf("去设置");
                spannableString.setSpan(foregroundColorSpan, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Type 3 shows the text uncoloured, and its click does nothing. Any other type shows a
            // toast containing the type number, both here and on click.
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsText.setText(spannableString);
        // The click handler reads the type from the captured data object, not from the tipsType
        // field.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // Both actions prefer one-click verification when NavigationUtil allows
                        // it, passing a comeType that names the purpose. Otherwise they open a
                        // dedicated screen. The child screen's result code then drives
                        // onActivityResult.
                        if (NavigationUtil.canUseOneClickVerify(mContext)) {
                            Intent newIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            newIntent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(newIntent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        if (NavigationUtil.canUseOneClickVerify(mContext)) {
                            Intent newIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            newIntent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(newIntent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the application bus registered in init; any pay result reloads the wallet.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSuccess);
        if (isSuccess) {
            // On success, wallet data is loaded only for a logged-in user; otherwise the loading
            // state is left as it is.
            if (LoginManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if(mLoadingView != null) {
                // 启用错误界面提示
                mLoadingView.showFailed(9998);
                // 重试
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
    /**
     * Same reload as for PayResultEvent, triggered by a different event type on the same bus.
     */
    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }
}
