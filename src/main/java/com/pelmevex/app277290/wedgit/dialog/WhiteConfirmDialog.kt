/*
 * Shows a bottom-sheet confirmation with the logged-in user's avatar, name and masked phone, and
 * exposes its OK and Cancel buttons for the caller to wire up. The constructor builds the views
 * and captures the BottomSheetBehavior. setContent only stores two strings, which onStart writes
 * into the layout along with the 375 dp peek height, so setContent must be called before show.
 */
package com.pelmevex.app277290.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.DialogWhiteConfirmBinding
import com.pelmevex.app277290.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import image.ImageLoader
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResUtils
import com.wangjing.utilslibrary.StringUtils
import account.LoginManager

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private val peekHeight = DensityUtil.dp2px(context, 375f)
    /**
     * Requires an Activity context; onContentChanged reads its window manager to get the display
     * width.
     */
    private val activity: Activity = context as Activity
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The first access inflates the layout and sets it as content. This happens in initViews
     * before the design_bottom_sheet container is looked up.
     */
    private val binding: DialogWhiteConfirmBinding by lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var h5Name = ""
    private var des = ""

    fun getBtnOk(): VariableStateButton = binding.btnOk

    fun getBtnCancel(): VariableStateButton = binding.btnCancel

    private fun initViews() {
        ImageLoader.loadImage(binding.imvAvatar, LoginManager.getInstance().faceurl)
        binding.tvUserName.text = LoginManager.getInstance().userName
        binding.tvPhone.text = StringUtils.hidePhone(LoginManager.getInstance().phone)
        binding.tvTitle.text = "${ResUtils.getString(R.string.app_name)}用户信息"
        val delegate = delegate
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Taps outside the sheet do not dismiss it, while the back key still can.
        setCanceledOnTouchOutside(false)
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
        sheetBehavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = des
    }

    init {
        initViews()
    }
}
