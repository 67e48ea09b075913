/*
 * Shows a WeChat account line and a QR code image, both read from AppSettings in init. A long
 * press on the image hands the same URL to a ProgressDialog2 to save it, and the back button
 * finishes the screen.
 */
package com.pelmevex.app277290.activity

import settings.AppSettings

import android.os.Bundle

import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityMatchmakerBinding
import com.pelmevex.app277290.wedgit.dialog.ProgressDialog2
import com.qianfanyun.base.base.BaseActivity

import image.ImageLoader
import image.ImageOptions

/**
 * @Description 红娘包页面
 */
class MatchmakerActivity : BaseActivity() {
    private val binding by binding<ActivityMatchmakerBinding>()

    private var saveImageDialog: ProgressDialog2? = null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The text is the resource label, a full-width colon, then the account value.
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + AppSettings.getInstance().getWxAccount()
        // The URL is read once and reused by the long-press handler, so the saved image is the
        // same one that was loaded.
        val qrUrl = AppSettings.getInstance().getWxQrCodeUrl()
        ImageLoader.loadImage(
            binding.ivCodeMatchmaker,
            qrUrl,
            ImageOptions.builder().placeholderColor(R.color.color_e3e3e3).errorColor(R.color.color_e3e3e3).build()
        )
        // Created once in init and reused by every long press.
        saveImageDialog = ProgressDialog2(mContext)

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.ivCodeMatchmaker.setOnLongClickListener {
            saveImageDialog?.showSaveImage(qrUrl)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }

    }
}
