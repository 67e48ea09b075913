/*
 * Shows a bottom-sheet confirmation with the logged-in user's avatar, name and masked phone, plus
 * a privacy toggle and an agreement link. Construction builds the views and captures the sheet's
 * BottomSheetBehavior. setContent only stores two strings, which onStart writes into the layout
 * along with the peek height, so setContent must run before show for its values to appear. Callers
 * wire the buttons through getBtnOk and getBtnCancel and read privacyChecked to decide what to do.
 */
package com.pelmevex.app277290.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity
import com.pelmevex.app277290.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import image.ImageLoader
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResUtils
import com.wangjing.utilslibrary.StringUtils
import account.LoginManager

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private val peekHeight = DensityUtil.dp2px(context, 375f)
    /**
     * The cast requires an Activity context; any other Context throws ClassCastException at
     * construction.
     */
    private val activity: Activity = context as Activity
    var privacyChecked = false
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The first access inflates the layout and also sets it as the content view, which happens in
     * initViews before design_bottom_sheet is looked up.
     */
    private val binding: DialogCcbWhiteConfirmBinding by lazy {
        DialogCcbWhiteConfirmBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private var h5Name = ""
    private var des = ""

    fun getBtnOk(): VariableStateButton = binding.btnOk

    fun getBtnCancel(): VariableStateButton = binding.btnCancel

    private fun onPrivacyClick(view: View?) {
        // The icon chosen is the one for the state after the toggle; the flag itself flips last.
        if (privacyChecked) {
            binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
        } else {
            binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
        }
        privacyChecked = !privacyChecked
    }

    private fun onAgreementClick(view: View?) {
        SystemWebviewActivity.jump(context, "file:///android_asset/ccbagreement.html", "", false, false, true, 0, false, "")
    }

    private fun initViews() {
        ImageLoader.loadImage(binding.imvAvatar, LoginManager.getInstance().faceurl)
        binding.tvUserName.text = LoginManager.getInstance().userName
        binding.tvPhone.text = StringUtils.hidePhone(LoginManager.getInstance().phone)
        binding.tvTitle.text = "${ResUtils.getString(R.string.app_name)}用户信息"
        val delegate = delegate
        // The sheet container's background is made transparent so only the inflated layout's own
        // background shows.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
        binding.imvPrivacy.setOnClickListener { onPrivacyClick(it) }
        binding.tvAgreement.setOnClickListener { onAgreementClick(it) }
    }

    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.des = des
    }

    // Stretches the dialog window to the full display width.
    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val attributes = window?.attributes
        attributes?.width = display.width
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens at this height. For example, 375 dp becomes 1125 px on a screen with
        // density 3.0.
        sheetBehavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = des
    }

    init {
        initViews()
    }
}
