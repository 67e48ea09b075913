/*
 * Screen for requesting deletion of the signed-in account. init turns away signed-out users, then
 * shows the deletion agreement taken from the launching intent or, when that text is empty,
 * fetched through getPrivateStatus. Tapping the check image toggles whether the apply button is
 * enabled; a click sends deleteAccount, and after a successful reply the user confirms a notice
 * dialog, which runs logout(). logout() reports the event, signs out through AccountUtil, posts
 * bus events and closes the screen. The progress dialog built in init is used by the request
 * callbacks, so it must exist before any click.
 */
package com.pelmevex.app277290.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.AccountUtil;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.util.ForumEventReporter;

import event.TabMineSetMessageEvent;

import network.RetrofitClient;

import dialog.ProgressDialogUtil;
import dialog.NoticeDialog;

import retrofit2.Call;

import callback.ApiCallback;

import service.AccountService;

import api.FaceAuthService;

import account.LoginManager;

import task.TaskProgressManager;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;

    /**
     * Spinner dialog built in init and shown while deleteAccount runs; the onSuc, onOtherRet and
     * onFail callbacks each dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Agreement HTML from the intent or from getData; an empty value at the end of init is what
     * triggers the network fetch.
     */
    public String agreementText = null;
    /**
     * Mirrors the check image; each tap flips it and sets the apply button's enabled state to
     * match.
     */
    public boolean isChecked = false;
    /**
     * Agreement page address opened by agreeClick, filled from the same source as agreementText.
     */
    public String link;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Signed-out users are sent away right after binding, so the progress dialog and the click
        // listeners are never set up for them.
        if (!LoginManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);
            agreementText = getIntent().getStringExtra("delete_user_agreement");
            link = getIntent().getStringExtra("delete_user_agreement_link");
            // Html.fromHtml renders the agreement's markup in the text view.
            conTv.setText(Html.fromHtml(agreementText + ""));
        }
        progressDialog = ProgressDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAccountDeletion();
            }
        });
        // Checked enables the apply button and uses one text color; unchecked disables it and
        // switches to the other.
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    isChecked = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    isChecked = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        // Runs after the intent has been read, so a non-empty agreement from the intent skips the
        // request.
        if (TextUtils.isEmpty(agreementText)) {
            getData();
        }
    }

    /**
     * Fetches the agreement text and link and shows the text; onFail and onOtherRet do nothing, so
     * the view keeps whatever it showed before.
     */
    public final void getData() {

        RetrofitClient.getInstance().create(FaceAuthService.class).getPrivateStatus().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> entity) {
                agreementText = entity.getData().getDelete_user_agreement();
                link = entity.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreementText + ""));
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> entity, int ret) {

            }
        });
    }

    /**
     * Opens the agreement link in the built-in web view screen.
     */
    public void agreeClick(View view) {
        SystemWebviewActivity.jump(AccountLogoutActivity.this, "" + link);
    }

    public void backClick(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Reports the logout with the current token before AccountUtil.logout runs. On success it
     * resets task progress, posts TabMineSetMessageEvent and LoginOutEvent on the app bus, and
     * finishes the activity.
     */
    public final void logout() {
        ForumEventReporter.reportLogout(mContext, LoginManager.getInstance().getToken());
        AccountUtil.logout(new AccountUtil.LoginCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                TaskProgressManager.getInstance().reset();
                MyApplication.getBus().post(new TabMineSetMessageEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(final String desc) {
                // The toast goes through runOnUiThread so it appears on the main thread, whichever
                // thread delivers the callback; an empty desc gets the generic message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(desc)) {
                            Toast.makeText(mContext, "退出登录失败...", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "退出登录失败," + desc, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


    /**
     * Called from the apply button; it delegates straight to sendDeletionRequest.
     */
    public final void requestAccountDeletion() {
        sendDeletionRequest();  // 执行注销操作
    }

    public final void sendDeletionRequest() {
        progressDialog.show();
        RetrofitClient.getInstance().create(AccountService.class).deleteAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            // A non-success return code shows the server's text in a notice that only dismisses;
            // the account stays signed in.
            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                progressDialog.dismiss();
                String msg = baseEntity.getText();
                NoticeDialog confirmDialog = new NoticeDialog(mContext);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                };
                confirmDialog.getConfirmButton().setOnClickListener(onClickListener);
                confirmDialog.showInfo("提示", msg, "好的");
            }

            // Success means the request was accepted for review, and the notice says so; in this
            // flow logout() runs only when its confirm button is tapped.
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                progressDialog.dismiss();
                NoticeDialog confirmDialog = new NoticeDialog(mContext);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        logout();
                    }
                };
                confirmDialog.getConfirmButton().setOnClickListener(onClickListener);
                confirmDialog.showInfo("审核中", "您的申请我们已经收到，我们会在2-15个工作日内审核完成。", "好的");
            }
        });
    }

}
