/*
 * Presents a full-width, bottom-anchored menu for one user id with block, report and cancel
 * actions. The constructor inflates the layout, binds the three TextViews and attaches their
 * listeners. Every action dismisses the dialog. Block and report first require a login: blocking
 * sends an asynchronous request and shows a toast only on success, while reporting passes the user
 * id to ShieldUtil.
 */
package com.pelmevex.app277290.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import api.NicknameApi
import callback.ApiCallback
import com.pelmevex.app277290.R
import com.pelmevex.app277290.util.RouteUtil
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ShieldUtil
import com.wangjing.utilslibrary.DensityUtil
import network.RetrofitClient
import retrofit2.Call
import account.LoginManager

class ReportShieldDialog(context: Context, var userid: Int) : Dialog(context,
    R.style.transparent_dialog
) {
    /**
     * Holds the constructor's context for the toast, the report jump and the screen-width lookup.
     * It is assigned in init before initViews runs.
     */
    var hostContext: Context
    lateinit var reportTv: TextView
    lateinit var cancleTv: TextView
    lateinit var shieldTv: TextView
    private fun blockUser() {
        // enqueue is asynchronous, so the dialog is already dismissed when the callback runs.
        // Other return codes and failures produce no feedback because those overrides are empty.
        RetrofitClient.getInstance().create(NicknameApi::class.java).blockUser(userid)?.enqueue(object : ApiCallback<BaseEntity<Any?>>() {
            override fun onSuc(response: BaseEntity<Any?>?) {
                Toast.makeText(hostContext, hostContext.getString(R.string.block_success), Toast.LENGTH_SHORT).show()
            }

            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {}
            override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {}
            override fun onAfter() {}
        })
    }

    // Both actions need a logged-in user; otherwise the login page is opened.
    private fun onShieldClick(v: View?) {
        if (!LoginManager.getInstance().isLogin) {
            RouteUtil.toLogin()
        } else {
            blockUser()
        }
        // dismiss runs in both branches, so the menu closes even when the user is sent to the
        // login page.
        dismiss()
    }

    private fun onReportClick(v: View?) {
        if (!LoginManager.getInstance().isLogin) {
            RouteUtil.toLogin()
        } else {
            ShieldUtil.jumpReport(hostContext, userid)
        }
        dismiss()
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    private fun initViews() {
        setContentView(R.layout.dialog_report_shield)
        shieldTv = findViewById<View>(R.id.tv_shield_dialog) as TextView
        reportTv = findViewById<View>(R.id.tv_report_dialog) as TextView
        cancleTv = findViewById<View>(R.id.tv_dialog_report_shield) as TextView
        setCanceledOnTouchOutside(false)
        window?.setLayout(DensityUtil.getScreenWidth(hostContext), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        shieldTv.setOnClickListener { v -> onShieldClick(v) }
        reportTv.setOnClickListener { v -> onReportClick(v) }
        cancleTv.setOnClickListener { v -> onCancelClick(v) }
    }

    init {
        // Must come before initViews, which reads hostContext to size the window.
        hostContext = context
        initViews()
    }
}
