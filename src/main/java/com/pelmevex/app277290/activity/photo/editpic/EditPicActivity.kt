package com.pelmevex.app277290.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.photo.editpic.core.IMGMode
import com.pelmevex.app277290.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app277290.activity.photo.editpic.core.IMGViewListeners.DoodleMaskListener
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.BitmapSaver
import com.wangjing.utilslibrary.LogUtils
import compressor.ImageCompressor
import config.AppConfig
import imageedit.CallbackHolder.EditCallback
import imageutil.ImageUtils
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first access, in init, inflates the layout and sets it as the content view.
     */
    val binding by lazy(initializer = EditPicBindingInitializer(this))
    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.o.setOnClickListener(this)
        binding.p.setOnClickListener(this)
        binding.r.setOnClickListener(this)
        binding.b.setOnClickListener(this)
        // The screen starts with the first mosaic style button selected.
        binding.t.isSelected = true
        binding.e.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onDoodleCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.b.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.b.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

            override fun onMskCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.s.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.s.setImageResource(R.mipmap.msk_back_enable)
                }
            }
        })
        // The bitmap is decoded within MAX_WIDTH by MAX_HEIGHT, 1024 by 1024.
        val bitmap = ImageUtils.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.e.setImageBitmap(bitmap)
        // The pen stays white until a colour is checked in c.
        binding.e.setPenColor(Color.WHITE)

        binding.c.setOnCheckedChangeListener { _, _ ->
            binding.e.setPenColor(binding.c.checkColor)
            LogUtils.d("${binding.c.checkColor}颜色")
        }
    }

    /**
     * Both mode buttons and both panels are cleared first, so CLIP and NONE leave them all
     * unselected and hidden.
     */
    fun updateModeButtons() {
        binding.r.isSelected = false
        binding.o.isSelected = false
        binding.l.visibility = View.GONE
        binding.n.visibility = View.GONE

        when (binding.e.getMode()) {
            IMGMode.DOODLE -> {
                binding.o.isSelected = true
                binding.l.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.r.isSelected = true
                binding.n.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        // Resetting to NONE first means CLIP is always entered. Without it, a tap while already in
        // CLIP would toggle back to NONE.
        if (v.id == R.id.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (v.id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo acts only in DOODLE or MOSAIC; in other modes the tap does nothing.
        if (v.id == R.id.btn_undo) {
            if (binding.e.getMode() == IMGMode.DOODLE) {
                binding.e.undoDoodle()
            } else if (binding.e.getMode() == IMGMode.MOSAIC) {
                binding.e.undoMosaic()
            }
        }
        if (v.id == R.id.iv_club_cancel) {
            binding.e.cancelClip()
            binding.m.visibility = View.GONE
            binding.j.visibility = View.VISIBLE
            // This passes through onModeClick so the mode buttons and panels are refreshed too.
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.iv_club_finish) {
            binding.e.finishClip()
            binding.m.visibility = View.GONE
            binding.j.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.tv_original) {
            binding.e.reset()
        }
        if (v.id == R.id.iv_rotate) {
            binding.e.rotateAngle()
        }

        if (v.id == R.id.tv_msk_back) {
            binding.e.undoMosaic()
        }
        if (v.id == R.id.tv_msk_style_one) {
            binding.t.isSelected = true
            binding.u.isSelected = false
            binding.e.setMskStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (v.id == R.id.tv_msk_style_two) {
            binding.t.isSelected = false
            binding.u.isSelected = true
            binding.e.setMskStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (v.id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (v.id == R.id.tv_last_finish) {
            // Each save writes a new file, named by the current time in milliseconds, under
            // AppConfig.IMAGE_DIR.
            BitmapSaver.save(ImageCompressor.compressToFile(binding.e.getEditedBitmap(), File(AppConfig.IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true), object : BitmapSaver.SaveCallback {
                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(path: String) {
                    onBackPressed()
                    // EditCallback's callback must be set before saving, or the !! throws.
                    EditCallback.instance.callback!!.getData(path)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared callback is cleared when the screen is destroyed, so it is not held
        // afterwards.
        EditCallback.instance.callback = null
    }

    /**
     * Choosing the current mode again toggles it off. For example, DOODLE while in DOODLE sets
     * NONE.
     */
    fun onModeClick(mode: IMGMode) {
        var tempMode = mode
        if (binding.e.getMode() == tempMode) {
            tempMode = IMGMode.NONE
        }
        binding.e.setMode(tempMode)
        updateModeButtons()
        // Only entering CLIP shows m and hides j; the clip cancel and finish taps swap them back.
        if (tempMode === IMGMode.CLIP) {
            binding.m.visibility = View.VISIBLE
            binding.j.visibility = View.GONE
        }
    }

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024

    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
