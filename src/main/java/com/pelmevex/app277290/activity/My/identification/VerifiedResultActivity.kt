/*
 * Shows the result of the user's real-name identity check and lets them close the page or go to
 * the identification form. On start it shows a spinner, asks FaceAuthService for the result, and
 * lays out the icon, title, reason and button text for the returned status. The spinner is
 * dismissed in onAfter. authStatus holds the status and is read later by the confirm button to
 * choose between opening IdentificationInfoActivity and finishing. The page is registered on the
 * application bus while it lives, and it closes itself on any EventMessage.
 */
package com.pelmevex.app277290.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityVerifiedResultBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import network.RetrofitClient
import event.EventMessage
import dialog.ProgressDialogUtil
import retrofit2.Call
import callback.ApiCallback
import api.FaceAuthService

/**
 * 功能：实名认证-审核页面
 */
class VerifiedResultActivity : BaseActivity() {
    /**
     * Last status read from the server. It starts at 2, so before a reply arrives, or if none
     * arrives, the page behaves as if the check failed.
     */
    var authStatus: Int = 2
    var dialog: ProgressDialog? = null

    // 反射创建 ViewBinding 并设置为页面布局
    private val binding: ActivityVerifiedResultBinding by lazy {
        // The binding is created on its first read, which is the listener setup at the end of
        // init. That read also runs initExtraViews and setContentView once, so the views exist
        // before the network callback touches them.
        val viewBinding = ActivityVerifiedResultBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    private fun onBackClick(view: View) {
        finish();
    }

    private fun onConfirmClick(view: View) {
        // The button is disabled to stop repeat taps. It is re-enabled only on the path that opens
        // the form, because the other path closes the page.
        binding.btnConfirm.isEnabled = false
        // Status 2 and any status not handled below, such as 3, open the identification form.
        // Statuses 0, 1 and 4 only close the page.
        if (authStatus != 0 && authStatus != 1 && authStatus != 4) {
            startActivity(Intent(mContext, IdentificationInfoActivity::class.java))
            binding.btnConfirm.isEnabled = true
        } else {
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this);
        dialog = ProgressDialogUtil.createDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog?.setMessage("加载中...")
        dialog?.show()
        // The request is queued, so init carries on and sets the click listeners before the reply
        // comes back.
        val service = RetrofitClient.getInstance().createService(FaceAuthService::class.java);
        service.getFaceAuthResult(1).enqueue(object :
            ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
            override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
                // A missing response, missing data or null status falls back to 2, so it shows the
                // failure layout with the default reason.
                authStatus = response?.data?.status ?: 2
                if (authStatus == 0) {
                    binding.ivStatus.setImageResource(R.mipmap.ic_auth_check)
                    binding.tvTitle.setText("实名认证审核中")
                    binding.tvReasonLabel.visibility = View.GONE
                    binding.tvTip.visibility = View.VISIBLE
                    binding.tvReason.visibility = View.GONE
                    // An empty or null reason keeps the built-in waiting message. Otherwise the
                    // server text replaces it.
                    if (TextUtils.isEmpty(response?.data?.reason)) {
                        binding.tvTip.setText("您的身份信息已经上传，工作人员正在审核，请耐心等待结果~")
                    } else {
                        binding.tvTip.setText(response?.data?.reason)
                    }
                    binding.btnConfirm.setText("知道了")
                } else if (authStatus == 1) {
                    binding.ivStatus.setImageResource(R.mipmap.icon_authed)
                    binding.tvTitle.setText("身份验证已通过")
                    binding.tvReasonLabel.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    binding.tvReason.visibility = View.GONE
                    binding.btnConfirm.setText("知道了")
                } else if (authStatus == 2) {
                    binding.ivStatus.setImageResource(R.mipmap.ic_auth_fail)
                    binding.tvTitle.setText("抱歉，身份验证不通过")
                    binding.tvReasonLabel.visibility = View.VISIBLE
                    binding.tvTip.visibility = View.GONE
                    binding.tvReason.visibility = View.VISIBLE
                    binding.btnConfirm.setText("重新认证")
                    binding.tvReasonLabel.text = "理由："
                    // The server reason is shown when present. Otherwise a generic "information
                    // incorrect" text is used.
                    if (!TextUtils.isEmpty(response?.data?.reason)) {
                        binding.tvReason.text = "${response?.data?.reason}"
                    } else {
                        binding.tvReason.text = "提交的身份信息有误，请重新提交。"
                    }
                } else if (authStatus == 4) {
                    binding.ivStatus.setImageResource(R.mipmap.ic_auth_forbid)
                    binding.tvTitle.setText("很遗憾，已禁止认证")
                    binding.tvReasonLabel.visibility = View.GONE
                    binding.tvReason.visibility = View.GONE
                    binding.tvTip.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(response?.data?.reason)) {
                        binding.tvTip.setText("您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。")
                    } else {
                        binding.tvTip.setText(response?.data?.reason)
                    }
                    binding.btnConfirm.setText("知道了")
                } else {
                    binding.tvTitle.setText("您尚未进行实名认证")
                    binding.btnConfirm.setText("立即认证")
                    binding.tvReasonLabel.visibility = View.GONE
                    binding.tvReason.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                }
            }

            // On failure the views keep their layout-file state and authStatus stays 2.
            override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?,
                                httpCode: Int) {
            }

            // Runs after both success and failure, so the spinner never stays up.
            override fun onAfter() {
                dialog?.dismiss()
            }

            override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
            }

        })

        binding.ivBack.setOnClickListener { v -> onBackClick(v) }
        binding.btnConfirm.setOnClickListener { v -> onConfirmClick(v) }

    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any EventMessage on the bus closes the page, whatever it carries.
     */
    fun onEvent(event: EventMessage) {
        finish()
    }

    /**
     * 防止被换肤
     */
    override fun setAppTheme() {

    }
}
